package com.app.orsozoxi.Others;

import android.content.Context;
import android.widget.Toast;

/** Small helpers of the radio and YouTube screens. */
public class Util {

    /** Whether the device reports a connected network (the same test as ConnectionDetector). */
    public static boolean hasConnection(Context context) {
        return new ConnectionDetector(context).isConnectingToInternet();
    }

    public static void showToast(Context context, int stringRes) {
        Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
    }
}
