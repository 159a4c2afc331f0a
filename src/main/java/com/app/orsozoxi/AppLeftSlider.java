package com.app.orsozoxi;

import android.app.Activity;

/** The screen whose side drawer is showing, set by each reading screen in onResume. */
public class AppLeftSlider {

    private static Activity currentActivity;

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
