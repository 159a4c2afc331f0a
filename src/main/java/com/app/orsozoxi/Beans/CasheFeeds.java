/*
 * Holds four cached feed lists behind plain getters and setters. Each list is null until set, and
 * each getter returns the stored list itself.
 */
package com.app.orsozoxi.Beans;

import java.util.List;

/** The last fetched list of each online reading list, kept with SavePrefs for offline use. */
public class CasheFeeds {
    /**
     * Null means that list has never been cached, which is different from an empty list.
     */
    private List<RSSFeed> akwalFeeds;
    private List<RSSFeed> cardsFeeds;
    private List<RSSFeed> trueAyahFeeds;
    private List<RSSFeed> tipInWordFeeds;

    public List<RSSFeed> getAkwalFeeds() {
        return akwalFeeds;
    }

    public void setAkwalFeeds(List<RSSFeed> akwalFeeds) {
        this.akwalFeeds = akwalFeeds;
    }

    public List<RSSFeed> getCardsFeeds() {
        return cardsFeeds;
    }

    public void setCardsFeeds(List<RSSFeed> cardsFeeds) {
        this.cardsFeeds = cardsFeeds;
    }

    public List<RSSFeed> getTrueAyahFeeds() {
        return trueAyahFeeds;
    }

    public void setTrueAyahFeeds(List<RSSFeed> trueAyahFeeds) {
        this.trueAyahFeeds = trueAyahFeeds;
    }

    public List<RSSFeed> getTipInWordFeeds() {
        return tipInWordFeeds;
    }

    public void setTipInWordFeeds(List<RSSFeed> tipInWordFeeds) {
        this.tipInWordFeeds = tipInWordFeeds;
    }
}
