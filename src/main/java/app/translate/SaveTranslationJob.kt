/*
 * Saves the current source text, translation and language pair as a favorite through modelHelper.
 */
package app.translate

class SaveTranslationJob(private val viewModel: TranslateViewModel) {
    fun run() {
        // A null value throws at !!, and that error is only printed, as are errors from addFav, so
        // nothing is saved.
        try {
            viewModel.modelHelper.addFav(
                viewModel.sourceText.value!!,
                viewModel.resultText.value!!,
                viewModel.fromLanguage.value!!,
                viewModel.toLanguage.value!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
