package com.app.orsozoxi.ShawahedBeans;

import java.util.ArrayList;

/**
 * One reference: the keyword it explains (word), its display text (fillShahed), the book
 * (safrId 1..73), the 1-based chapter and the cited verses. status: 0 one verse, 1 a range
 * [first, last], 2 a list of verses, 3 the whole chapter (ayat null).
 */
public class Shahed {

    private String word;
    private String fillShahed;
    private int safrId;
    private int as7a7Id;
    private ArrayList<Integer> ayat;
    private int status;

    public Shahed() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getFillShahed() {
        return fillShahed;
    }

    public void setFillShahed(String fillShahed) {
        this.fillShahed = fillShahed;
    }

    public int getSafrId() {
        return safrId;
    }

    public void setSafrId(int safrId) {
        this.safrId = safrId;
    }

    public int getAs7a7Id() {
        return as7a7Id;
    }

    public void setAs7a7Id(int as7a7Id) {
        this.as7a7Id = as7a7Id;
    }

    public ArrayList<Integer> getAyat() {
        return ayat;
    }

    public void setAyat(ArrayList<Integer> ayat) {
        this.ayat = ayat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
