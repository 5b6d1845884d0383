package app.database;

import androidx.room.SharedSQLiteStatement;

import cn.landatix.offlinetrans.database.AppDatabase;

// Mode 0 clears the table; any other mode deletes a single row by id.
public final class FavSharedStatement extends SharedSQLiteStatement {
   public final int mode;

   public FavSharedStatement(AppDatabase database, int mode) {
      super(database);
      this.mode = mode;
   }

   @Override
   public final String createQuery() {
      switch(this.mode) {
      case 0:
         return "DELETE FROM fav";
      default:
         // The caller binds the id at position 1 on each use. Mode 0 takes no arguments.
         return "DELETE FROM fav WHERE id=?";
      }
   }
}
