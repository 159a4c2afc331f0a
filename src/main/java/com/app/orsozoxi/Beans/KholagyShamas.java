package com.app.orsozoxi.Beans;

/**
 * One feast of the feast list: the name shown and the index sheet (under kholagy/) it opens.
 */
public class KholagyShamas {

    private String displayName;
    private String fileName;

    public KholagyShamas() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
