package com.app.orsozoxi.Radio;

import android.os.Handler;

import java.util.ArrayList;

/** The radio player's shared state between the screen, Controls and SongService. */
public class PlayerConstants {
    /** The playable entries; SongService fills it when it starts. */
    public static ArrayList<MediaItem> SONGS_LIST = new ArrayList<>();
    /** Index into SONGS_LIST of the entry being played. */
    public static int SONG_NUMBER = 0;
    public static boolean SONG_PAUSED = true;
    /** SongService's handler: a message plays SONGS_LIST[SONG_NUMBER] from the start. */
    public static Handler SONG_CHANGE_HANDLER;
    /** SongService's handler: msg.obj "play" resumes, "pause" pauses. */
    public static Handler PLAY_PAUSE_HANDLER;
    /** The screen's handler: msg.obj is Integer[]{elapsed ms, duration ms, buffered percent}. */
    public static Handler PROGRESSBAR_HANDLER;
}
