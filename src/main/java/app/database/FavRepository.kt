/*
 * Builds the Room AppDatabase in the file offlinetrans.db on the first database() call and returns
 * that same instance afterwards; each FavRepository builds its own.
 */
package app.database

import android.content.Context
import androidx.room.Room
import cn.landatix.offlinetrans.database.AppDatabase

/**
 * Opens the phrasebook database on first use.
 */
class FavRepository(private val context: Context) {
    private val database by lazy {
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "offlinetrans.db").build()
    }

    fun database(): AppDatabase = database
}
