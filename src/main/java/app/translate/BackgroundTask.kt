/*
 * Saves a translation by running SaveTranslationJob on the IO dispatcher, suspending until it
 * finishes.
 */
package app.translate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundTask(private val viewModel: app.translate.TranslateViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            app.translate.SaveTranslationJob(viewModel).run()
        }
    }
}
