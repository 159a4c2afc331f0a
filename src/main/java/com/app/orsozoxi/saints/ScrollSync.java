/*
 * Holds one public static int, X, starting at zero and shared process-wide.
 */
package com.app.orsozoxi.saints;

public class ScrollSync {
    public static int X = 0;
}
