package com.app.orsozoxi.Adapters;

import android.content.Context;

/**
 * Built by the drawer's settings handler (ExpandableListAdapter.getUrl) and never used there; it
 * only keeps the application context it was given.
 */
public class DBAdapter_sim {

    private final Context context;

    public DBAdapter_sim(Context context) {
        this.context = context;
    }
}
