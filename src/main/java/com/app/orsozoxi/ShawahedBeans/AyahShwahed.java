package com.app.orsozoxi.ShawahedBeans;

import java.util.ArrayList;

/**
 * One verse (1-based ayahId) and its references; as7a7Id is the chapter it was read under.
 */
public class AyahShwahed {

    private int as7a7Id;
    private int ayahId;
    private ArrayList<Shahed> shwahed;

    public AyahShwahed() {
    }

    public int getAs7a7Id() {
        return as7a7Id;
    }

    public void setAs7a7Id(int as7a7Id) {
        this.as7a7Id = as7a7Id;
    }

    public int getAyahId() {
        return ayahId;
    }

    public void setAyahId(int ayahId) {
        this.ayahId = ayahId;
    }

    public ArrayList<Shahed> getShwahed() {
        return shwahed;
    }

    public void setShwahed(ArrayList<Shahed> shwahed) {
        this.shwahed = shwahed;
    }
}
