package com.app.orsozoxi.Others;

import android.content.Context;

import java.io.File;

/** Folders the app writes to: shared images (FileProvider paths cover it) and downloaded PDFs. */
public class CommonUtilities {

    public static String getStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir.getAbsolutePath();
    }

    public static String getInternalPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }
}
