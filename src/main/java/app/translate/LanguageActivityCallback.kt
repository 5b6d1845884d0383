package app.translate

import app.model.SectionEntry
import cn.landatix.offlinetrans.LanguageActivity

/**
 * Callback of the language screen: [kind] 0 puts a new list into the adapter,
 * any other kind refreshes the entry at the selected index.
 */
class LanguageActivityCallback (private val activity : LanguageActivity, private val kind : Int) : (Any?) -> Unit {
    override fun invoke(p1 : Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: for kind 0, p1 must be a list of SectionEntry.
                val downLanguages = p1 as List<SectionEntry>
                activity
                    .adapter
                    .setList(downLanguages.toMutableList())

            }
            else -> {
                // selectedIndex must hold a value. A negative index or no selected language skips
                // the refresh.
                val idx = activity.viewModel.selectedIndex.value!!

                val entry = activity.viewModel.selectedLanguage

                if (idx >= 0 && entry != null) {
                    activity
                        .adapter.setData(idx, entry)
                }
            }
        }
    }
}
