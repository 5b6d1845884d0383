/*
 * Builds the view model that matches a numeric type, using the given activity's application.
 */
package app.translate

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import cn.landatix.offlinetrans.FavActivity
import cn.landatix.offlinetrans.LanguageActivity
import cn.landatix.offlinetrans.MainActivity

class ViewModelFactoryLambda(private val activity: AppCompatActivity, private val type: Int) : () -> ViewModel {
    /**
     * Type 1 and 0 select fixed view models; any other value gives TranslateViewModel. A cast
     * throws ClassCastException if the activity is not the expected class.
     */
    override fun invoke(): ViewModel = when (type) {
        1 -> OfflineModelViewModel((activity as LanguageActivity).application)
        0 -> app.translate.FavoritesViewModel((activity as FavActivity).application)
        else -> app.translate.TranslateViewModel((activity as MainActivity).application)
    }
}
