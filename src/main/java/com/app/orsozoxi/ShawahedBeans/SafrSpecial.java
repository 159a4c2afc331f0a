package com.app.orsozoxi.ShawahedBeans;

/**
 * A book abbreviation used in reference texts: the book (safrId 1..73), its abbreviation
 * (special) and an optional second spelling (special2, null when none).
 */
public class SafrSpecial {

    private int safrId;
    private String special;
    private String special2;

    public SafrSpecial() {
    }

    public int getSafrId() {
        return safrId;
    }

    public void setSafrId(int safrId) {
        this.safrId = safrId;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSpecial2() {
        return special2;
    }

    public void setSpecial2(String special2) {
        this.special2 = special2;
    }
}
