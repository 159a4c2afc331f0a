package com.app.orsozoxi.BibleDataBase;

/**
 * One row of the Bible search database: the book (global index 0..72 and its name), the chapter
 * (0-based index and its label), the 0-based verse index, the verse text and the same text
 * normalized for searching.
 */
public class BibleDataBase {

    private int bookIndex;
    private String bookName;
    private int chapterIndex;
    private String chapterName;
    private int ayahIndex;
    private String ayah;
    private String ayahNormalized;

    public BibleDataBase() {
    }

    public int getBookIndex() {
        return bookIndex;
    }

    public void setBookIndex(int bookIndex) {
        this.bookIndex = bookIndex;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getAyahIndex() {
        return ayahIndex;
    }

    public void setAyahIndex(int ayahIndex) {
        this.ayahIndex = ayahIndex;
    }

    public String getAyah() {
        return ayah;
    }

    public void setAyah(String ayah) {
        this.ayah = ayah;
    }

    public String getAyahNormalized() {
        return ayahNormalized;
    }

    public void setAyahNormalized(String ayahNormalized) {
        this.ayahNormalized = ayahNormalized;
    }
}
