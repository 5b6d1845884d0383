/*
 * Turns a translation's four strings into a Fav and inserts it through the DAO; each ModelHelper
 * makes its own FavRepository and so its own database instance.
 */
package app.database

import android.content.Context

class ModelHelper(context: Context) {
    private val repository = FavRepository(context)

    /**
     * Saves a translation to the phrasebook, dated now. Runs the insert on the calling thread.
     */
    fun addFav(source: String, trans: String, langFrom: String, langTo: String) {
        val fav = Fav()
        fav.source = source
        fav.trans = trans
        fav.langFrom = langFrom
        fav.langTo = langTo
        fav.dateCreated = System.currentTimeMillis()
        repository.database().favDao().insert(fav)
    }
}
