package com.app.orsozoxi.Radio;

import android.content.Context;
import android.os.Handler;

/** Sends the player buttons to SongService's handlers (no effect while the service is not running). */
public class Controls {

    public static void playControl(Context context) {
        send(PlayerConstants.PLAY_PAUSE_HANDLER, "play");
    }

    public static void pauseControl(Context context) {
        send(PlayerConstants.PLAY_PAUSE_HANDLER, "pause");
    }

    public static void nextControl(Context context) {
        move(1);
    }

    public static void previousControl(Context context) {
        move(-1);
    }

    /** Steps SONG_NUMBER round the list and plays that entry. */
    private static void move(int step) {
        int size = PlayerConstants.SONGS_LIST.size();
        if (size == 0) return;
        PlayerConstants.SONG_NUMBER = ((PlayerConstants.SONG_NUMBER + step) % size + size) % size;
        PlayerConstants.SONG_PAUSED = false;
        send(PlayerConstants.SONG_CHANGE_HANDLER, null);
    }

    private static void send(Handler handler, Object what) {
        if (handler != null) handler.sendMessage(handler.obtainMessage(0, what));
    }
}
