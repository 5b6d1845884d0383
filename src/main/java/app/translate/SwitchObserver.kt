/*
 * A LiveData observer that passes each new value, null included, to its handler; every kind, 0
 * through 6 and any other value, makes the same call.
 */
package app.translate

import androidx.lifecycle.Observer

class SwitchObserver(
    private val kind: Int,
    private val handler: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (this.kind) {
            0 -> handler.invoke(t)
            1 -> handler.invoke(t)
            2 -> handler.invoke(t)
            3 -> handler.invoke(t)
            4 -> handler.invoke(t)
            5 -> handler.invoke(t)
            6 -> handler.invoke(t)
            else -> handler.invoke(t)
        }
    }
}
