package app.speech

import android.speech.tts.TextToSpeech

class TtsInitListener(val manager: TtsService): TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        // Runs only after a successful engine start; a failed init leaves the tags unread.
        if (status == TextToSpeech.SUCCESS) {
            // reading the property fills its cache
            manager.languageTags
            if (manager.voiceNames.isEmpty()) {
                val voices = manager.tts.voices
                manager.voiceNames = voices.map { it.name }
            }
        }
    }
}
