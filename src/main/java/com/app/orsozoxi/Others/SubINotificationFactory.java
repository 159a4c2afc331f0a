/*
 * Implements the HMS audio kit's notification factory. On each call, createNotification updates
 * the listen button and builds a new notification from the passed config. The play state and the
 * played item come from that config. A null config gives the app name as title, a play icon on the
 * button and a notification that is not ongoing. Tapping the notification brings the Bible reader
 * to the front as a single top activity.
 */
package com.app.orsozoxi.Others;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.Button;

import com.app.orsozoxi.MainActivity_Bible;
import com.app.orsozoxi.R;
import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.api.config.NotificationConfig;
import com.huawei.hms.audiokit.player.manager.HwAudioManager;
import com.huawei.hms.audiokit.player.manager.INotificationFactory;

/**
 * Builds the playback notification of the HMS audio path of the Bible reader: the title of the
 * chapter being played, opening the reader when tapped. It also shows the play state on the
 * reader's listen button.
 */
public class SubINotificationFactory implements INotificationFactory {

    /**
     * Every call uses this id, so repeated creation on Android 8+ keeps a single channel.
     */
    private static final String CHANNEL_ID = "bible_audio";

    private final Application application;
    private final HwAudioManager manager;
    private final Button listenButton;

    public SubINotificationFactory(Application application, HwAudioManager manager, Button listenButton) {
        this.application = application;
        this.manager = manager;
        this.listenButton = listenButton;
    }

    @Override
    public Notification createNotification(NotificationConfig config) {
        HwAudioPlayItem item = config == null ? null : config.getPlayItem();
        // Declared final so the posted Runnable can read it; a null config counts as not playing.
        final boolean playing = config != null && config.isPlaying();
        if (listenButton != null) {
            // post queues the background change on the button's UI thread, where views must be
            // changed.
            listenButton.post(new Runnable() {
                @Override
                public void run() {
                    listenButton.setBackgroundResource(playing ? R.drawable.btn_pauseheader : R.drawable.btn_playheader);
                }
            });
        }
        Notification.Builder builder;
        // Notification channels exist from Android 8 (O); older versions use the builder without a
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) application.getSystemService(Application.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    application.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(application, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(application);
        }
        Intent open = new Intent(application, MainActivity_Bible.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12; FLAG_UPDATE_CURRENT
        // updates the existing pending intent with request code 0 instead of making another.
        PendingIntent content = PendingIntent.getActivity(application, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing only while playing, so the user can swipe it away once playback is paused.
        return builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(item != null ? item.getAudioTitle() : application.getString(R.string.app_name))
                .setContentIntent(content)
                .setOngoing(playing)
                .build();
    }
}
