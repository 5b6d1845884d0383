/*
 * Data access for the fav table: it reads every row into Fav objects, deletes one row by id, and
 * inserts one Fav. Each write runs in its own transaction, which commits only when the statement
 * finishes without throwing. Inserts go through the insertion adapter, and deletes go through the
 * shared by-id statement built in the constructor.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.landatix.offlinetrans.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public final class FavDaoImpl {
   public final RoomDatabase database;
   public final FavInsertionAdapter insertAdapter;
   public final FavDeletionOrUpdateAdapter updateAdapter;
   public final FavSharedStatement deleteByIdStatement;

   public FavDaoImpl(AppDatabase database) {
      this.database = database;
      this.insertAdapter = new FavInsertionAdapter(database);
      new FavDeletionOrUpdateAdapter(database, 0);
      this.updateAdapter = new FavDeletionOrUpdateAdapter(database, 1);
      new FavSharedStatement(database, 0);
      this.deleteByIdStatement = new FavSharedStatement(database, 1);
   }

   public final List<Fav> getAll() {
      // Pooled query with no arguments; the finally block must release it to return it to the
      // pool.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fav", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      try {
         // Column positions are resolved once before the loop; a missing column throws instead of
         // reading the wrong field.
         int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int langFrom = CursorUtil.getColumnIndexOrThrow(cursor, "lang_From");
         int langTo = CursorUtil.getColumnIndexOrThrow(cursor, "lang_to");
         int source = CursorUtil.getColumnIndexOrThrow(cursor, "source");
         int trans = CursorUtil.getColumnIndexOrThrow(cursor, "trans");
         int dateCreated = CursorUtil.getColumnIndexOrThrow(cursor, "date_created");
         // The list is sized to the row count; an empty table gives an empty list.
         List<Fav> result = new ArrayList<>(cursor.getCount());
         while(cursor.moveToNext()) {
            Fav fav = new Fav();
            fav.id = cursor.getInt(id);
            fav.langFrom = cursor.getString(langFrom);
            fav.langTo = cursor.getString(langTo);
            fav.source = cursor.getString(source);
            fav.trans = cursor.getString(trans);
            fav.dateCreated = cursor.getLong(dateCreated);
            result.add(fav);
         }
         return result;
      } finally {
         cursor.close();
         query.release();
      }
   }

   public final void deleteById(int id) {
      this.database.assertNotSuspendingTransaction();
      // The shared statement is reused across calls and released in finally, even when the delete
      // fails.
      SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
      statement.bindLong(1, id);
      this.database.beginTransaction();
      try {
         // An id with no matching row deletes nothing and does not throw.
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByIdStatement.release(statement);
      }
   }

   public final void insert(Fav fav) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
         // insert back.
         this.insertAdapter.insert(fav);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
}
