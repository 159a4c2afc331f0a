package com.app.orsozoxi.Others;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** Keeps one object of type T as JSON in the app's preferences, keyed by its class. */
public class SavePrefs<T> {

    private static final String PREFS = "SavePrefs";
    private final SharedPreferences prefs;
    private final Class<T> type;

    public SavePrefs(Context context, Class<T> type) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.type = type;
    }

    /** The stored object, or null when none was saved. */
    public T load() {
        String json = prefs.getString(type.getName(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public void save(T value) {
        prefs.edit().putString(type.getName(), new Gson().toJson(value)).apply();
    }
}
