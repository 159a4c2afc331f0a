// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the app's player
// status listener.
package com.huawei.hms.audiokit.player.manager;

import com.huawei.hms.api.bean.HwAudioPlayItem;

import java.util.List;

public interface HwAudioStatusListener {
    void onBufferProgress(int percent);

    void onPlayCompleted(boolean isAllCompleted);

    void onPlayError(int what, boolean occurInternal);

    void onPlayProgress(long curPos, long totalDuration);

    void onPlayStateChange(boolean isPlaying, boolean isBuffering);

    void onQueueChanged(List<HwAudioPlayItem> queueItems);

    void onSongChange(HwAudioPlayItem audio);
}
