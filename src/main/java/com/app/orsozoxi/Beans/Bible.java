package com.app.orsozoxi.Beans;

import com.app.orsozoxi.KholgayBeans.KatamarasNewItem;

/**
 * One row of a Bible or readings list: a label (the verse number, or "" for a heading) and its
 * text (nick). A row may instead carry a whole KatamarasNewItem reading block; the Nbwat flags mark
 * rows of the prophecies block and its first row.
 */
public class Bible {

    private String id;
    private String nick;
    private KatamarasNewItem katamarasNewItem;
    private boolean nbwat;
    private boolean firstNbwah;

    public Bible() {
    }

    public Bible(String id, String nick) {
        this.id = id;
        this.nick = nick;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public KatamarasNewItem getKatamarasNewItem() {
        return katamarasNewItem;
    }

    public void setKatamarasNewItem(KatamarasNewItem katamarasNewItem) {
        this.katamarasNewItem = katamarasNewItem;
    }

    public boolean isNbwat() {
        return nbwat;
    }

    public void setNbwat(boolean nbwat) {
        this.nbwat = nbwat;
    }

    public boolean isFirstNbwah() {
        return firstNbwah;
    }

    public void setFirstNbwah(boolean firstNbwah) {
        this.firstNbwah = firstNbwah;
    }
}
