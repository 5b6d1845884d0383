/*
 * Robolectric tests of the phrasebook over the real Room database: saving a translation, saving
 * nothing for blank input or result, listing, removing after confirmation, picking a saved row
 * back into the main screen, the empty view, and opening a file written outside Room.
 */
package cn.landatix.offlinetrans

import android.app.Activity
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.database.Fav
import app.database.FavRepository
import app.database.ModelHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PhrasebookTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * One worker thread for every database call, so they run one at a time in submission order.
     */
    private val background = Executors.newSingleThreadExecutor()
    private val repository by lazy { FavRepository(main) }

    /** Room refuses the main thread. */
    private fun <T> io(block: () -> T): T = background.submit(Callable(block)).get()

    private fun saved(): List<Fav> = io { repository.database().favDao().all }

    private fun translate(from: String, to: String, text: String) {
        main.viewModel.fromLanguage.value = from
        main.viewModel.toLanguage.value = to
        main.binding.editSource.setText(text)
        settle { main.viewModel.resultText.value != "" }
    }

    @Test
    fun savesTheTranslationWithItsLanguagesAndDate() {
        translate("en", "es", "The cat is on the table.")
        main.findViewById<View>(R.id.btnAddFav).performClick()
        // Polls the database until a row exists, up to settle's twenty seconds.
        settle { saved().isNotEmpty() }
        val fav = saved().single()
        assertEquals(listOf("en", "es", "The cat is on the table."), listOf(fav.langFrom, fav.langTo, fav.source))
        assertEquals(main.viewModel.resultText.value, fav.trans)
        assertTrue(fav.dateCreated > 0)
    }

    @Test
    fun blankInputOrBlankResultSavesNothing() {
        // Clicks save first with the field empty, then again after a fr to en translation; neither
        // click may add a row.
        main.findViewById<View>(R.id.btnAddFav).performClick()
        translate("fr", "en", "Bonjour")
        main.findViewById<View>(R.id.btnAddFav).performClick()
        settle()
        // settle returns at once here, so the short sleep gives any background insert time to land
        // before the count is read.
        Thread.sleep(300)
        assertEquals(0, saved().size)
    }

    @Test
    fun listsRemovesAfterConfirmAndPicksASavedTranslation() {
        // Both rows are inserted on the worker thread, since ModelHelper inserts on its caller's
        // thread and Room refuses the main one.
        io { ModelHelper(main).addFav("Hello", "Hola", "en", "es"); ModelHelper(main).addFav("Cat", "Gato", "en", "es") }
        main.findViewById<View>(R.id.btnPhrasebook).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(FavActivity::class.java, request.intent).setup().get()
        val favorites = screen.viewModelLazy.value.favorites
        settle { favorites.value?.size == 2 }
        val rows = screen.binding.recyclerView
        assertEquals("Spanish", rows.getChildAt(0).findViewById<TextView>(R.id.tvLangTo).text.toString())
        assertEquals(View.GONE, screen.binding.emptyView.visibility)

        val remove = { button: Int ->
            rows.getChildAt(0).findViewById<View>(R.id.btnRemoveFav).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        }
        // Cancelling must keep both rows; confirming must delete only the first listed row, Hello,
        // leaving Cat.
        remove(DialogInterface.BUTTON_NEGATIVE)
        settle()
        assertEquals(2, saved().size)
        remove(DialogInterface.BUTTON_POSITIVE)
        settle { favorites.value?.size == 1 }
        assertEquals(listOf("Cat"), saved().map { it.source })
        settle { rows.childCount == 1 }

        // Tapping the remaining row returns RESULT_OK; its result intent, fed back to the main
        // screen, must fill the source text and the target language.
        rows.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        settle()
        assertEquals("Cat", main.binding.editSource.text.toString())
        assertEquals("Spanish", main.binding.tvLangTo.text.toString())
    }

    @Test
    fun emptyPhrasebookShowsTheEmptyView() {
        // Started without an intent and with no rows saved; waits only until the favorites query
        // has answered, empty or not.
        val screen = Robolectric.buildActivity(FavActivity::class.java).setup().get()
        settle { screen.viewModelLazy.value.favorites.value != null }
        assertEquals(View.VISIBLE, screen.binding.emptyView.visibility)
    }

    @Test
    fun databaseWrittenBeforeIsAcceptedOnReopen() {
        // Writes offlinetrans.db with plain SQLite before the repository first opens it.
        SQLiteDatabase.openOrCreateDatabase(main.getDatabasePath("offlinetrans.db").apply { parentFile!!.mkdirs() }, null).use {
            // Only fav is created, with none of Room's own bookkeeping tables, so the test checks
            // that Room accepts a file it did not write.
            it.execSQL("CREATE TABLE `fav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lang_From` TEXT NOT NULL, `lang_to` TEXT NOT NULL, `source` TEXT NOT NULL, `trans` TEXT NOT NULL, `date_created` INTEGER NOT NULL)")
            it.execSQL("INSERT INTO fav (lang_From, lang_to, source, trans, date_created) VALUES (?, ?, ?, ?, ?)", arrayOf("en", "es", "Hello", "Hola", 1L))
        }
        assertEquals(listOf("Hola"), saved().map { it.trans })
    }
}
