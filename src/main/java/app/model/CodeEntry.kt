package app.model

class CodeEntry(val code: String) : Comparable<CodeEntry> {
    var sortKey: String = ""
    var remark: String = ""
    var checked:Boolean = false

    /**
     * Orders by sortKey, while equality and the hash code use only code.
     */
    override fun compareTo(other: CodeEntry): Int {
        return sortKey.compareTo(other.sortKey)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CodeEntry) return false
        return other.code == code
    }

    override fun hashCode(): Int = code.hashCode()
}
