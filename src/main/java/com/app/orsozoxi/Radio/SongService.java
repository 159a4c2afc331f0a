/*
 * Each start rebuilds both control handlers and calls play(), which first discards any earlier
 * MediaPlayer through release() and then prepares a new one asynchronously. The progress runnable
 * runs on a main-looper handler and posts itself again only while a prepared player exists.
 * SONG_PAUSED decides whether a prepared stream starts sounding. A stop intent or a player error
 * ends in stopSelf, and onDestroy then releases the player and clears the shared handlers.
 */
package com.app.orsozoxi.Radio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.app.orsozoxi.NewRadioActivity;
import com.app.orsozoxi.R;

/**
 * Plays the radio stream in the foreground. Started with the extra "quality" (kbps) it fills
 * PlayerConstants.SONGS_LIST when empty and plays SONGS_LIST[SONG_NUMBER]; the action
 * "STOP_ACTION" stops playback and the service. While it runs, Controls reach it through
 * SONG_CHANGE_HANDLER and PLAY_PAUSE_HANDLER, and it posts the progress to PROGRESSBAR_HANDLER
 * every second.
 */
public class SongService extends Service {
    public static final String STOP_ACTION = "STOP_ACTION";
    private static final String CHANNEL = "radio";
    /**
     * Every start uses this one id for startForeground, so a later start replaces the notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 5024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * False until the prepared callback runs; position, duration and play/pause are used only
     * while it is true.
     */
    private boolean prepared;
    private int bufferPercent;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // With no player, or one not yet prepared, the runnable does not post itself again, so
            // the one-second loop stops.
            if (player != null && prepared) {
                Handler screen = PlayerConstants.PROGRESSBAR_HANDLER;
                if (screen != null) {
                    // Example: 65 s into a 180 s stream with 40 % buffered sends {65000, 180000,
                    // 40}.
                    screen.sendMessage(screen.obtainMessage(0, new Integer[]{
                            player.getCurrentPosition(), player.getDuration(), bufferPercent}));
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A stop only marks playback paused and asks the service to stop; the player is released
        // in onDestroy.
        if (intent != null && STOP_ACTION.equals(intent.getAction())) {
            PlayerConstants.SONG_PAUSED = true;
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // The quality only matters while the list is still empty; a list filled on an earlier
        // start keeps its URL.
        int quality = intent != null ? intent.getIntExtra("quality", 64) : 64;
        if (PlayerConstants.SONGS_LIST.isEmpty()) {
            PlayerConstants.SONGS_LIST = UtilFunctions.listOfSongs(this, quality);
        }
        // Clamps a stale index so the get calls in notification() and play() stay in range.
        if (PlayerConstants.SONG_NUMBER >= PlayerConstants.SONGS_LIST.size()) {
            PlayerConstants.SONG_NUMBER = 0;
        }
        // Must follow the list fill, since notification() reads the current entry's title and
        // artist.
        startForeground(NOTIFICATION_ID, notification());
        PlayerConstants.SONG_CHANGE_HANDLER = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any message restarts the current entry, whatever it carries.
                play();
            }
        };
        PlayerConstants.PLAY_PAUSE_HANDLER = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages that arrive before preparation are dropped, not queued.
                if (player == null || !prepared) return;
                if ("play".equals(msg.obj)) {
                    player.start();
                    handler.post(progress);
                } else if ("pause".equals(msg.obj)) {
                    player.pause();
                }
            }
        };
        play();
        return START_NOT_STICKY;
    }

    /** Streams SONGS_LIST[SONG_NUMBER] from the start. */
    private void play() {
        // The previous player and pending progress posts go first, so one stream plays at a time.
        release();
        MediaItem item = PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER);
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // While paused, the prepared stream stays silent until a "play" message arrives.
            if (!PlayerConstants.SONG_PAUSED) mp.start();
            NewRadioActivity.dismissProgress();
            handler.post(progress);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        // Returning true marks the error as handled, so no completion callback follows; the
        // service then stops.
        player.setOnErrorListener((mp, what, extra) -> {
            NewRadioActivity.dismissProgress();
            stopSelf();
            return true;
        });
        try {
            player.setDataSource(item.getPath());
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    private android.app.Notification notification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, where the notification needs one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    getString(R.string.radio_orso), NotificationManager.IMPORTANCE_LOW));
        }
        MediaItem item = PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER);
        // Tapping the notification opens the radio screen.
        PendingIntent open = PendingIntent.getActivity(this, 0,
                new Intent(this, NewRadioActivity.class), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(item.getTitle())
                .setContentText(item.getArtist())
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }

    private void release() {
        handler.removeCallbacks(progress);
        prepared = false;
        bufferPercent = 0;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        // Cleared so senders find null instead of a handler of a stopped service.
        PlayerConstants.SONG_CHANGE_HANDLER = null;
        PlayerConstants.PLAY_PAUSE_HANDLER = null;
        stopForeground(true);
        super.onDestroy();
    }
}
