package androidx.sqlite.db;

/**
 * Method a always throws and b always returns false; neither reads nor writes the database.
 */
public abstract class b {
    public static void a(SupportSQLiteDatabase db, String sql, Object[] bindArgs) {
        throw new UnsupportedOperationException();
    }

    public static boolean b(SupportSQLiteDatabase db) {
        return false;
    }
}
