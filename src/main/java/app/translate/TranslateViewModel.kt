/*
 * Keeps the translate screen's state as LiveData: the language pair, source text, result and a
 * speaking flag, with the pair loaded from SPUtils in init and stored by saveLanguages. translate
 * has the cached translator for the pair download its model when needed, then writes the
 * translation into resultText. speak picks a speech locale by language prefix and calls the engine
 * itself on IO when TtsService.speak returns false. onCleared frees the translators, the player
 * and the engine.
 */
package app.translate

import android.app.Application
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.ModelHelper
import app.speech.TtsService
import com.blankj.utilcode.util.SPUtils
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslateViewModel (application : Application ) : AndroidViewModel (application ) {
    val loading : MutableLiveData <String?>
    var mediaPlayer : MediaPlayer ? = null
    val modelHelper : ModelHelper
    val toLanguage = MutableLiveData <String> ()
    val fromLanguage = MutableLiveData <String> ()
    val sourceText = MutableLiveData <String> ()
    val resultText = MutableLiveData <String> ()
    lateinit var ttsService : TtsService
    val speaking = MutableLiveData (false )
    /**
     * Looked up by TranslatorOptions in translate and emptied as a whole in onCleared.
     */
    val translatorCache = TranslatorCache ()
    lateinit var textRecognizer : TextRecognizer
    val ttsEnabled = true

    init {

        // The keys match saveLanguages; with nothing saved both sides default to "en", giving an
        // en to en pair.
        fromLanguage.value = SPUtils.getInstance ().getString ("sp_lang_from" , "en" )
        toLanguage.value = SPUtils.getInstance ().getString ("sp_lang_to" , "en" )
        ttsService = TtsService (application.applicationContext )
        modelHelper = ModelHelper (application.applicationContext )
        loading = MutableLiveData ()
    }

    /**
     * Speaks [text] with the device engine; if the engine refuses it, a background task takes over.
     */
    fun speak (text : String , language : String? ) {
        if (ttsEnabled) {

            // language must not be null, or the !! throws. The match is by prefix, so "en" takes
            // the first tag starting with "en"; with no match speak does nothing.
            val langTag = ttsService.languageTags.firstOrNull { it.startsWith (language !!) }

            if (langTag != null ) {
                // The engine's locale changes only when it reports languages and one matches the
                // prefix; otherwise it keeps its previous locale.
                if (ttsService.tts.availableLanguages != null
                    && ttsService.tts.availableLanguages.isNotEmpty ()
                ) {
                    val locale =
                        ttsService.tts.availableLanguages.firstOrNull { i -> i.toLanguageTag ().startsWith (language !!) }
                    if (locale != null ) {
                        ttsService.tts.language = locale

                    }
                }
                if (! ttsService.speak (text )) {
                    if (! text.isEmpty ()) {

                        // Set before the launch, on the calling thread, since LiveData.value may
                        // only be set on the main thread.
                        speaking.value = true
                        viewModelScope.launch (Dispatchers.IO ) {
                            val parameters = Bundle ()
                            // The service's speech rate is applied first, and QUEUE_FLUSH drops
                            // anything still queued in the engine.
                            ttsService.tts.setSpeechRate (ttsService.speechRate )

                            ttsService.tts.speak (
                                text ,
                                TextToSpeech.QUEUE_FLUSH ,
                                parameters ,
                                "" )


                        }
                    }
                }

            }
        }
    }

    /**
     * Matched exactly on fromLanguage: "zh" and "ja" get their script recognizers, and any other
     * code or null gets the Latin default.
     */
    fun recognizerOptions () : TextRecognizerOptionsInterface = when (fromLanguage.value ) {
        "zh" -> ChineseTextRecognizerOptions.Builder ().build ()
        "ja" -> JapaneseTextRecognizerOptions.Builder ().build ()
        else -> TextRecognizerOptions.DEFAULT_OPTIONS }

    fun saveLanguages () {
        SPUtils.getInstance ().put ("sp_lang_from" , fromLanguage.value )
        SPUtils.getInstance ().put ("sp_lang_to" , toLanguage.value )
    }

    // Downloads the model for the language pair if needed, then translates the source text.
    fun translate () {

        Log.e ("T" , "start translate" )
        val text = sourceText.value
        val source = fromLanguage.value
        val target = toLanguage.value
        // Missing or empty input clears the result and skips both the model download and the
        // translation.
        if (source == null || target == null || text == null || text.isEmpty ()) {
            resultText.value = ""
            return
        }


            val options = TranslatorOptions.Builder ()
                .setSourceLanguage (source )
                .setTargetLanguage (target )
                .build ()
            val translatorDownloadTask = translatorCache[options].downloadModelIfNeeded ()
            // A failed download writes nothing, so resultText keeps its old value, while a failed
            // translation sets it to null. These listeners run on the main thread.
            translatorDownloadTask.continueWith { modelDownloadTask ->
                if (modelDownloadTask.isSuccessful) {
                    translatorCache[options].translate (text )
                        .addOnSuccessListener { resultText.value = it }
                        .addOnFailureListener { resultText.value = null }
                }
            }
    }

    override fun onCleared () {
        super.onCleared ()
        // Releases the cached translators, the player and the speech engine when the view model
        // goes away.
        translatorCache.evictAll ()
        mediaPlayer?.release ()
        ttsService.tts.shutdown ()
    }


}
