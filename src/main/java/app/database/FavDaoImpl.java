package app.database;

import androidx.room.RoomDatabase;

import cn.landatix.offlinetrans.database.AppDatabase;

public final class FavDaoImpl {
   public final RoomDatabase database;
   public final FavInsertionAdapter insertAdapter;
   public final FavDeletionOrUpdateAdapter updateAdapter;
   public final FavSharedStatement deleteByIdStatement;

   /**
    * Each adapter's mode selects its SQL as described in that adapter's class.
    */
   public FavDaoImpl(AppDatabase database) {
      this.database = database;
      this.insertAdapter = new FavInsertionAdapter(database);
      new FavDeletionOrUpdateAdapter(database, 0);
      this.updateAdapter = new FavDeletionOrUpdateAdapter(database, 1);
      new FavSharedStatement(database, 0);
      this.deleteByIdStatement = new FavSharedStatement(database, 1);
   }
}
