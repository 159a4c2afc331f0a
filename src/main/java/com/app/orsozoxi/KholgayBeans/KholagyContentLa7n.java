package com.app.orsozoxi.KholgayBeans;

import java.util.ArrayList;

/**
 * One loaded section (hymn) of a Kholagy / psalmody book: its number and title from the first
 * row of the section sheet, the Coptic font id from the second row, and its rows.
 */
public class KholagyContentLa7n {

    private String number;
    private String title;
    private String fontID;
    private ArrayList<khloagyContentItem> content;

    public KholagyContentLa7n() {
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFontID() {
        return fontID;
    }

    public void setFontID(String fontID) {
        this.fontID = fontID;
    }

    public ArrayList<khloagyContentItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<khloagyContentItem> content) {
        this.content = content;
    }
}
