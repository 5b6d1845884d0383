/*
 * Inflates activity_fav and finds its three views once, when the binding is constructed.
 */
package cn.landatix.offlinetrans.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.landatix.offlinetrans.R

/**
 * The views of activity_fav that the phrasebook screen's code reads.
 */
class ActivityFavBinding private constructor(val root: View) {
    val btnBack: View = root.findViewById(R.id.btnBack)
    val emptyView: View = root.findViewById(R.id.emptyView)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        // With no parent given, the XML root's layout_ attributes are ignored at inflation.
        fun inflate(inflater: LayoutInflater) = ActivityFavBinding(inflater.inflate(R.layout.activity_fav, null))
    }
}
