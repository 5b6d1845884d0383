/*
 * Row model for the sectioned language adapter: isHeader reads the header flag fixed at
 * construction, while title, code, name and the three flags are set and changed afterwards.
 */
package app.model

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A row of the language list: a header shows title; a language row has its language code and
 * its display name.
 */
class SectionEntry(val header: Boolean) : SectionEntity {
    override val isHeader: Boolean
        get() = header
    var title: String = ""
    var code: String = ""
    var name: String = ""
    var downloaded = false
    var selected = false
    var highlighted = false
}
