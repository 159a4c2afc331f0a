package com.app.orsozoxi.Others;

import android.content.Context;

import com.app.orsozoxi.Beans.FontPrefs;

/** The reading text size chosen in the drawer's font dialog (default 20). */
public class checksim {

    public String checkfontsize(Context context) {
        FontPrefs prefs = new SavePrefs<>(context, FontPrefs.class).load();
        return String.valueOf(prefs == null ? 20 : prefs.getFontSize());
    }
}
