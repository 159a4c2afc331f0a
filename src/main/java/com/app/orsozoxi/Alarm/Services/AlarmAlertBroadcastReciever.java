/*
 * Handles the alarm broadcast: it initialises Database, reads the alarm id from the extra and,
 * only for an existing active alarm, posts a notification and plays its tone. Whatever the
 * outcome, it then calls scheduleNextAlarm, because each AlarmManager.set fires only once and the
 * chain continues only through this call. Android keeps a notification channel's vibration
 * settings from the channel's first creation, so vibrating and silent alarms use separate channel
 * ids.
 */
package com.app.orsozoxi.Alarm.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.app.orsozoxi.Alarm.Alarm;
import com.app.orsozoxi.Alarm.Database.Database;
import com.app.orsozoxi.R;

/**
 * Fired by AlarmManager at an alarm's time: posts a notification with the alarm's name that opens
 * the app, plays its tone (none when the path is empty) and vibrates when asked, then schedules the
 * next alarm.
 */
public class AlarmAlertBroadcastReciever extends BroadcastReceiver {

    static final String CHANNEL_VIBRATE = "alarm_vibrate_01";
    static final String CHANNEL_SILENT = "alarm_silent_01";
    /**
     * Standard vibration pattern: no wait, then 1000 ms on, 500 ms off and 1000 ms on.
     */
    private static final long[] VIBRATION = {0, 1000, 500, 1000};

    @Override
    public void onReceive(Context context, Intent intent) {
        Database.init(context);
        // A missing extra gives -1, which no row has, so nothing alerts but rescheduling still
        // happens.
        Alarm alarm = Database.getAlarm(intent.getIntExtra(AlarmServiceBroadcastReciever.EXTRA_ALARM_ID, -1));
        // An alarm switched off after it was scheduled is skipped here.
        if (alarm != null && alarm.getAlarmActive()) {
            notifyAlarm(context, alarm);
            if (!alarm.getAlarmTonePath().isEmpty()) {
                Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(alarm.getAlarmTonePath()));
                // RingtoneManager.getRingtone returns null for a URI it cannot load.
                if (ringtone != null)
                    ringtone.play();
            }
        }
        AlarmServiceBroadcastReciever.scheduleNextAlarm(context);
    }

    private static void notifyAlarm(Context context, Alarm alarm) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = alarm.getVibrate() ? CHANNEL_VIBRATE : CHANNEL_SILENT;
        // Channels exist only from API 26; older systems use the builder's priority and vibration
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.alarm_channel), NotificationManager.IMPORTANCE_HIGH);
            // The tone is the alarm's own and is played by the receiver, so the channel is silent.
            channel.setSound(null, null);
            channel.enableVibration(alarm.getVibrate());
            if (alarm.getVibrate())
                channel.setVibrationPattern(VIBRATION);
            manager.createNotificationChannel(channel);
        }

        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using the alarm id as the request code gives each alarm its own PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, alarm.getId(), open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(alarm.getAlarmName())
                .setContentText(context.getString(R.string.alarm_open_app))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent);
        if (alarm.getVibrate())
            builder.setVibrate(VIBRATION);
        Notification notification = builder.build();
        // The tag "alarm" plus the id means a repeat of the same alarm replaces its earlier
        // notification.
        manager.notify("alarm", alarm.getId(), notification);
    }
}
