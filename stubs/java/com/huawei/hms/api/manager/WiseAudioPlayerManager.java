// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here):
// the engine's player.
// Binder-shaped like the kit's interfaces; this stand-in is in-process only, so Stub.asInterface
// returns the local object and null for a binder from another process.
package com.huawei.hms.api.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.api.bean.HwAudioPlayItem;

import java.util.List;

/**
 * Player-control interface whose nested Stub registers itself under its descriptor and hands back
 * the local object from asInterface; Stub overrides no onTransact, so unlike an AIDL-generated
 * stub it answers none of these methods when they arrive as a Binder transaction.
 */
public interface WiseAudioPlayerManager extends IInterface {
    void cancelNotification() throws RemoteException;

    int getBufferPercent() throws RemoteException;

    long getDuration() throws RemoteException;

    long getOffsetTime() throws RemoteException;

    int getPlayMode() throws RemoteException;

    float getPlaySpeed() throws RemoteException;

    boolean isBuffering() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void playByPosition(int position) throws RemoteException;

    void playByPositionAndOffsetTime(int position, int offsetTime) throws RemoteException;

    void playList(List<HwAudioPlayItem> list, int position, int playMode) throws RemoteException;

    void playNext() throws RemoteException;

    void playPre() throws RemoteException;

    void seekTo(int position) throws RemoteException;

    void setPlayMode(int playMode) throws RemoteException;

    void setPlaySpeed(float speed) throws RemoteException;

    void setVolume(float volume) throws RemoteException;

    void stop() throws RemoteException;

    abstract class Stub extends Binder implements WiseAudioPlayerManager {
        private static final String DESCRIPTOR = "com.huawei.hms.api.manager.WiseAudioPlayerManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static WiseAudioPlayerManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof WiseAudioPlayerManager ? (WiseAudioPlayerManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
