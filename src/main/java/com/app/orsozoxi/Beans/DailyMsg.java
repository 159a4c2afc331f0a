/*
 * Holds a message together with the date string it was picked on; both start null, and nothing
 * here parses the date.
 */
package com.app.orsozoxi.Beans;

/** The day's message and when it was picked. */
public class DailyMsg {
    private String dateStr;
    private String message;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
