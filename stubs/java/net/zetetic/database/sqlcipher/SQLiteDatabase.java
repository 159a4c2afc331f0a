// Stand-in for net.zetetic.database.sqlcipher.SQLiteDatabase (SQLCipher's AAR carries native code
// for Android devices only, so it cannot run on the JVM host): the members the app calls, backed by
// android.database.sqlite. The database file is plain SQLite; the key is not used.
package net.zetetic.database.sqlcipher;

import android.database.Cursor;

public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}
