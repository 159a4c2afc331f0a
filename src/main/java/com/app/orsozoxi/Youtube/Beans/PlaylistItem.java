package com.app.orsozoxi.Youtube.Beans;

/** One playlist of a channel: its id and its snippet (title in channelTitle, thumbnails). */
public class PlaylistItem {
    private String id;
    private PlaylistSnippetItemDetails snippet;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PlaylistSnippetItemDetails getSnippet() {
        return snippet;
    }

    public void setSnippet(PlaylistSnippetItemDetails snippet) {
        this.snippet = snippet;
    }
}
