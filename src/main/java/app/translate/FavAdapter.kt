/*
 * Binds each favorite to an item_fav row, showing its source and translated text and both language
 * codes as Locale display names.
 */
package app.translate

import cn.landatix.offlinetrans.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.database.Fav
import java.util.ArrayList
import java.util.Locale

class FavAdapter(data: ArrayList<Fav>) : BaseQuickAdapter<Fav, BaseViewHolder>(R.layout.item_fav, data) {

    override fun convert(holder: BaseViewHolder, item: Fav) {
        holder.setText(R.id.tvSource, item.source)
        holder.setText(R.id.tvTrans, item.trans)
        // The stored code is shown as its display name in the default locale, for example "en" as
        // English on an English device.
        holder.setText(R.id.tvLangFrom, Locale(item.langFrom).displayName)
        holder.setText(R.id.tvLangTo, Locale(item.langTo).displayName)
    }
}
