/*
 * Routes one incoming value by kind. Kind 0 puts a list of favorites into the FavActivity adapter,
 * kind 1 turns a set of downloaded translation models into the offline-model view model's language
 * list, and any other kind puts recognized text into the translation view model's loading value.
 */
package app.translate

import android.view.View
import cn.landatix.offlinetrans.FavActivity
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.vision.text.Text
import app.database.Fav

class DispatchLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val favs = value as List<Fav>?
                (target as FavActivity).favAdapter.setList(favs)
                // A null or empty list shows the empty view, and setList receives the same list,
                // null included.
                target.binding.emptyView.visibility = if (favs.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            1 -> {
                val models = value as Set<TranslateRemoteModel>
                val languageViewModel: OfflineModelViewModel = this.target as OfflineModelViewModel
                // The models are sorted with LanguageComparator before only their language codes
                // are kept, so models holds codes in that order.
                languageViewModel.models = models.sortedWith(LanguageComparator()).map { it.language }
                // Entries whose code is among the downloaded languages are marked checked in
                // place; this step never clears the flag.
                languageViewModel.allLanguages = languageViewModel.allLanguages.map { e -> e.apply { if (languageViewModel.models.contains(e.code)) checked = true } }
                languageViewModel.populateItems(languageViewModel.allLanguages)
            }
            else -> {
                val text = value as Text
                val viewModel = target as TranslateViewModel
                viewModel.loading.value = text.text
            }
        }
    }
}
