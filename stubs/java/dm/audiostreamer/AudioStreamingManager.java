// Stand-in for DMAudioStreamer's dm.audiostreamer.AudioStreamingManager (not served by the
// registry): one process-wide player that streams a MediaMetaData's URL with
// android.media.MediaPlayer, reports its state and position to one subscribed callback and, when
// asked, shows a notification that opens the given PendingIntent while audio plays.
package dm.audiostreamer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

public class AudioStreamingManager {
    private static final String CHANNEL = "audio_streamer";
    private static final int NOTIFICATION_ID = 4711;
    private static AudioStreamingManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private MediaMetaData current;
    private CurrentSessionCallback callback;
    private PendingIntent pendingIntent;
    private boolean showNotification;
    private boolean preparing;
    private boolean prepared;

    private final Runnable seekBarUpdate = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                if (callback != null) callback.currentSeekBarPosition(player.getCurrentPosition());
                handler.postDelayed(this, 1000);
            }
        }
    };

    private AudioStreamingManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioStreamingManager getInstance(Context context) {
        if (instance == null) instance = new AudioStreamingManager(context);
        return instance;
    }

    /** Only one item is ever queued here, so the setting is accepted and not used. */
    public void setPlayMultiple(boolean playMultiple) {
    }

    public void setShowPlayerNotification(boolean show) {
        this.showNotification = show;
    }

    public void setPendingIntentAct(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public MediaMetaData getCurrentAudio() {
        return current;
    }

    /** True while the item is being prepared or plays. */
    public boolean isPlaying() {
        return preparing || (player != null && prepared && player.isPlaying());
    }

    /** Resumes the current item, or starts streaming another one. */
    public void onPlay(MediaMetaData item) {
        if (item == null) return;
        if (player != null && current != null && item.getMediaUrl() != null
                && item.getMediaUrl().equals(current.getMediaUrl()) && (prepared || preparing)) {
            if (prepared) {
                player.start();
                playing();
            }
            return;
        }
        current = item;
        release();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            preparing = false;
            prepared = true;
            mp.start();
            playing();
        });
        // On completion this stub only reports playSongComplete and STATE_STOPPED, and it stays on
        // the finished item. The library, with setPlayMultiple(true), goes on to the next item of
        // its list.
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(seekBarUpdate);
            cancelNotification();
            if (callback != null) {
                callback.playSongComplete();
                callback.updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            preparing = false;
            prepared = false;
            cancelNotification();
            if (callback != null) callback.updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
            return true;
        });
        try {
            player.setDataSource(item.getMediaUrl());
            preparing = true;
            player.prepareAsync();
            if (callback != null) callback.updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING);
        } catch (Exception e) {
            e.printStackTrace();
            release();
            if (callback != null) callback.updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
        }
    }

    public void onPause() {
        if (player != null && prepared && player.isPlaying()) player.pause();
        if (preparing) release();
        handler.removeCallbacks(seekBarUpdate);
        cancelNotification();
        if (callback != null) callback.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
    }

    public void onStop() {
        release();
        cancelNotification();
        if (callback != null) callback.updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
    }

    /** Forgets the current item. */
    public void clearList() {
        current = null;
    }

    /** Moves to a position in milliseconds. */
    public void onSeekTo(long position) {
        if (player != null && prepared) player.seekTo((int) position);
    }

    /** Reports the position to the callback every second while audio plays. */
    public void scheduleSeekBarUpdate() {
        handler.removeCallbacks(seekBarUpdate);
        handler.post(seekBarUpdate);
    }

    public void subscribesCallBack(CurrentSessionCallback callback) {
        this.callback = callback;
    }

    public void unSubscribeCallBack() {
        this.callback = null;
    }

    private void playing() {
        if (callback != null) callback.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
        scheduleSeekBarUpdate();
        if (showNotification) showNotification();
    }

    private void release() {
        handler.removeCallbacks(seekBarUpdate);
        if (player != null) {
            player.release();
            player = null;
        }
        preparing = false;
        prepared = false;
    }

    /**
     * This stub's notification shows only the item's title and the app icon, and opens
     * pendingIntent when tapped; it has no playback buttons. The library's own player notification
     * carries playback controls.
     */
    private void showNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Audio", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(current.getMediaTitle())
                .setOngoing(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private void cancelNotification() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
