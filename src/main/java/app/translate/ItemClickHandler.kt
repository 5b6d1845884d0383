/*
 * Handles row taps and row-button taps for two lists, chosen by kind: 0 serves the favorites list
 * in FavActivity, and any other value serves the language list in LanguageActivity. Tapping a
 * favorite returns its language pair and source text as the activity result and closes the screen,
 * while its remove button asks for confirmation before RemoveFavConfirm acts. Tapping a downloaded
 * language returns its code, and any other language asks for confirmation first. The download
 * button starts an ML Kit model download that is kept in the view model's pendingDownloads map,
 * keyed by language code.
 */
package app.translate

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import cn.landatix.offlinetrans.FavActivity
import cn.landatix.offlinetrans.LanguageActivity
import cn.landatix.offlinetrans.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import app.database.Fav
import app.model.SectionEntry

class ItemClickHandler(
    // 0 = FavActivity row; 1 = LanguageActivity row.
    private val kind: Int,
    private val activity: AppCompatActivity,
) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            0 -> {
                // Taps on any other child view of a favorite row are ignored.
                if (view.id == R.id.btnRemoveFav) {
                    val item = adapter.getItem(position) as Fav
                    val favActivity = activity as FavActivity
                    val builder = AlertDialog.Builder(favActivity)
                    builder.setTitle(R.string.label_remove_from_phrasebook)
                    builder.setPositiveButton(
                        android.R.string.ok,
                        RemoveFavConfirm(favActivity, item)
                    )
                    builder.setNegativeButton(android.R.string.cancel, NoOpDialogClickListener(0))
                    val dialog: AlertDialog = builder.create()
                    dialog.show()
                }
            }
            else -> {
                if (view.id == R.id.btnDownload) {
                    val item = adapter.getItem(position) as SectionEntry
                    val viewModel = (activity as LanguageActivity).viewModel
                    // The row is marked selected and recorded in the view model, together with its
                    // position, before any download check.
                    item.selected = true
                    viewModel.selectedLanguage = item
                    viewModel.selectedIndex.value = position
                    val code = item.code
                    // The code is the language tag; an unsupported tag makes
                    // fromLanguageTag return null and the !! throw.
                    val language = TranslateLanguage.fromLanguageTag(code)
                    val model = TranslateRemoteModel.Builder(language!!).build()
                    // An existing task for this code that was not canceled makes the tap do
                    // nothing, so repeated taps start no second download; a canceled task is
                    // replaced below.
                    if (viewModel.pendingDownloads.containsKey(code)) {
                        val task = viewModel.pendingDownloads.get(code)
                        if (task != null && !task.isCanceled) return
                    }
                    // Default conditions set no requirement such as Wi-Fi or charging.
                    val conditions = DownloadConditions.Builder().build()
                    val task = viewModel.modelManager.download(model, conditions)
                    // Separate CodeCompleteListener instances, each given the view model and code,
                    // are attached for completion, cancellation and failure.
                    task.addOnCompleteListener(CodeCompleteListener(viewModel, code))
                    task.addOnCanceledListener(CodeCompleteListener(viewModel, code))
                    task.addOnFailureListener(CodeCompleteListener(viewModel, code))
                    // The task is stored after its listeners are attached, and this entry is what
                    // the duplicate check above reads for the same code.
                    viewModel.pendingDownloads.put(code, task)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            0 -> {
                val item = adapter.getItem(position) as Fav
                val intent: Intent = Intent()
                // The favorite's language pair and source text go back under these keys with
                // RESULT_OK.
                intent.putExtra("extra_lang_from", item.langFrom)
                intent.putExtra("extra_lang_to", item.langTo)
                intent.putExtra("extra_source", item.source)
                val favActivity = activity as FavActivity
                favActivity.setResult(Activity.RESULT_OK, intent)
                favActivity.finish()
            }
            else -> {
                val item = adapter.getItem(position) as SectionEntry
                // Rows flagged as header do nothing when tapped.
                if (!item.header) {
                    // A downloaded entry is returned as the chosen language; any other entry first
                    // asks to confirm a network download.
                    if (item.downloaded) {
                        val intent: Intent = Intent()
                        intent.putExtra("extra_lang", item.code)
                        val languageActivity = activity as LanguageActivity
                        languageActivity.setResult(Activity.RESULT_OK, intent)
                        languageActivity.finish()
                    } else {
                        val languageActivity = activity as LanguageActivity
                        val builder = AlertDialog.Builder(languageActivity)
                        builder.setTitle(R.string.title_offline_download_network)
                        builder.setPositiveButton(
                            android.R.string.ok,
                            LanguageDownloadClickListener(languageActivity, position, item)
                        )
                        builder.setNegativeButton(android.R.string.cancel, NoOpDialogClickListener(1))
                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }
    }
}
