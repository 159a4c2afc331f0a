package com.huawei.hms.audiokit.player.manager;

import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.api.manager.WiseAudioManagerImpl;
import com.huawei.hms.audiokit.RemoteServiceManager;

/**
 * Implements HwAudioManager. The four getters return the shared config, effect, player and queue
 * wrappers, and the listener methods forward registration to the remote manager fetched in the
 * constructor. Unlike the wrappers, the listener methods do nothing when that manager is null and
 * let RemoteException reach the caller.
 */
final class HwAudioManagerImpl implements HwAudioManager {
    private WiseAudioManagerImpl wiseManager;

    HwAudioManagerImpl() {
        try {
            this.wiseManager = RemoteServiceManager.getRemoteCreator().getManager();
        } catch (RemoteException e) {
            Log.e("WiseAudioManagerImpl", "constructor RemoteException");
        }
    }

    @Override
    public void addPlayerStatusListener(HwAudioStatusListener hwAudioStatusListener) throws RemoteException {
        if (this.wiseManager != null) {
            StatusListenerStub statusListenerStub = null;
            // A fresh StatusListenerStub is built around the listener on each call; a null
            // listener is forwarded as null.
            if (hwAudioStatusListener != null) {
                statusListenerStub = new StatusListenerStub(hwAudioStatusListener);
            }
            this.wiseManager.addPlayerStatusListener(statusListenerStub);
        }
    }

    @Override
    public HwAudioConfigManager getConfigManager() {
        return HwAudioConfigManager.getInstance();
    }

    @Override
    public HwAudioEffectManager getEffectManager() {
        return HwAudioEffectManager.getInstance();
    }

    @Override
    public HwAudioPlayerManager getPlayerManager() {
        return HwAudioPlayerManager.getInstance();
    }

    @Override
    public HwAudioQueueManager getQueueManager() {
        return HwAudioQueueManager.getInstance();
    }

    @Override
    public void removePlayerStatusListener(HwAudioStatusListener hwAudioStatusListener) throws RemoteException {
        if (this.wiseManager != null) {
            StatusListenerStub statusListenerStub = null;
            if (hwAudioStatusListener != null) {
                // Builds a new StatusListenerStub in the same way as addPlayerStatusListener; a
                // null listener is forwarded as null.
                statusListenerStub = new StatusListenerStub(hwAudioStatusListener);
            }
            this.wiseManager.removePlayerStatusListener(statusListenerStub);
        }
    }
}
