/*
 * Owns one TextToSpeech engine made in init with a TtsInitListener for this service; languageTags
 * fetches the engine's language tags on first read and keeps them.
 */
package app.speech

import android.content.Context
import android.speech.tts.TextToSpeech

class TtsService(context: Context) {
    lateinit var tts: TextToSpeech

    val speechRate: Float = 1.0f

    var languageTags: List<String> = emptyList()
        get() {
            // An empty answer stays uncached, so the engine is asked again on every read.
            if (field.isEmpty()) {
                val available = tts.availableLanguages
                field = available.map { it.toLanguageTag() }
            }
            return field
        }

    var voiceNames: List<String> = emptyList()

    /**
     * Queues [text] on the engine, dropping what was queued; false when the engine refuses it.
     */
    fun speak(text: String): Boolean {
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "") == TextToSpeech.SUCCESS
    }

    init {
        tts = TextToSpeech(context, TtsInitListener(this))
    }
}
