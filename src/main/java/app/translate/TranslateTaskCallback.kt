/*
 * Writes a translation task's outcome into the translation view model: the translated text on
 * completion or continuation, an empty result for an unsuccessful task, and empty loading text on
 * failure.
 */
package app.translate

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class TranslateTaskCallback(private val viewModel: TranslateViewModel) :
    OnCompleteListener<String>, OnFailureListener, Continuation<String?, Unit> {

    override fun onComplete(task: Task<String>) {
        // A failed or canceled task sets the result to an empty string rather than null.
        viewModel.resultText.value = if (task.isSuccessful) task.result else ""
    }

    override fun onFailure(exception: Exception) {
        viewModel.loading.value = ""
    }

    override fun then(task: Task<String?>) {
        viewModel.resultText.value = task.result
    }
}
