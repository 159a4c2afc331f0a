/*
 * Holds a single boolean flag that stays false until setNewsActivated(true) sets it.
 */
package com.app.orsozoxi.Beans;

public class NewsActivition {
    private boolean newsActivated;

    public boolean isNewsActivated() {
        return newsActivated;
    }

    public void setNewsActivated(boolean newsActivated) {
        this.newsActivated = newsActivated;
    }
}
