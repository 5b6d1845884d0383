package app.model

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A row of the language list: a header shows title; a language row has its code in subtitle and
 * its display name in date.
 */
class SectionEntry(val header: Boolean) : SectionEntity {
    override val isHeader: Boolean
        get() = header
    var title: String = ""
    var subtitle: String = ""
    var date: String = ""
    var expanded = false
    var selected = false
    var enabled = false
}
