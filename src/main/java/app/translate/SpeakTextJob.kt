/*
 * Plays text as speech by streaming audio from a URL built from the URL-encoded text and a
 * language code. One MediaPlayer is kept on the view model and reused across calls.
 */
package app.translate

import android.media.MediaPlayer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URLEncoder

class SpeakTextJob(
    private val text: String,
    private val lang: String,
    private val viewModel: app.translate.TranslateViewModel
) {
    fun run() {
        val encodedText = URLEncoder.encode(text, "UTF-8")

        val url = String.format(
            "https://translate.google.com/translate_tts?ie=UTF-8&tl=%s&client=dict-chrome-ex&q=%s",
            lang, encodedText
        )

        try {
            if (viewModel.mediaPlayer == null) {
                viewModel.mediaPlayer = MediaPlayer()
            }
            // Reset returns a reused player to its idle state so a new data source can be set.
            viewModel.mediaPlayer?.reset()
            viewModel.mediaPlayer?.setDataSource(url)
            // prepare loads the stream synchronously, so this call blocks until the audio is ready
            // or fails.
            viewModel.mediaPlayer?.prepare()
            viewModel.mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and on failure, so the speaking flag is always cleared on the main
            // thread.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                app.translate.ResetPlayingFlagJob(viewModel).run()
            }
        }
    }
}
