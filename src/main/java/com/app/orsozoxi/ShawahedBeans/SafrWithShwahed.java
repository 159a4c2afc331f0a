package com.app.orsozoxi.ShawahedBeans;

import java.util.ArrayList;

/**
 * Cross references of one book: its chapters that have references.
 */
public class SafrWithShwahed {

    private ArrayList<As7a7WithShwahed> as7a7at;

    public SafrWithShwahed() {
    }

    public ArrayList<As7a7WithShwahed> getAs7a7at() {
        return as7a7at;
    }

    public void setAs7a7at(ArrayList<As7a7WithShwahed> as7a7at) {
        this.as7a7at = as7a7at;
    }
}
