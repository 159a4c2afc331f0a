// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the app's handle
// on the audio kit (implemented by the carried HwAudioManagerImpl).
package com.huawei.hms.audiokit.player.manager;

import android.os.RemoteException;

public interface HwAudioManager {
    void addPlayerStatusListener(HwAudioStatusListener listener) throws RemoteException;

    void removePlayerStatusListener(HwAudioStatusListener listener) throws RemoteException;

    HwAudioConfigManager getConfigManager();

    HwAudioEffectManager getEffectManager();

    HwAudioPlayerManager getPlayerManager();

    HwAudioQueueManager getQueueManager();
}
