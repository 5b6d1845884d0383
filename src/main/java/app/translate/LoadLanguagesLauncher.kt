/*
 * Builds one CodeEntry per translate language code on the IO dispatcher, then stores the finished
 * list in allLanguages on the caller's context.
 */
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
        val entries : List<CodeEntry> = withContext(Dispatchers.IO) {
            val languages = ArrayList<CodeEntry>()
            for (code in TranslateLanguage.getAllLanguages()) {
                val entry = CodeEntry(code)

                // sortKey holds the name in the device locale and remark the English name; "de" on
                // an English device gives "German" for both.
                entry.sortKey = Locale(code).displayName
                entry.remark  = Locale(code).getDisplayName(Locale.ENGLISH)
                languages.add(entry)
            }
            languages
        }
        viewModel.allLanguages = entries
    }
}
