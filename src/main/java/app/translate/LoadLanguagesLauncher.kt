package app.translate

import app.model.CodeEntry
import com.google.mlkit.nl.translate.TranslateLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/** Loads all translation languages with their display names into the view model.
 */
class LoadLanguagesLauncher (private val viewModel : OfflineModelViewModel) {
    suspend fun load() {
        // Display names are built off the main thread: sortKey uses the device locale, remark uses
        // English.
        val codeFutures : List<CodeEntry> = withContext(Dispatchers.IO) {
            val languages = ArrayList<CodeEntry>()
            for (code in TranslateLanguage.getAllLanguages()) {
                val langCodeObj = CodeEntry(code)

                langCodeObj.sortKey = Locale(code).displayName
                langCodeObj.remark  = Locale(code).getDisplayName(Locale.ENGLISH)
                languages.add(langCodeObj)
            }
            languages
        }
        // Assigned after withContext returns, so on the caller's dispatcher.
        viewModel.allLanguages = codeFutures
    }
}
