package com.app.orsozoxi.Youtube.Beans;

/** The video a playlist item points to. */
public class Resource {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
