package app.translate

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.mlkit.nl.translate.TranslatorOptions

class TranslateContinuation(
    private val viewModel: TranslateViewModel,
    private val options: TranslatorOptions,
    private val text: String,
) : Continuation<Any?, Task<Unit>> {

    /**
     * The previous task's result is unused; the translator comes from the cache under these
     * options.
     */
    override fun then(task: Task<Any?>): Task<Unit> {
        val cached = viewModel.translatorCache[options]
        return cached.translate(text).continueWith(TranslateTaskCallback(viewModel))
    }
}
