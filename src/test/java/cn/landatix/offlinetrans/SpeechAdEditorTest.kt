/*
 * Robolectric tests, with TextToSpeech shadowed by EngineShadow, of speaking the result in a
 * matching voice, staying silent when no voice fits, placing the banner once, and hiding the
 * keyboard on an editor action.
 */
package cn.landatix.offlinetrans

import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.ads.AdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** Plays the device's speech engine, which has an English and a Spanish voice. */
@Implements(TextToSpeech::class)
class EngineShadow : ShadowTextToSpeech() {
    /**
     * The engine reports US English and Spain Spanish as available, which TtsService.languageTags
     * turns into language tags.
     */
    @Implementation
    protected fun getAvailableLanguages(): Set<Locale> = setOf(Locale.US, Locale("es", "ES"))
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineShadow::class])
class SpeechAdEditorTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Extracts the shadow of the engine the app itself created, so the test can fire its init
     * callback and read what it spoke.
     */
    private fun engine() = Shadow.extract<ShadowTextToSpeech>(main.viewModel.ttsService.tts)

    private fun translate(from: String, to: String, text: String) {
        main.viewModel.fromLanguage.value = from
        main.viewModel.toLanguage.value = to
        main.binding.editSource.setText(text)
        settle { main.binding.tvResult.text.isNotBlank() }
    }

    @Test
    fun readsTheResultInASpanishVoice() {
        // Spanish is made available and given one voice before init fires, so initialisation finds
        // exactly that voice.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es", "ES"))
        ShadowTextToSpeech.addVoice(Voice("es-ES-voice", Locale("es", "ES"), Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet()))
        // The test fires the engine's init listener itself with SUCCESS; the voice list must be
        // filled by then.
        engine().onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(listOf("es-ES-voice"), main.viewModel.ttsService.voiceNames)
        translate("en", "es", "The cat is on the table.")
        main.findViewById<View>(R.id.btnSpeakResult).performClick()
        assertEquals(main.binding.tvResult.text.toString(), engine().lastSpokenText)
        assertEquals("es", engine().currentLanguage.language)
    }

    @Test
    fun languageWithNoVoiceSpeaksNothing() {
        // French has no voice in this engine, so the speak button must leave nothing spoken.
        translate("es", "fr", "Hola")
        main.findViewById<View>(R.id.btnSpeakResult).performClick()
        assertNull(engine().lastSpokenText)
    }

    @Test
    fun bannerIsPlacedInTheContainerOnce() {
        settle()
        // Loads the ad a second time, so placement must not add the banner twice.
        main.bannerAd!!.loadAd(AdRequest.Builder().build())
        settle()
        assertEquals(1, main.binding.adContainer.childCount)
        assertSame(main.bannerAd, main.binding.adContainer.getChildAt(0))
    }

    @Test
    fun editorActionKeyHidesTheKeyboard() {
        val keyboard = shadowOf(main.getSystemService(InputMethodManager::class.java))
        main.binding.editSource.requestFocus()
        main.getSystemService(InputMethodManager::class.java).showSoftInput(main.binding.editSource, 0)
        assertTrue(keyboard.isSoftInputVisible)
        // The keyboard is shown first and checked visible, so the later false proves
        // IME_ACTION_DONE hid it.
        main.binding.editSource.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(keyboard.isSoftInputVisible)
    }
}
