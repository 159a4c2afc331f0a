// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here):
// the engine's cache and notification settings.
// Binder-shaped like the kit's interfaces; this stand-in is in-process only, so Stub.asInterface
// returns the local object and null for a binder from another process.
package com.huawei.hms.api.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.audiokit.player.manager.NotificationFactoryAdapter;

public interface WiseAudioConfigManager extends IInterface {
    void clearPlayCache() throws RemoteException;

    void continueToDownloadIfNeed() throws RemoteException;

    long getPlayCacheSize() throws RemoteException;

    long getUsedCacheSize() throws RemoteException;

    void setNotificationFactory(NotificationFactoryAdapter factory) throws RemoteException;

    void setPlayCacheSize(long size) throws RemoteException;

    void setSaveQueue(boolean saveQueue) throws RemoteException;

    void setSessionState(boolean active) throws RemoteException;

    void stopDownload() throws RemoteException;

    abstract class Stub extends Binder implements WiseAudioConfigManager {
        private static final String DESCRIPTOR = "com.huawei.hms.api.manager.WiseAudioConfigManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static WiseAudioConfigManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof WiseAudioConfigManager ? (WiseAudioConfigManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
