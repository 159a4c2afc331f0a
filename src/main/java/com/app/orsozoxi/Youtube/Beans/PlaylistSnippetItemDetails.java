/*
 * Snippet type shared by playlists and playlist entries. Only channelTitle, thumbnails and
 * resourceId have getters; channelId, title and description can only be set.
 */
package com.app.orsozoxi.Youtube.Beans;

/** The snippet of a playlist or playlist item: texts, thumbnails and the video it points to. */
public class PlaylistSnippetItemDetails {
    private String channelId;
    private String title;
    private String channelTitle;
    private String description;
    private Thumbnails thumbnails;
    private Resource resourceId;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * MainActivityYoutube.parse stores a playlist's title here, so for those objects this returns
     * the title, not a channel name.
     */
    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * MainActivityYoutube.parse never sets this, so it stays null on playlist snippets.
     */
    public Resource getResourceId() {
        return resourceId;
    }

    public void setResourceId(Resource resourceId) {
        this.resourceId = resourceId;
    }
}
