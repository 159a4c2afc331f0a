/*
 * Plain data holder filled through setters. Only the next-page token, the paging figures and the
 * item list can be read back; kind and etag have setters but no getters.
 */
package com.app.orsozoxi.Youtube.Beans;

import java.util.ArrayList;

/** One page of the YouTube Data API playlistItems answer. */
public class GetPlaylistItemsResponse {
    private String kind;
    private String etag;
    private String nextPageToken;
    private PageInfo pageInfo;
    private ArrayList<PlaylistItemDetails> items;

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ArrayList<PlaylistItemDetails> getItems() {
        return items;
    }

    /**
     * The list is stored and returned as the same reference, so changes made through getItems show
     * up in this response.
     */
    public void setItems(ArrayList<PlaylistItemDetails> items) {
        this.items = items;
    }
}
