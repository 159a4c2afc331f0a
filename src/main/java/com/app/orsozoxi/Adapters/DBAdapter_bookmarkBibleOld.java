package com.app.orsozoxi.Adapters;

import android.content.Context;

/**
 * Last-read place of the Bible reader in the Old Testament ("book+chapter").
 */
public class DBAdapter_bookmarkBibleOld extends BookmarkBibleAdapter {

    public DBAdapter_bookmarkBibleOld(Context context) {
        super(context, "bookmark_bible_old.db");
    }
}
