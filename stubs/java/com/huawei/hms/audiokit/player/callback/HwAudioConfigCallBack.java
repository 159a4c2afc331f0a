// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): result of
// HwAudioManagerFactory.createHwAudioManager.
package com.huawei.hms.audiokit.player.callback;

import com.huawei.hms.audiokit.player.manager.HwAudioManager;

public interface HwAudioConfigCallBack {
    void onSuccess(HwAudioManager manager);

    void onError(int errorCode);
}
