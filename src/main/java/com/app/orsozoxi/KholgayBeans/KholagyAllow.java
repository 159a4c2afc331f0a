package com.app.orsozoxi.KholgayBeans;

/**
 * Whether the inaudible-prayer (sary) rows may be offered, as the last opened book set it.
 */
public class KholagyAllow {

    private static boolean allowSary;

    public static void setAllowSary(boolean allowSary) {
        KholagyAllow.allowSary = allowSary;
    }
}
