/*
 * Loads all favorites off the main thread and publishes them to the view model.
 */
package app.translate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshFavoritesJob(private val viewModel: app.translate.FavoritesViewModel) {
    suspend fun run() {
        val newList = withContext(Dispatchers.IO) {
            app.translate.FavoritesLoader(viewModel).load()
        }
        // Assigned after withContext returns to the caller's context; LiveData's value setter must
        // run on the main thread.
        viewModel.favorites.value = newList
    }
}
