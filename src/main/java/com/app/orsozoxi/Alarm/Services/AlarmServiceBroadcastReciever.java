package com.app.orsozoxi.Alarm.Services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.orsozoxi.Alarm.Alarm;
import com.app.orsozoxi.Alarm.Database.Database;

import java.util.Calendar;

/**
 * Any broadcast to this receiver (the app sends one after changing alarms) schedules the next due
 * active alarm with AlarmManager. When no alarm is active, the pending alert is cancelled.
 */
public class AlarmServiceBroadcastReciever extends BroadcastReceiver {

    static final String EXTRA_ALARM_ID = "alarm_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        scheduleNextAlarm(context);
    }

    /** Schedules the alert of the earliest next active alarm; returns that alarm or null. */
    public static Alarm scheduleNextAlarm(Context context) {
        Database.init(context);
        Calendar now = Calendar.getInstance();
        Alarm next = null;
        Calendar nextTime = null;
        for (Alarm alarm : Database.getAll()) {
            if (!alarm.getAlarmActive())
                continue;
            Calendar time = alarm.getNextAlarmTime(now);
            if (time != null && (nextTime == null || time.before(nextTime))) {
                next = alarm;
                nextTime = time;
            }
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alert = new Intent(context, AlarmAlertBroadcastReciever.class);
        if (next == null) {
            // Same request code and component as the scheduled alert, so this cancels it.
            alarmManager.cancel(PendingIntent.getBroadcast(context, 0, alert,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            return null;
        }
        alert.putExtra(EXTRA_ALARM_ID, next.getId());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alert,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime.getTimeInMillis(), pendingIntent);
        return next;
    }
}
