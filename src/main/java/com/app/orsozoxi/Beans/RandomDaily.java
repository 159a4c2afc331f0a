package com.app.orsozoxi.Beans;

/** Marks the daily-message alarm that was set up, by its hour. */
public class RandomDaily {
    private int hours;
    private int minutes;

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
