package com.app.orsozoxi.Beans;

import java.util.ArrayList;

/**
 * Saved highlights (through SavePrefs): the texts of the highlighted verses.
 */
public class highlightAyat {

    private ArrayList<String> ayat;

    public highlightAyat() {
    }

    public ArrayList<String> getAyat() {
        return ayat;
    }

    public void setAyat(ArrayList<String> ayat) {
        this.ayat = ayat;
    }
}
