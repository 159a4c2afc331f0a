/*
 * Data holder for a single thumbnail URL string.
 */
package com.app.orsozoxi.Youtube.Beans;

/** One thumbnail image. */
public class ThumbItem {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
