// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): what the engine
// hands to the app's notification factory: the current track and whether it is playing.
package com.huawei.hms.api.config;

import com.huawei.hms.api.bean.HwAudioPlayItem;

public class NotificationConfig {
    private final HwAudioPlayItem playItem;
    private final boolean playing;

    public NotificationConfig(HwAudioPlayItem playItem, boolean playing) {
        this.playItem = playItem;
        this.playing = playing;
    }

    public HwAudioPlayItem getPlayItem() {
        return playItem;
    }

    public boolean isPlaying() {
        return playing;
    }
}
