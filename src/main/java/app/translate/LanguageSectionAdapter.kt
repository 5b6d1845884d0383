/*
 * Binds SectionEntry rows of a sectioned list: header entries only get their title through
 * convertHeader, and item entries go through convert. convert reads the downloaded, selected and
 * highlighted flags and sets every view on each bind, so callers change those flags and rebind a
 * row to redraw it.
 */
package app.translate

import android.graphics.Color
import android.util.TypedValue
import app.model.SectionEntry
import cn.landatix.offlinetrans.R
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LanguageSectionAdapter (langList : ArrayList<SectionEntry > ) : BaseSectionQuickAdapter <SectionEntry , BaseViewHolder> (R.layout.section_header , R.layout.item_language , langList ) {


    override fun convert (holder : BaseViewHolder , item : SectionEntry ) {
        holder.setText (R.id.tvTitle , item.name )
        // Visibility is set in both branches because rows are recycled. Example: with downloaded
        // true and selected false, the button is hidden here, the progress bar at 153, and 154 is
        // skipped.
        if (item.downloaded) {
            holder.setVisible (R.id.btnDownload , false )
        }
        else holder.setVisible (R.id.btnDownload , true )

        // The download button shows only when an entry is neither downloaded nor selected; a
        // selected entry shows the progress bar in its place.
        if (item.selected) {
            holder.setVisible (R.id.btnDownload , false )
            holder.setVisible (R.id.progressBar , true )
        }
        else {
            holder.setVisible (R.id.progressBar , false )
            if(! item.downloaded )
            holder.setVisible (R.id.btnDownload , true )
        }
        val color : Int
        // Highlighted rows get the selected background with a white title, all others black.
        if (item.highlighted) {
            holder.setBackgroundResource (R.id.layoutLangItem , R.drawable.selected_background )
            color = Color.WHITE
        }
        else {

            // Resolves the theme's selectableItemBackground to a resource id. The reset is needed,
            // or a recycled row would keep the selected drawable.
            val outValue = TypedValue ()
            context.theme.resolveAttribute (android.R.attr.selectableItemBackground , outValue , true )
            holder.setBackgroundResource (R.id.layoutLangItem , outValue.resourceId )
            color = Color.BLACK


        }
        holder.setTextColor (R.id.tvTitle , color )
    }

    override fun convertHeader (helper : BaseViewHolder , item : SectionEntry ) {
        helper.setText (R.id.tvSection , item.title )
    }


}
