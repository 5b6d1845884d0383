/*
 * Room's database for the single table fav: its open helper hands schema work to
 * AppDatabaseDelegate, the invalidation tracker watches fav, and favDao hands out one shared
 * FavDaoImpl.
 */
package cn.landatix.offlinetrans.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.AppDatabaseDelegate;
import app.database.FavDaoImpl;

import java.util.HashMap;
import java.util.List;

/**
 * The implementation Room.databaseBuilder looks up by name. The static accessors hand
 * AppDatabaseDelegate the callbacks and the connection that RoomDatabase keeps protected.
 */
public final class AppDatabase_Impl extends AppDatabase {
   private FavDaoImpl favDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      String hash = "68826ab0987d0642805e6a031471a120";
      // The one hash is given as both the identity hash and the legacy hash that RoomOpenHelper
      // compares with the hash stored in the file.
      RoomOpenHelper callback = new RoomOpenHelper(config, new AppDatabaseDelegate(this), hash, hash);
      return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build());
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // No shadow tables or views, so both maps are empty; fav is the only table whose changes
      // notify observers.
      return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "fav");
   }

   @Override
   public void clearAllTables() {
      // Refuses the main thread; the delete runs in a transaction that is ended in finally even on
      // failure and commits only after setTransactionSuccessful.
      assertNotMainThread();
      beginTransaction();
      try {
         getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `fav`");
         setTransactionSuccessful();
      } finally {
         endTransaction();
      }
   }

   @Override
   public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
      super.internalInitInvalidationTracker(db);
   }

   @Override
   public synchronized FavDaoImpl favDao() {
      // The method is synchronized, so concurrent first calls still create only one FavDaoImpl.
      if (favDao == null) {
         favDao = new FavDaoImpl(this);
      }
      return favDao;
   }

   public static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl impl) { return impl.mCallbacks; }

   public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
      impl.mDatabase = db;
   }
}
