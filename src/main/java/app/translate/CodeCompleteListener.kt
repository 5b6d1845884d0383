package app.translate

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * Listener for the model download of [code]: cancel and failure drop the download,
 * completion marks the selected language as downloaded.
 */
class CodeCompleteListener (val viewModel : OfflineModelViewModel, private val code : String ) : OnCanceledListener , OnCompleteListener <Void> , OnFailureListener {
    override fun onCanceled() {
        viewModel.removeDownload (code )
    }
    /**
     * Runs after success, failure or cancel alike. selectedLanguage must be non-null here.
     */
    override fun onComplete(task : Task<Void> ) {

        viewModel.selectedLanguage!!.selected = false
        viewModel.selectedLanguage!!.expanded = true
        // Setting the same value again still notifies observers, so the row redraws.
        viewModel.selectedIndex.value = viewModel.selectedIndex.value
        viewModel.pendingDownloads.remove(code)

    }
    override fun onFailure(e : Exception ) {
        viewModel.removeDownload (code )
    }
}
