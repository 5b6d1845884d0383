/*
 * Reads every favorite row from the repository's database on the calling thread.
 */
package app.translate

import app.database.Fav

class FavoritesLoader(private val viewModel: app.translate.FavoritesViewModel) {
    fun load(): List<Fav> {
        return viewModel.repository.database().favDao().all
    }
}
