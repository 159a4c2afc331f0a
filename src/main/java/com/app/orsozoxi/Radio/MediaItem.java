package com.app.orsozoxi.Radio;

/** One playable entry of the radio: a station stream with its display texts. */
public class MediaItem {
    private String title;
    private String artist;
    private String album;
    private String path;

    public MediaItem(String title, String artist, String album, String path) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    /** The now-playing text scraped from the station's status page goes here. */
    public void setAlbum(String album) {
        this.album = album;
    }

    /** The stream URL. */
    public String getPath() {
        return path;
    }
}
