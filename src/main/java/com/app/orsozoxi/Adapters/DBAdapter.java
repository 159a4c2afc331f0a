/*
 * Keeps push messages in the SQLite file gcm_messages.db, one row per insert. Call open() before
 * insert or fetchAll and close() afterwards. fetchAll hands back a live cursor, so the caller must
 * read it while the database is open and close it itself.
 */
package com.app.orsozoxi.Adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The received push messages, kept in SQLite: column 0 the row id, column 1 the message text
 * (HTML), column 2 its image (category) link.
 */
public class DBAdapter {

    private static final String DATABASE_NAME = "gcm_messages.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE = "messages";
    public static final String KEY_ID = "_id";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_IMAGE = "image";

    private final DatabaseHelper helper;
    /**
     * Null until open(); insert and fetchAll need it set.
     */
    private SQLiteDatabase db;

    public DBAdapter(Context context) {
        helper = new DatabaseHelper(context);
    }

    public DBAdapter open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
    }

    /** Stores one message; returns its row id. */
    public long insert(String message, String imageLink) {
        ContentValues values = new ContentValues();
        values.put(KEY_MESSAGE, message);
        values.put(KEY_IMAGE, imageLink);
        // Both columns accept null, so a message without an image link is stored; the returned id
        // is -1 if the insert fails.
        return db.insert(TABLE, null, values);
    }

    /** Every message, oldest first. */
    public Cursor fetchAll() {
        // The projection order fixes the cursor indices 0, 1, 2, and ordering by the autoincrement
        // _id gives insertion order.
        return db.query(TABLE, new String[]{KEY_ID, KEY_MESSAGE, KEY_IMAGE}, null, null, null,
                null, KEY_ID);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + KEY_ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_MESSAGE + " TEXT, "
                    + KEY_IMAGE + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Upgrading drops every stored message before recreating the table.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
