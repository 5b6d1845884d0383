/*
 * Binds a Fav to either a delete-by-id statement or a full-row update statement for fav; the same
 * mode value picks both the SQL text and the placeholder positions.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.landatix.offlinetrans.database.AppDatabase;

// Mode 0 deletes a row by id; any other mode updates the whole row.
public final class FavDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   /**
    * Fixed at construction; createQuery and bindEntity must agree on it.
    */
   public final int mode;

   public FavDeletionOrUpdateAdapter(AppDatabase database, int mode) {
      super(database);
      this.mode = mode;
   }

   public final void bindEntity(SupportSQLiteStatement statement, Fav fav) {
      switch(this.mode) {
      case 0:
         statement.bindLong(1, fav.id);
         return;
      default:
         // Placeholders 1 to 6 fill the SET list and 7 is the WHERE id, so id is bound twice; a
         // Fav with id 5 runs SET id = 5 … WHERE id = 5.
         statement.bindLong(1, fav.id);
         String value = fav.langFrom;
         // A null string binds SQL NULL, which the NOT NULL column rejects; OR ABORT then fails
         // the statement.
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
         statement.bindLong(7, fav.id);
         return;
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      switch(this.mode) {
      case 0:
         this.bindEntity(statement, (Fav)item);
         return;
      default:
         this.bindEntity(statement, (Fav)item);
      }
   }

   @Override
   public final String createQuery() {
      switch(this.mode) {
      case 0:
         return "DELETE FROM `fav` WHERE `id` = ?";
      default:
         return "UPDATE OR ABORT `fav` SET `id` = ?,`lang_From` = ?,`lang_to` = ?,`source` = ?,`trans` = ?,`date_created` = ? WHERE `id` = ?";
      }
   }
}
