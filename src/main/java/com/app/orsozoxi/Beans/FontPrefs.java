/*
 * Holds one font size, which is 0 until setFontSize is called.
 */
package com.app.orsozoxi.Beans;

public class FontPrefs {
    private int fontSize;

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
