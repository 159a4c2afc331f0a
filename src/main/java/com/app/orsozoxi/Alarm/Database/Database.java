/*
 * Stores alarms in one SQLite table behind a single static helper that init sets. Each static call
 * opens the writable or readable database from that helper. values turns an Alarm into a row and
 * read turns a row back into an Alarm. Only the hour and minute of the alarm time are stored, and
 * read rebuilds a Calendar on the current date with seconds zeroed. Raising the schema version
 * drops the table and recreates it empty.
 */
package com.app.orsozoxi.Alarm.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.orsozoxi.Alarm.Alarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The alarms table, kept in SQLite. init(Context) must run before the other calls; it opens one
 * shared helper for the whole process.
 */
public class Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "alarms.db";
    /**
     * A higher value makes onUpgrade run, which drops the table and every stored alarm.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String ALARM_TABLE = "alarm";
    /**
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so an old alert's id cannot
     * match a newer alarm.
     */
    public static final String COLUMN_ALARM_ID = "_id";
    public static final String COLUMN_ALARM_ACTIVE = "alarm_active";
    public static final String COLUMN_ALARM_HOUR = "alarm_hour";
    public static final String COLUMN_ALARM_MINUTE = "alarm_minute";
    public static final String COLUMN_ALARM_DAYS = "alarm_days";
    public static final String COLUMN_ALARM_TONE = "alarm_tone";
    public static final String COLUMN_ALARM_VIBRATE = "alarm_vibrate";
    public static final String COLUMN_ALARM_NAME = "alarm_name";

    /**
     * Null until init runs; every static accessor dereferences it.
     */
    private static Database instance;
    /**
     * Always the application context; init compares it by identity to decide whether to rebuild.
     */
    private final Context context;

    private Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /** Opens the helper, again when the application context has changed (a new process). */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app)
            instance = new Database(app);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Booleans are stored as 0/1 integers and days and tone as text. Every column is NOT NULL,
        // so values substitutes "" for a null tone or name.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ALARM_TABLE + " ( "
                + COLUMN_ALARM_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ALARM_ACTIVE + " INTEGER NOT NULL, "
                + COLUMN_ALARM_HOUR + " INTEGER NOT NULL, "
                + COLUMN_ALARM_MINUTE + " INTEGER NOT NULL, "
                + COLUMN_ALARM_DAYS + " TEXT NOT NULL, "
                + COLUMN_ALARM_TONE + " TEXT NOT NULL, "
                + COLUMN_ALARM_VIBRATE + " INTEGER NOT NULL, "
                + COLUMN_ALARM_NAME + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + ALARM_TABLE);
        onCreate(db);
    }

    /**
     * No id is put here, so insert lets SQLite assign one and update leaves the id unchanged.
     */
    private static ContentValues values(Alarm alarm) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_ALARM_ACTIVE, alarm.getAlarmActive() ? 1 : 0);
        // The date and the seconds are dropped: 07:30:45 on any day is stored as hour 7 and minute
        // 30.
        cv.put(COLUMN_ALARM_HOUR, alarm.getAlarmTime().get(Calendar.HOUR_OF_DAY));
        cv.put(COLUMN_ALARM_MINUTE, alarm.getAlarmTime().get(Calendar.MINUTE));
        cv.put(COLUMN_ALARM_DAYS, alarm.getDaysString());
        cv.put(COLUMN_ALARM_TONE, alarm.getAlarmTonePath() == null ? "" : alarm.getAlarmTonePath());
        cv.put(COLUMN_ALARM_VIBRATE, alarm.getVibrate() ? 1 : 0);
        cv.put(COLUMN_ALARM_NAME, alarm.getAlarmName() == null ? "" : alarm.getAlarmName());
        return cv;
    }

    /** Stores a new alarm and returns its row id (also set on the alarm). */
    public static long create(Alarm alarm) {
        // SQLiteDatabase.insert returns -1 on failure, and that value is then set as the alarm's
        // id.
        long id = instance.getWritableDatabase().insert(ALARM_TABLE, null, values(alarm));
        alarm.setId((int) id);
        return id;
    }

    /** Saves the alarm's fields over its row; returns the number of rows changed. */
    public static int update(Alarm alarm) {
        // Matches by id and returns 0 when no row has it, for example for an alarm that was never
        // created.
        return instance.getWritableDatabase().update(ALARM_TABLE, values(alarm),
                COLUMN_ALARM_ID + " = ?", new String[]{String.valueOf(alarm.getId())});
    }

    public static int deleteEntry(Alarm alarm) {
        return instance.getWritableDatabase().delete(ALARM_TABLE,
                COLUMN_ALARM_ID + " = ?", new String[]{String.valueOf(alarm.getId())});
    }

    /** Removes every alarm; returns how many were removed. */
    public static int deleteAll() {
        // A where clause of "1" matches every row, so delete returns the count removed rather than
        // 0.
        return instance.getWritableDatabase().delete(ALARM_TABLE, "1", null);
    }

    public static Alarm getAlarm(int id) {
        Cursor c = instance.getReadableDatabase().query(ALARM_TABLE, null,
                COLUMN_ALARM_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        try {
            // Returns null when no row has this id, for example -1 from an alert intent without
            // the extra.
            return c.moveToFirst() ? read(c) : null;
        } finally {
            c.close();
        }
    }

    /** All alarms in the order they were created. */
    public static List<Alarm> getAll() {
        List<Alarm> alarms = new ArrayList<>();
        // Ordered by _id ascending, which is creation order.
        Cursor c = instance.getReadableDatabase().query(ALARM_TABLE, null, null, null, null, null,
                COLUMN_ALARM_ID);
        try {
            while (c.moveToNext())
                alarms.add(read(c));
        } finally {
            c.close();
        }
        return alarms;
    }

    private static Alarm read(Cursor c) {
        Alarm alarm = new Alarm();
        alarm.setId(c.getInt(c.getColumnIndexOrThrow(COLUMN_ALARM_ID)));
        alarm.setAlarmActive(c.getInt(c.getColumnIndexOrThrow(COLUMN_ALARM_ACTIVE)) == 1);
        // Starts from now and replaces only the time fields, so the result falls on the day of
        // reading. Stored 7:30 read at 22:00 gives 07:30 earlier that same day.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, c.getInt(c.getColumnIndexOrThrow(COLUMN_ALARM_HOUR)));
        time.set(Calendar.MINUTE, c.getInt(c.getColumnIndexOrThrow(COLUMN_ALARM_MINUTE)));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        alarm.setAlarmTime(time);
        alarm.setDaysString(c.getString(c.getColumnIndexOrThrow(COLUMN_ALARM_DAYS)));
        // A "" stored for no tone comes back as "" rather than null.
        alarm.setAlarmTonePath(c.getString(c.getColumnIndexOrThrow(COLUMN_ALARM_TONE)));
        alarm.setVibrate(c.getInt(c.getColumnIndexOrThrow(COLUMN_ALARM_VIBRATE)) == 1);
        alarm.setAlarmName(c.getString(c.getColumnIndexOrThrow(COLUMN_ALARM_NAME)));
        return alarm;
    }
}
