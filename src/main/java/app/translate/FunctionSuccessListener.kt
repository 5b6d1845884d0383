package app.translate

import com.google.android.gms.tasks.OnSuccessListener

/**
 * add as success listener to have in-place functions as a callback for successes
 */
class FunctionSuccessListener (private val kind : Int, private val callback : (Any?) -> Unit) : OnSuccessListener<Any> {
    override fun onSuccess(o : Any?) {
        // Every kind passes the result unchanged to the callback.
        when (kind) {
            0 -> callback(o)
            1 -> callback(o)
            else -> callback(o)
        }
    }
}
