// Stand-in for net.zetetic.database.sqlcipher.SQLiteOpenHelper (see SQLiteDatabase): opens the
// database file named by its absolute path through android.database.sqlite, with the usual
// onCreate / onUpgrade calls on version change. The password is not used.
package net.zetetic.database.sqlcipher;

import android.content.Context;
import android.database.DatabaseErrorHandler;

public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    /**
     * The minimumSupportedVersion, databaseHook and enableWriteAheadLogging arguments are dropped
     * here, so no hook runs and write-ahead logging stays off. SQLCipher's own helper calls the
     * hook around keying and turns on WAL when asked.
     */
    public SQLiteOpenHelper(Context context, String name, String password,
                            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version,
                            int minimumSupportedVersion, DatabaseErrorHandler errorHandler,
                            SQLiteDatabaseHook databaseHook, boolean enableWriteAheadLogging) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version, errorHandler) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    private SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        return new SQLiteDatabase(db);
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        database = wrap(helper.getWritableDatabase());
        return database;
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        database = wrap(helper.getReadableDatabase());
        return database;
    }

    public synchronized void close() {
        helper.close();
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
