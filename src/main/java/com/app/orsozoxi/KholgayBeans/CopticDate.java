package com.app.orsozoxi.KholgayBeans;

/** A Coptic date picked by the user (month 1 = Thout ... 13 = Nasie). */
public class CopticDate {
    private final int day;
    private final int month;
    private final int year;

    public CopticDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
