/*
 * Click listener whose action depends on kind: 0 finishes a FavActivity, 1 finishes a
 * LanguageActivity, and any other value calls loadMoreToLoading on a BaseLoadMoreModule.
 */
package app.translate

import android.view.View
import cn.landatix.offlinetrans.FavActivity
import cn.landatix.offlinetrans.LanguageActivity
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class ClickDispatch(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // target must have the type that its kind expects, or the cast throws ClassCastException
        // on click.
        when (this.kind) {
            0 -> { (this.target as FavActivity).finish() }
            1 -> { (this.target as LanguageActivity).finish() }
            else -> { (this.target as BaseLoadMoreModule).loadMoreToLoading() }
        }
    }
}
