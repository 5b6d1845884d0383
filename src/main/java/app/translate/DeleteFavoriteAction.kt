/*
 * Removes the favorite row whose id matches favoriteId through the view model's repository.
 */
package app.translate

class DeleteFavoriteAction(private val viewModel: app.translate.FavoritesViewModel, private val favoriteId: Int) {
    fun run() {
        viewModel.repository.database().favDao().deleteById(favoriteId)
    }
}
