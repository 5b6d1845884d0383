/*
 * Robolectric tests of the language screen: sections and highlighting, search, back, choosing a
 * source language through a dialog, that choice reaching the main screen and lasting through a
 * swap and a new activity, and per-row download outcomes.
 */
package cn.landatix.offlinetrans

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.model.SectionEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguageScreenTest {
    /**
     * After setup the list is still filling off the main thread, so open waits until the adapter
     * holds rows.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        .also { screen -> settle { screen.adapter.data.isNotEmpty() } }

    private fun LanguageActivity.search(query: String): SectionEntry {
        findViewById<SearchView>(R.id.searchView).setQuery(query, false)
        settle()
        // single throws unless the query leaves exactly one language row, so a query that matches
        // two languages fails the test.
        return adapter.data.single { !it.header }
    }

    private fun LanguageActivity.row(position: Int) =
        findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun chosenSourceIsDownloadedShownSavedAndSwapped() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvLangFrom).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        // Opened with the very intent the main screen started, so the screen receives whatever
        // extras that click put there.
        val screen = open(request.intent)
        val french = screen.search("Fren")
        // Choosing French opens a dialog; pressing its positive button must lead the screen to
        // finish with RESULT_OK.
        screen.row(screen.adapter.data.indexOf(french)).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        shadowOf(main).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
        assertEquals("French", main.binding.tvLangFrom.text.toString())
        main.findViewById<View>(R.id.btnSwap).performClick()
        settle()
        assertEquals("English", main.binding.tvLangFrom.text.toString())
        assertEquals("French", main.binding.tvLangTo.text.toString())

        // A second MainActivity must show French as the target, so the swapped pair is kept beyond
        // the first activity.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertEquals("French", next.binding.tvLangTo.text.toString())
    }

    @Test
    fun listsSectionsHighlightsSearchesAndCloses() {
        val screen = open(Intent().putExtra("extra_sel_lang", "en"))
        val items = screen.adapter.data
        val all = items.indexOfFirst { it.title == screen.getString(R.string.label_lang_picker_all) }
        assertEquals(screen.getString(R.string.title_offline_downloaded), items[0].title)
        // Every row between the two headers is downloaded and only en is highlighted; below the
        // all-languages header no header and no en row may appear.
        assertTrue(items.subList(1, all).all { it.downloaded && it.highlighted == (it.code == "en") })
        assertTrue(items.subList(1, all).any { it.code == "en" })
        assertFalse(items.drop(all + 1).any { it.header || it.code == "en" })

        assertEquals("es", screen.search("Span").code)
        // A query matching nothing must leave only the all-languages header, with the downloaded
        // header removed.
        screen.findViewById<SearchView>(R.id.searchView).setQuery("zzz", false)
        settle()
        assertEquals(listOf(screen.getString(R.string.label_lang_picker_all)), screen.adapter.data.map { it.title })

        screen.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eachDownloadMarksOrResetsItsOwnRow() {
        val screen = open(Intent())
        screen.findViewById<SearchView>(R.id.searchView).setQuery("ish", false)
        settle()
        val (spanish, danish) = listOf("es", "da").map { code -> screen.adapter.data.single { it.code == code } }
        val button = { entry: SectionEntry -> screen.row(screen.adapter.data.indexOf(entry)).findViewById<View>(R.id.btnDownload) }
        // Danish, which cannot be had, is started while Spanish still downloads.
        listOf(spanish, danish).map(button).forEach { it.performClick() }
        // Both rows must be selected right after the clicks, before either download has ended.
        assertTrue(spanish.selected && danish.selected)
        // Once no download is pending, the Spanish row must be downloaded with its button hidden,
        // and the Danish row reset to unselected with its button shown again.
        settle { screen.viewModel.pendingDownloads.isEmpty() }
        assertTrue(spanish.downloaded)
        assertFalse(spanish.selected)
        assertNotEquals(View.VISIBLE, button(spanish).visibility)
        assertFalse(danish.downloaded)
        assertFalse(danish.selected)
        assertEquals(View.VISIBLE, button(danish).visibility)
    }
}
