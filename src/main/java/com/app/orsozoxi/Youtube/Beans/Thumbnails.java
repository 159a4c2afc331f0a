/*
 * Groups three thumbnail sizes. Only medium and high have getters, and MainActivityYoutube.parse
 * fills only those two.
 */
package com.app.orsozoxi.Youtube.Beans;

/** The default, medium and high thumbnails of a snippet. */
public class Thumbnails {
    private ThumbItem defaultItem;
    private ThumbItem medium;
    private ThumbItem high;

    public void setDefaultItem(ThumbItem defaultItem) {
        this.defaultItem = defaultItem;
    }

    public ThumbItem getMedium() {
        return medium;
    }

    public void setMedium(ThumbItem medium) {
        this.medium = medium;
    }

    public ThumbItem getHigh() {
        return high;
    }

    public void setHigh(ThumbItem high) {
        this.high = high;
    }
}
