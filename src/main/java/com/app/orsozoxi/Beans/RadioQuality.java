package com.app.orsozoxi.Beans;

/** The chosen radio stream bitrate in kbps (24 or 64). */
public class RadioQuality {
    private int quality;

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
