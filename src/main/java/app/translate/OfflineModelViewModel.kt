package app.translate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.CodeEntry
import app.model.SectionEntry
import cn.landatix.offlinetrans.R
import com.google.mlkit.common.model.RemoteModelManager
import com.google.android.gms.tasks.Task

/**
 * Backs the offline model list: a flat list of section headers and language rows, rebuilt whenever
 * the language filter changes.
 */
class OfflineModelViewModel(application: Application) : AndroidViewModel(application) {
    val modelManager = RemoteModelManager.getInstance()
    var models: List<String> = emptyList()
    val selectedIndex = MutableLiveData(-1)

    val items = MutableLiveData<List<Any>>()
    val modelStore = ModelStore()
    var selectedLanguage: SectionEntry? = null
    var allLanguages: List<CodeEntry> = emptyList()
    val pendingDownloads = HashMap<String, Task<Void>>()

    fun removeDownload(code: String) {
        // Resets the row of code, which need not be the selected one when two downloads run.
        items.value?.forEach { if (it is SectionEntry && it.code == code) { it.selected = false; it.downloaded = false } }
        // Setting the same value still notifies LiveData observers, so the list redraws after the
        // entry is reset.
        items.value = items.value
        pendingDownloads.remove(code)
    }

    /**
     * Checked languages come first under a "downloaded" header that is added only when one or more
     * are checked. The "all" header is always added, followed by the unchecked languages,
     * not downloaded. Empty input gives just the "all" header.
     */
    fun populateItems(languages: List<CodeEntry>) {
        val rows = mutableListOf<Any>()
        val downloadedRows: List<Any> = languages.filter { it.checked }.map {
            val section = SectionEntry(false)
            section.code = it.code
            section.name = it.sortKey
            section.downloaded = true
            // Among downloaded rows, only the one whose code equals selectedCode is highlighted.
            if (section.code == selectedCode.value) {
                section.highlighted = true
            }
            return@map section
        }

        if (downloadedRows.isNotEmpty()) {
            val downloadedSection = SectionEntry(true)
            downloadedSection.title = getApplication<Application>().getString(R.string.title_offline_downloaded)

            rows.add(downloadedSection)
            rows.addAll(downloadedRows)
        }

        val allSection = SectionEntry(true)
        allSection.title = getApplication<Application>().getString(R.string.label_lang_picker_all)
        rows.add(allSection)

        val otherRows: List<Any> = languages.filter { !it.checked }.map {
            val section = SectionEntry(false)
            section.code = it.code
            section.name = it.sortKey
            section.downloaded = false
            return@map section
        }

        rows.addAll(otherRows)

        items.value = rows
    }

    val selectedCode = MutableLiveData<String>("")

    fun filterLanguages(text: String?) {
        // Null or blank text restores the full list. Otherwise a language is kept when its sortKey
        // or remark contains the text, matched case-sensitively.
        if (text.isNullOrBlank()) {
            populateItems(allLanguages)
        } else {
            val filteredItems = allLanguages.filter {
                it.sortKey.contains(text) || it.remark.contains(text)
            }
            populateItems(filteredItems)
        }
    }
}
