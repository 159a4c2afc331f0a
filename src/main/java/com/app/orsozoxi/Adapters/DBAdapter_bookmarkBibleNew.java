package com.app.orsozoxi.Adapters;

import android.content.Context;

/**
 * Last-read place of the Bible reader in the New Testament ("book+chapter").
 */
public class DBAdapter_bookmarkBibleNew extends BookmarkBibleAdapter {

    public DBAdapter_bookmarkBibleNew(Context context) {
        super(context, "bookmark_bible_new.db");
    }
}
