/*
 * Stores a Bible reading place as text in a one-table SQLite file whose name each subclass passes
 * in. The database exists only after open(), and close() releases it, so every query method must
 * run between the two. Nothing here limits the table to one row: insert always adds a row,
 * deleteall empties the table, and fetchfirst reads the row with the lowest id.
 */
package com.app.orsozoxi.Adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Last-read place of the Bible reader for one testament, kept in its own local database: a table
 * of saved texts "book+chapter" (global book index, 0-based chapter), holding one row at most
 * as the reader uses it.
 */
abstract class BookmarkBibleAdapter {

    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "bookmark";
    private static final String KEY_ID = "_id";
    private static final String KEY_PLACE = "place";

    private final DatabaseHelper helper;
    /**
     * Null until open() runs; fetchfirst, fetchcount, insert and deleteall all dereference it.
     */
    private SQLiteDatabase db;

    BookmarkBibleAdapter(Context context, String databaseName) {
        helper = new DatabaseHelper(context, databaseName);
    }

    public BookmarkBibleAdapter open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
    }

    /** The first saved place, or "" when none is saved. */
    public String fetchfirst() {
        // Orders by _id with a limit of "1", so if several rows exist the earliest inserted place
        // is returned.
        Cursor cursor = db.query(TABLE, new String[]{KEY_PLACE}, null, null, null, null, KEY_ID, "1");
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public int fetchcount() {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
        try {
            // COUNT(*) returns one row even on an empty table, so the 0 fallback only covers a
            // cursor with no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public long insert(String place) {
        ContentValues values = new ContentValues();
        values.put(KEY_PLACE, place);
        // SQLiteDatabase.insert returns -1 on failure; the place column is NOT NULL, so a null
        // place gives -1 and stores nothing.
        return db.insert(TABLE, null, values);
    }

    public void deleteall() {
        db.delete(TABLE, null, null);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context, String name) {
            super(context, name, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_PLACE + " TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A version bump drops the table, so any saved place is lost on upgrade.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
