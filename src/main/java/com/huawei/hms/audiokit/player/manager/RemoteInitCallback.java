/*
 * Turns the outcome of remote initialization into a result for the app's HwAudioConfigCallBack. An
 * error code is passed straight through. On success the remote creator is asked to build the audio
 * manager from the config's wrapped context and its converted config, and a new HwAudioManagerImpl
 * is then handed to the callback.
 */
package com.huawei.hms.audiokit.player.manager;

import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.api.IRemoteCreator;
import com.huawei.hms.audiokit.RemoteCreatorHolder;
import com.huawei.hms.audiokit.player.callback.HwAudioConfigCallBack;
import com.huawei.hms.audiokit.player.callback.InitResultCallback;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

final class RemoteInitCallback implements InitResultCallback {
    final HwAudioPlayerConfig config;

    final HwAudioConfigCallBack callBack;

    RemoteInitCallback(HwAudioPlayerConfig config, HwAudioConfigCallBack callBack) {
        this.config = config;
        this.callBack = callBack;
    }

    @Override
    public void onError(int errCode) {
        Log.e("HwAudioManagerFactory", "initRemote error:" + errCode);
        callBack.onError(errCode);
    }

    @Override
    public void onSuccess() {
        try {
            IRemoteCreator creator = RemoteCreatorHolder.getRemoteCreator();
            if (creator != null) {
                // This runs before the local HwAudioManagerImpl is built, so onSuccess fires only
                // after this remote call returns without a RemoteException.
                creator.createHwAudioManager(ObjectWrapper.wrap(config.getContext()),
                        HwAudioManagerFactory.toWiseConfig(config));
                HwAudioManagerImpl manager = new HwAudioManagerImpl();
                callBack.onSuccess(manager);
            } else {
                Log.w("HwAudioManagerFactory", "RemoteCreator is null");
                // A missing creator and a failed remote call both report 2010004, so the callback
                // receives the same code for either case.
                callBack.onError(2010004);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioManagerFactory", "createHwAudioManager err");
            callBack.onError(2010004);
        }
    }
}
