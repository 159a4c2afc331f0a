package com.app.orsozoxi.Beans;

/**
 * A saint of the older saints preference (SaintPrefs); the selection screen now stores
 * saints.NewSaints instead.
 */
public class Saints {

    public Saints() {
    }
}
