package com.app.orsozoxi.Alarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * One stored alarm: a name, a time of day, the week days it repeats on, a tone path ("" means
 * silent), vibration and an on/off state.
 */
public class Alarm {

    /** Week days in the order the app lists them; each knows its java.util.Calendar value. */
    public enum Day {
        MONDAY(Calendar.MONDAY), TUESDAY(Calendar.TUESDAY), WEDNESDAY(Calendar.WEDNESDAY),
        THURSDAY(Calendar.THURSDAY), FRIDAY(Calendar.FRIDAY), SATURDAY(Calendar.SATURDAY),
        SUNDAY(Calendar.SUNDAY);

        private final int calendarDay;

        Day(int calendarDay) {
            this.calendarDay = calendarDay;
        }

        public int getCalendarDay() {
            return calendarDay;
        }
    }

    private int id;
    private boolean alarmActive = true;
    private Calendar alarmTime = Calendar.getInstance();
    private Day[] days = Day.values();
    private String alarmTonePath = "";
    private boolean vibrate = true;
    private String alarmName = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getAlarmActive() {
        return alarmActive;
    }

    public void setAlarmActive(boolean alarmActive) {
        this.alarmActive = alarmActive;
    }

    public Calendar getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(Calendar alarmTime) {
        this.alarmTime = alarmTime;
    }

    public Day[] getDays() {
        return days;
    }

    public void setDays(Day[] days) {
        this.days = days;
    }

    public String getAlarmTonePath() {
        return alarmTonePath;
    }

    public void setAlarmTonePath(String alarmTonePath) {
        this.alarmTonePath = alarmTonePath;
    }

    public boolean getVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /** "HH:mm" of the alarm time. */
    public String getAlarmTimeString() {
        return String.format("%02d:%02d", alarmTime.get(Calendar.HOUR_OF_DAY),
                alarmTime.get(Calendar.MINUTE));
    }

    /** Day names joined by commas, as stored in the database. */
    public String getDaysString() {
        StringBuilder sb = new StringBuilder();
        for (Day day : days) {
            if (sb.length() > 0)
                sb.append(',');
            sb.append(day.name());
        }
        return sb.toString();
    }

    public void setDaysString(String daysString) {
        List<Day> list = new ArrayList<>();
        if (daysString != null && !daysString.isEmpty()) {
            for (String name : daysString.split(","))
                list.add(Day.valueOf(name));
        }
        days = list.toArray(new Day[0]);
    }

    /**
     * The first moment strictly after now at the alarm's hour and minute that falls on one of its
     * days, or null when it has no days.
     */
    public Calendar getNextAlarmTime(Calendar now) {
        if (days.length == 0)
            return null;
        List<Integer> weekDays = new ArrayList<>();
        for (Day day : days)
            weekDays.add(day.getCalendarDay());
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, alarmTime.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, alarmTime.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(now))
            next.add(Calendar.DAY_OF_MONTH, 1);
        while (!weekDays.contains(next.get(Calendar.DAY_OF_WEEK)))
            next.add(Calendar.DAY_OF_MONTH, 1);
        return next;
    }

    @Override
    public String toString() {
        return alarmName + " " + getAlarmTimeString() + " " + Arrays.toString(days);
    }
}
