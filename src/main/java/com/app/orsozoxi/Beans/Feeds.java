package com.app.orsozoxi.Beans;

import java.util.ArrayList;

/** The radio's cached feed items (image links), kept with SavePrefs. */
public class Feeds {
    private ArrayList<RSSFeed> feeds;

    public ArrayList<RSSFeed> getFeeds() {
        return feeds;
    }

    public void setFeeds(ArrayList<RSSFeed> feeds) {
        this.feeds = feeds;
    }
}
