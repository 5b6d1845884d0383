/*
 * Binds a Fav's six fields, in column order, to the insert statement for fav.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.landatix.offlinetrans.database.AppDatabase;

public final class FavInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      Fav fav = (Fav)item;
      // The id passes through nullif(?, 0) in the query, so id 0 inserts NULL and SQLite assigns
      // the next key, while id 7 inserts as 7.
      statement.bindLong(1, fav.id);
      String value = fav.langFrom;
      if(value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }

      value = fav.langTo;
      if(value == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value);
      }

      value = fav.source;
      if(value == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value);
      }

      value = fav.trans;
      if(value == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value);
      }

      statement.bindLong(6, fav.dateCreated);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a duplicate id or a NULL text value fail the statement.
      return "INSERT OR ABORT INTO `fav` (`id`,`lang_From`,`lang_to`,`source`,`trans`,`date_created`) VALUES (nullif(?, 0),?,?,?,?,?)";
   }

   public FavInsertionAdapter(AppDatabase database) {
      super(database);
   }
}
