package app.translate

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions

class TranslateContinuation(
    private val viewModel: TranslateViewModel,
    private val options: TranslatorOptions,
    private val text: String,
) : Continuation<Any?, Task<Unit>> {

    /**
     * The previous task's result is unused; the translator must already be cached under these
     * options, or the cast throws.
     */
    override fun then(task: Task<Any?>): Task<Unit> {
        val cached = viewModel.translatorCache[options] as Translator
        return cached.translate(text).continueWith(TranslateTaskCallback(viewModel))
    }
}
