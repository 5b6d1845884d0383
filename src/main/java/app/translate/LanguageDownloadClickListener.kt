package app.translate

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import app.model.SectionEntry
import cn.landatix.offlinetrans.LanguageActivity
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel

/**
 * Dialog click listener that marks [language] as selected at [position] and downloads its translation model.
 */
class LanguageDownloadClickListener (private val activity : LanguageActivity, private val position : Int, private val language : SectionEntry) : DialogInterface.OnClickListener {
    override fun onClick(dialog : DialogInterface, which : Int) {
        val viewModel = activity.viewModel
        language.selected = true
        //Update the viewModel's selected language
        viewModel.selectedLanguage = language
        viewModel.selectedIndex.value = position
        // code must be a tag TranslateLanguage knows; an unknown tag gives null and throws at
        // the next line.
        val languageCode = TranslateLanguage.fromLanguageTag(language.code)
        val model = TranslateRemoteModel.Builder(languageCode!!).build()
        // Default conditions put no limits on the network or charging state during the download.
        val conditions = DownloadConditions.Builder().build()
        //Download the selected language.
        val downloading = viewModel.modelManager.download(model, conditions)
        // Only success is handled; on failure the activity stays open and the entry stays
        // selected.
        downloading
            .addOnSuccessListener(
                FunctionSuccessListener(0, {
                //Once downloaded, hand the language back to the caller and close
                val intent = Intent ()
                // The caller reads the chosen language code from "extra_lang".
                intent.putExtra ("extra_lang" , language.code )
                activity.setResult (Activity.RESULT_OK , intent )
                activity.finish ()
            }))
    }
}
