/*
 * Static fallbacks for per-connection SQL that ignore every argument, so a caller that tests
 * isExecPerConnectionSQLSupported first never reaches the throwing execPerConnectionSQL.
 */
package androidx.sqlite.db;

/**
 * execPerConnectionSQL always throws and isExecPerConnectionSQLSupported always returns false;
 * neither reads nor writes the database.
 */
public abstract class SupportSQLiteDatabaseDefaults {
    public static void execPerConnectionSQL(SupportSQLiteDatabase db, String sql, Object[] bindArgs) {
        throw new UnsupportedOperationException();
    }

    public static boolean isExecPerConnectionSQLSupported(SupportSQLiteDatabase db) {
        return false;
    }
}
