/*
 * Receives player status events as a binder stub and relays each one unchanged to the wrapped
 * HwAudioStatusListener. Its identity is tied to that listener: hashCode returns the listener's
 * hash, and equals compares the argument with the listener itself.
 */
package com.huawei.hms.audiokit.player.manager;

import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.api.listener.WiseAudioStatusListener;

import java.util.List;

class StatusListenerStub extends WiseAudioStatusListener.Stub {

    /**
     * Every event method calls this without a null check, so a non-null listener is expected
     * whenever events arrive.
     */
    private HwAudioStatusListener listener;

    StatusListenerStub(HwAudioStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBufferProgress(int percent) throws RemoteException {
        listener.onBufferProgress(percent);
    }

    @Override
    public void onPlayCompleted(boolean isAllCompleted) throws RemoteException {
        listener.onPlayCompleted(isAllCompleted);
    }

    @Override
    public void onPlayError(int what, boolean occurInternal) throws RemoteException {
        listener.onPlayError(what, occurInternal);
    }

    @Override
    public void onPlayProgress(long curPos, long totalDuration) throws RemoteException {
        listener.onPlayProgress(curPos, totalDuration);
    }

    @Override
    public void onPlayStateChange(boolean isPlaying, boolean isBuffering) throws RemoteException {
        listener.onPlayStateChange(isPlaying, isBuffering);
    }

    @Override
    public void onQueueChanged(List<HwAudioPlayItem> queueItems) throws RemoteException {
        listener.onQueueChanged(queueItems);
    }

    @Override
    public void onSongChange(HwAudioPlayItem audio) throws RemoteException {
        listener.onSongChange(audio);
    }

    @Override
    public IBinder asBinder() {
        // The Stub is itself a Binder, so this object is what crosses the process boundary.
        return this;
    }

    @Override
    public int hashCode() {
        return listener != null ? listener.hashCode() : super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // A stub is equal to any object the wrapped listener considers equal to itself, such as
        // the raw listener instance.
        return listener != null ? listener.equals(obj) : super.equals(obj);
    }
}
