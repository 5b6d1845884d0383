/*
 * Reacts to one string update on MainActivity, chosen by step. Steps 0 and 1 show the new source
 * or target language, then retranslate and save the pair. Step 2 only retranslates, and the
 * remaining steps show the result or the recognized text.
 */
package app.translate

import android.view.View
import cn.landatix.offlinetrans.MainActivity
import java.util.Locale

class MainTextLambda(
    private val step: Int,
    private val target: MainActivity,
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (this.step) {
            0 -> {
                target.binding.tvLangFrom.text = Locale(it).displayName
                target.viewModel.translate()
                target.viewModel.saveLanguages()
            }
            1 -> {
                target.binding.tvLangTo.text = Locale(it).displayName
                target.viewModel.translate()
                target.viewModel.saveLanguages()
            }
            2 -> target.viewModel.translate()
            3 -> {
                // This step reads resultText from the view model rather than the passed value, and
                // a null or blank result hides the panel.
                target.binding.tvResult.text = target.viewModel.resultText.value
                target.binding.resultPanel.visibility =
                            if (target.viewModel.resultText.value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            else -> target.binding.tvRecognizedText.text = target.viewModel.loading.value
        }
    }
}
