// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here):
// the engine's player status callbacks.
// Binder-shaped like the kit's interfaces; this stand-in is in-process only, so Stub.asInterface
// returns the local object and null for a binder from another process.
package com.huawei.hms.api.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.api.bean.HwAudioPlayItem;

import java.util.List;

public interface WiseAudioStatusListener extends IInterface {
    void onBufferProgress(int percent) throws RemoteException;

    void onPlayCompleted(boolean isAllCompleted) throws RemoteException;

    void onPlayError(int what, boolean occurInternal) throws RemoteException;

    void onPlayProgress(long curPos, long totalDuration) throws RemoteException;

    void onPlayStateChange(boolean isPlaying, boolean isBuffering) throws RemoteException;

    void onQueueChanged(List<HwAudioPlayItem> queueItems) throws RemoteException;

    void onSongChange(HwAudioPlayItem audio) throws RemoteException;

    abstract class Stub extends Binder implements WiseAudioStatusListener {
        private static final String DESCRIPTOR = "com.huawei.hms.api.listener.WiseAudioStatusListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static WiseAudioStatusListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof WiseAudioStatusListener ? (WiseAudioStatusListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
