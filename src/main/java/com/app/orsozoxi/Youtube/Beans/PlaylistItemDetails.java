/*
 * Data holder for one playlist entry. FullscreenDemoActivity reaches the video to play through
 * getSnippet().getResourceId().getVideoId().
 */
package com.app.orsozoxi.Youtube.Beans;

/** One video entry of a playlist (a playlistItem): its id and its snippet. */
public class PlaylistItemDetails {
    private String kind;
    private String etag;
    private String id;
    private PlaylistSnippetItemDetails snippet;

    /**
     * kind and etag have setters only, so nothing reads them back.
     */
    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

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
