package com.app.orsozoxi.KholgayBeans;

import java.util.ArrayList;

/**
 * An index of a Kholagy / psalmody book: its sections in spinner order.
 */
public class kholagyItem {

    private ArrayList<kholagyIndexItem> kholagyIndexs;

    public kholagyItem() {
    }

    public ArrayList<kholagyIndexItem> getKholagyIndexs() {
        return kholagyIndexs;
    }

    public void setKholagyIndexs(ArrayList<kholagyIndexItem> kholagyIndexs) {
        this.kholagyIndexs = kholagyIndexs;
    }
}
