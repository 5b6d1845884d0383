/*
 * Room open-helper delegate for a schema at version 1 with one user table, fav. createAllTables
 * builds fav and a room_master_table row that holds the schema identity hash. onValidateSchema
 * compares the fav table on disk with the expected columns. dropAllTables, onCreate and onOpen
 * each forward to the database's registered callbacks; onOpen does so only after it has stored the
 * database handle and set up invalidation tracking. Pre-migration removes FTS sync triggers, and
 * post-migration does nothing.
 */
package app.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cn.landatix.offlinetrans.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabaseDelegate extends RoomOpenHelper.Delegate {
   /**
    * Owning database; it gives access to the callback list, stores the opened handle and starts
    * invalidation tracking.
    */
   public final AppDatabase_Impl database;

   @Override
   public final void createAllTables(SupportSQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `fav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lang_From` TEXT NOT NULL, `lang_to` TEXT NOT NULL, `source` TEXT NOT NULL, `trans` TEXT NOT NULL, `date_created` INTEGER NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE keeps exactly one identity row at id 42, so running table creation again
      // overwrites that row instead of duplicating it.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68826ab0987d0642805e6a031471a120')");
   }

   @Override
   public final void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `fav`");
      AppDatabase_Impl impl = this.database;
      // The callback list may be null, so this check guards the loop; the list is fetched again on
      // every iteration.
      if(AppDatabase_Impl.getCallbacks(impl) != null) {
         int size = AppDatabase_Impl.getCallbacks(impl).size();
         for(int i = 0; i < size; i++) {
            AppDatabase_Impl.getCallbacks(impl).get(i).onDestructiveMigration(db);
         }
      }
   }

   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      AppDatabase_Impl impl = this.database;
      if(AppDatabase_Impl.getCallbacks(impl) != null) {
         int size = AppDatabase_Impl.getCallbacks(impl).size();
         for(int i = 0; i < size; i++) {
            AppDatabase_Impl.getCallbacks(impl).get(i).onCreate(db);
         }
      }
   }

   @Override
   public final void onOpen(SupportSQLiteDatabase db) {
      AppDatabase_Impl impl = this.database;
      // The handle is stored and invalidation tracking started before any callback runs, so
      // callbacks already see a usable database.
      AppDatabase_Impl.setDatabase(impl, db);
      impl.internalInitInvalidationTracker(db);
      if(AppDatabase_Impl.getCallbacks(impl) != null) {
         int size = AppDatabase_Impl.getCallbacks(impl).size();
         for(int i = 0; i < size; i++) {
            AppDatabase_Impl.getCallbacks(impl).get(i).onOpen(db);
         }
      }
   }

   @Override
   public final void onPostMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public final void onPreMigrate(SupportSQLiteDatabase db) {
      DBUtil.dropFtsSyncTriggers(db);
   }

   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
      // Column arguments are name, type, not-null flag, primary key position, default value and
      // origin; only id has position 1, which makes it the sole key.
      columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      columns.put("lang_From", new TableInfo.Column("lang_From", "TEXT", true, 0, null, 1));
      columns.put("lang_to", new TableInfo.Column("lang_to", "TEXT", true, 0, null, 1));
      columns.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
      columns.put("trans", new TableInfo.Column("trans", "TEXT", true, 0, null, 1));
      columns.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, 1));
      HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> indices = new HashSet<>(0);
      TableInfo expected = new TableInfo("fav", columns, foreignKeys, indices);
      TableInfo found = TableInfo.read(db, "fav");
      // Any difference in columns, types, keys or indices gives a failed result whose message
      // prints both table descriptions.
      if(!expected.equals(found)) {
         StringBuilder message = new StringBuilder("fav(cn.landatix.offlinetrans.database.Fav).\n Expected:\n");
         message.append(expected);
         message.append("\n Found:\n");
         message.append(found);
         return new RoomOpenHelper.ValidationResult(false, message.toString());
      } else {
         return new RoomOpenHelper.ValidationResult(true, null);
      }
   }

   public AppDatabaseDelegate(AppDatabase_Impl database) {
      // Passes schema version 1 to the base delegate.
      super(1);
      this.database = database;
   }
}
