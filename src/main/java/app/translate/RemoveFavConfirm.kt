/*
 * When the dialog is confirmed, the chosen favorite is deleted by id through DeleteAndRefreshJob,
 * run inside the favorites view model's coroutine scope.
 */
package app.translate

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import cn.landatix.offlinetrans.FavActivity
import app.database.Fav
import kotlinx.coroutines.launch

class RemoveFavConfirm(
    private val activity: FavActivity,
    private val targetFav: Fav,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel: FavoritesViewModel = activity.viewModelLazy.value
        val id = targetFav.id
        // Because the job runs in viewModelScope, it is canceled if the view model is cleared
        // first.
        viewModel.viewModelScope.launch { DeleteAndRefreshJob(viewModel, id).run() }
    }
}
