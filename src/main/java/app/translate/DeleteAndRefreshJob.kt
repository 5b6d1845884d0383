/*
 * Deletes one favorite on the IO dispatcher, then reloads the list. The reload starts only after
 * the delete returns, so it never sees the removed row.
 */
package app.translate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteAndRefreshJob(
    private val viewModel: app.translate.FavoritesViewModel,
    private val favoriteId: Int
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            app.translate.DeleteFavoriteAction(viewModel, favoriteId).run()
        }

        // The refresh is launched in the view model's scope, so run returns without waiting for
        // the reload.
        viewModel.viewModelScope.launch {
            app.translate.RefreshFavoritesJob(viewModel).run()
        }
    }
}
