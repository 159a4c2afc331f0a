// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the app's player
// settings (context, cache size, audio focus, log paths).
package com.huawei.hms.audiokit.player.manager;

import android.content.Context;

public class HwAudioPlayerConfig {
    private Context context;
    private long playCacheSize;
    private boolean handleAudioFocus = true;
    private String debugPath;
    private String releasePath;
    private boolean debugMode;

    public HwAudioPlayerConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public long getPlayCacheSize() {
        return playCacheSize;
    }

    public boolean isHandleAudioFocus() {
        return handleAudioFocus;
    }

    public String getDebugPath() {
        return debugPath;
    }

    public String getReleasePath() {
        return releasePath;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
