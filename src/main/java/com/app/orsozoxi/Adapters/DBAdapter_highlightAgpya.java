package com.app.orsozoxi.Adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The table of highlighted texts shared by the Agpya and Synaxarium screens: one row per
 * highlighted text (column 0 the row id, column 1 the text). Call open() before the other methods
 * and close() after them.
 */
public class DBAdapter_highlightAgpya {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_TEXT = "text";

    private static final String DATABASE_NAME = "highlight_agpya";
    private static final String DATABASE_TABLE = "highlights";
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_CREATE = "create table " + DATABASE_TABLE + " (" + KEY_ROWID
            + " integer primary key autoincrement, " + KEY_TEXT + " text not null);";

    private final DatabaseHelper DBHelper;
    private SQLiteDatabase db;

    public DBAdapter_highlightAgpya(Context ctx) {
        DBHelper = new DatabaseHelper(ctx);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(db);
        }
    }

    public DBAdapter_highlightAgpya open() {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        DBHelper.close();
    }

    /**
     * Stores one highlighted text.
     */
    public long insert(String text) {
        ContentValues values = new ContentValues();
        values.put(KEY_TEXT, text);
        return db.insert(DATABASE_TABLE, null, values);
    }

    /**
     * Removes every row holding this text.
     */
    public boolean deleteone(String text) {
        return db.delete(DATABASE_TABLE, KEY_TEXT + " = ?", new String[]{text}) > 0;
    }

    /**
     * Every stored row, oldest first.
     */
    public Cursor fetchAll() {
        return db.query(DATABASE_TABLE, new String[]{KEY_ROWID, KEY_TEXT}, null, null, null, null, KEY_ROWID);
    }

    /**
     * The stored text equal to the given one, or "" when it is not highlighted.
     */
    public String fetchOne(String text) {
        Cursor cursor = db.query(DATABASE_TABLE, new String[]{KEY_ROWID, KEY_TEXT}, KEY_TEXT + " = ?",
                new String[]{text}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(1);
            }
            return "";
        } finally {
            cursor.close();
        }
    }
}
