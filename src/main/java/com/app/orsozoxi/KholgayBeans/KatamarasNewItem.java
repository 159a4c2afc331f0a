package com.app.orsozoxi.KholgayBeans;

import java.util.ArrayList;

/**
 * One reading block of a Katamaras day sheet: its main title (the section marker), an intro line,
 * the content lines and a closing line.
 */
public class KatamarasNewItem {

    private String mainTitle;
    private String intro;
    private String end;
    private ArrayList<String> contentParts;

    public KatamarasNewItem() {
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public ArrayList<String> getContentParts() {
        return contentParts;
    }

    public void setContentParts(ArrayList<String> contentParts) {
        this.contentParts = contentParts;
    }
}
