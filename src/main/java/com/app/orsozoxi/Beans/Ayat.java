package com.app.orsozoxi.Beans;

/**
 * A verse selected in the Bible reader: its text, its 1-based verse number, the global book
 * index (0..72) and the 1-based chapter (bookNum).
 */
public class Ayat {

    private String ayah;
    private int ayahNum;
    private int bookId;
    private int bookNum;

    public Ayat() {
    }

    public String getAyah() {
        return ayah;
    }

    public void setAyah(String ayah) {
        this.ayah = ayah;
    }

    public int getAyahNum() {
        return ayahNum;
    }

    public void setAyahNum(int ayahNum) {
        this.ayahNum = ayahNum;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getBookNum() {
        return bookNum;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }
}
