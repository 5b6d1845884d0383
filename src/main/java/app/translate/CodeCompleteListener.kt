package app.translate

import app.model.SectionEntry
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * Listener for the model download of [code]: cancel and failure drop the download,
 * a successful completion marks the row of [code] as downloaded.
 */
class CodeCompleteListener (val viewModel : OfflineModelViewModel, private val code : String ) : OnCanceledListener , OnCompleteListener <Void> , OnFailureListener {
    override fun onCanceled() {
        viewModel.removeDownload (code )
    }
    /**
     * Runs after success, failure or cancel alike; only success marks the row, which need not be
     * the selected one when two downloads run.
     */
    override fun onComplete(task : Task<Void> ) {

        if (task.isSuccessful) {
            viewModel.items.value?.forEach { if (it is SectionEntry && it.code == code) { it.selected = false; it.downloaded = true } }
            // Setting the same list again still notifies observers, so the rows redraw.
            viewModel.items.value = viewModel.items.value
        }
        viewModel.pendingDownloads.remove(code)

    }
    override fun onFailure(e : Exception ) {
        viewModel.removeDownload (code )
    }
}
