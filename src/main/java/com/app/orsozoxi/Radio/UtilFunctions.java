package com.app.orsozoxi.Radio;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.orsozoxi.R;

import java.util.ArrayList;
import java.util.Locale;

/** Radio helpers: the station's stream entry, service state, time text and default art. */
public class UtilFunctions {
    /** The station's live stream at a bitrate in kbps: STREAM + quality + ".mp3". */
    public static final String STREAM = "https://radio.app.example:5024/live";

    public static boolean isServiceRunning(String serviceClassName, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(serviceClassName)) return true;
        }
        return false;
    }

    /** The station is the one entry: its name, the stream quality and the stream URL. */
    public static ArrayList<MediaItem> listOfSongs(Context context, int quality) {
        ArrayList<MediaItem> list = new ArrayList<>();
        list.add(new MediaItem(context.getString(R.string.radio_orso), quality + " kbps",
                context.getString(R.string.listen_now), STREAM + quality + ".mp3"));
        return list;
    }

    /** Milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String getDuration(long milliseconds) {
        long seconds = milliseconds / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%d:%02d", m, s);
    }

    public static Bitmap getDefaultAlbumArt(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
    }
}
