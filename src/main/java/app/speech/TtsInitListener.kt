/*
 * When the text-to-speech engine reports successful setup, this fills the service's language and
 * voice-name caches.
 */
package app.speech

import android.speech.tts.TextToSpeech

class TtsInitListener(val service: TtsService): TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // reading the property fills its cache
            service.languageTags
            // Voices are read only while no names are stored, so an existing list is kept.
            if (service.voiceNames.isEmpty()) {
                val voices = service.tts.voices
                service.voiceNames = voices.map { it.name }
            }
        }
    }
}
