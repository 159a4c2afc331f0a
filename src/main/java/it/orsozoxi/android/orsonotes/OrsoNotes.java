package it.orsozoxi.android.orsonotes;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/** Application base of the notes module, which the app's own Application class extends. */
public class OrsoNotes extends Application {

    public boolean isDebugBuild() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
