package app.speech

import android.content.Context
import android.speech.tts.TextToSpeech

class TtsManager(context: Context) {
    lateinit var tts: TextToSpeech

    val speechRate: Float = 1.0f

    var languageTags: List<String> = emptyList()
        get() {
            if (field.isEmpty()) {
                val available = tts.availableLanguages
                field = available.map { it.toLanguageTag() }
            }
            return field
        }

    val voiceNames: List<String> = emptyList()

    init {
        tts = TextToSpeech(context, TtsInitListener(this))
    }
}
