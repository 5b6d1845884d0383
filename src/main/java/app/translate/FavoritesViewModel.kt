/*
 * Holds the favorites list as LiveData and the repository that the job classes read from and write
 * to. It fills the list once when created.
 */
package app.translate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.Fav
import app.database.FavRepository
import kotlinx.coroutines.launch

class FavoritesViewModel(application: Application) : AndroidViewModel(application) {
    val favorites = MutableLiveData<List<Fav>>()
    val repository = FavRepository(application)

    /**
     * The view model's scope ends when it is cleared, so this first load stops then.
     */
    init {
        viewModelScope.launch {
            app.translate.RefreshFavoritesJob(this@FavoritesViewModel).run()
        }
    }
}
