/*
 * Declares the Room database at version 1, with the Fav table only, reached through favDao.
 */
package cn.landatix.offlinetrans.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.Fav
import app.database.FavDaoImpl

@Database(entities = [Fav::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase(){
    abstract fun favDao(): FavDaoImpl
}
