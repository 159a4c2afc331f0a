package com.app.orsozoxi.ShawahedBeans;

import java.util.ArrayList;

/**
 * Cross references of one chapter (1-based as7a7Id): its verses that have references.
 */
public class As7a7WithShwahed {

    private int as7a7Id;
    private ArrayList<AyahShwahed> ayat;

    public As7a7WithShwahed() {
    }

    public int getAs7a7Id() {
        return as7a7Id;
    }

    public void setAs7a7Id(int as7a7Id) {
        this.as7a7Id = as7a7Id;
    }

    public ArrayList<AyahShwahed> getAyat() {
        return ayat;
    }

    public void setAyat(ArrayList<AyahShwahed> ayat) {
        this.ayat = ayat;
    }
}
