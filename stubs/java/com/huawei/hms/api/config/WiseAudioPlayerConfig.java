// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the player settings
// passed to the engine (chained setters).
package com.huawei.hms.api.config;

public class WiseAudioPlayerConfig {
    /**
     * The setters only store values in this stub. No getter exposes them, so nothing reads them
     * back.
     */
    private long playCacheSize;
    private boolean handleAudioFocus;
    private String debugPath;
    private String releasePath;
    private boolean debugMode;
    private int sdkLevel;

    public WiseAudioPlayerConfig setPlayCacheSize(long playCacheSize) {
        this.playCacheSize = playCacheSize;
        return this;
    }

    public WiseAudioPlayerConfig setHandleAudioFocus(boolean handleAudioFocus) {
        this.handleAudioFocus = handleAudioFocus;
        return this;
    }

    public WiseAudioPlayerConfig setDebugPath(String debugPath) {
        this.debugPath = debugPath;
        return this;
    }

    public WiseAudioPlayerConfig setReleasePath(String releasePath) {
        this.releasePath = releasePath;
        return this;
    }

    public WiseAudioPlayerConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public WiseAudioPlayerConfig setSdklevel(int sdkLevel) {
        this.sdkLevel = sdkLevel;
        return this;
    }
}
