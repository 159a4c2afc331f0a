package com.app.orsozoxi.Beans;

import java.util.ArrayList;

/**
 * The older saved saints list (stored through SavePrefs). Nothing writes it any more, so it loads
 * as null; saints.NewSaintPrefs holds the current selection.
 */
public class SaintPrefs {

    private ArrayList<Saints> saintsList;

    public ArrayList<Saints> getSaintsList() {
        return saintsList;
    }
}
