// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): result of binding
// to the audio engine.
package com.huawei.hms.audiokit.player.callback;

public interface InitResultCallback {
    void onSuccess();

    void onError(int errorCode);
}
