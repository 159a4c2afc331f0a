/*
 * Holds a list of NewSaints through a plain getter and setter, without copying or checking it.
 */
package com.app.orsozoxi.saints;

import java.util.ArrayList;

public class NewSaintPrefs {
    private ArrayList<NewSaints> saintsList;

    public ArrayList<NewSaints> getSaintsList() {
        return saintsList;
    }

    public void setSaintsList(ArrayList<NewSaints> saintsList) {
        this.saintsList = saintsList;
    }
}
