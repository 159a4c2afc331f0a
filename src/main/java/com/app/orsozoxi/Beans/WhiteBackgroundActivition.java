/*
 * Holds one flag choosing a white background; it is false until setWhiteBackground(true) is
 * called.
 */
package com.app.orsozoxi.Beans;

public class WhiteBackgroundActivition {
    private boolean whiteBackground;

    public boolean isWhiteBackground() {
        return whiteBackground;
    }

    public void setWhiteBackground(boolean whiteBackground) {
        this.whiteBackground = whiteBackground;
    }
}
