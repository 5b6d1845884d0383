/*
 * Clears the view model's speaking flag, which marks playback as finished.
 */
package app.translate

class ResetPlayingFlagJob(private val viewModel: app.translate.TranslateViewModel) {
    fun run() {
        viewModel.speaking.value = false
    }
}
