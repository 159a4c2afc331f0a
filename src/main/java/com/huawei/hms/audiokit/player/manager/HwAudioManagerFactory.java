/*
 * Validates the player configuration, stores it and the callback in static fields, checks that the
 * audio kit service is available, then binds to the remote service. With a callback, binding is
 * handed to RemoteInitCallback and the method returns at once. Without one, the remote audio
 * manager is created inline, but only if bindService reports success. Errors found before binding
 * go to the callback's onError when a callback was given and are otherwise only logged.
 * toWiseConfig converts the app-facing config for the remote side.
 */
package com.huawei.hms.audiokit.player.manager;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.api.IRemoteCreator;
import com.huawei.hms.api.config.HwAudioConfigContants;
import com.huawei.hms.api.config.WiseAudioPlayerConfig;
import com.huawei.hms.audiokit.RemoteServiceManager;
import com.huawei.hms.audiokit.player.callback.HwAudioConfigCallBack;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

public class HwAudioManagerFactory {
    /**
     * Set on every call that gets past the context checks, even when the availability check then
     * fails; null until then.
     */
    private static HwAudioConfigCallBack callback;
    private static HwAudioPlayerConfig playerConfig;

    static HwAudioConfigCallBack getCallback() {
        return callback;
    }

    /**
     * Copies cache size, focus handling, both paths and debug mode one to one, and sets SDK level
     * 7, the same constant passed to HwAudioConfigContants.setSdkLevel. The argument must be
     * non-null.
     */
    static WiseAudioPlayerConfig toWiseConfig(HwAudioPlayerConfig hwAudioPlayerConfig) {
        WiseAudioPlayerConfig wiseAudioPlayerConfig = new WiseAudioPlayerConfig();
        wiseAudioPlayerConfig.setPlayCacheSize(hwAudioPlayerConfig.getPlayCacheSize()).setHandleAudioFocus(hwAudioPlayerConfig.isHandleAudioFocus()).setDebugPath(hwAudioPlayerConfig.getDebugPath()).setReleasePath(hwAudioPlayerConfig.getReleasePath()).setDebugMode(hwAudioPlayerConfig.isDebugMode()).setSdklevel(7);
        return wiseAudioPlayerConfig;
    }

    static HwAudioPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public static void createHwAudioManager(HwAudioPlayerConfig hwAudioPlayerConfig, HwAudioConfigCallBack hwAudioConfigCallBack)
            throws IllegalArgumentException {
        Log.i("HwAudioManagerFactory", "createWiseAudioManager");
        // The only case reported with 2010007 is a null config or a config without a context.
        if (hwAudioPlayerConfig == null || hwAudioPlayerConfig.getContext() == null) {
            Log.e("HwAudioManagerFactory", "context is null");
            if (hwAudioConfigCallBack != null) {
                hwAudioConfigCallBack.onError(2010007);
            }
            return;
        }
        Context context = hwAudioPlayerConfig.getContext();
        // context is already known to be non-null, so this check in effect catches a null
        // application context, which is logged without calling the callback.
        if (context == null || context.getApplicationContext() == null) {
            Log.e("HwAudioManagerFactory", "context is null or applicationContext is null");
            return;
        }
        HwAudioConfigContants.setSdkLevel(7);
        Context applicationContext = context.getApplicationContext();
        // Replaces the caller's context with the application context, so every later getContext
        // call, including the one passed to bindService, returns it.
        hwAudioPlayerConfig.setContext(applicationContext);
        callback = hwAudioConfigCallBack;
        playerConfig = hwAudioPlayerConfig;
        // A non-zero result means the audio kit service cannot be used
        if (AudioKitAvailabilityChecker.checkAvailability(applicationContext, 50000000) != 0) {
            if (hwAudioConfigCallBack != null) {
                hwAudioConfigCallBack.onError(2010006);
            }
            return;
        }
        if (hwAudioConfigCallBack != null) {
            Log.i("HwAudioManagerFactory", "createHwAudioManager with callback");
            RemoteServiceManager.bindService(applicationContext, new RemoteInitCallback(hwAudioPlayerConfig, hwAudioConfigCallBack));
            return;
        }
        Log.i("HwAudioManagerFactory", "createHwAudioManager without callback");
        // If bindService returns false, nothing is created and nothing is reported.
        if (RemoteServiceManager.bindService(hwAudioPlayerConfig.getContext(), null)) {
            try {
                IRemoteCreator creator = RemoteServiceManager.getRemoteCreator();
                if (creator != null) {
                    creator.createHwAudioManager(ObjectWrapper.wrap(hwAudioPlayerConfig.getContext()), toWiseConfig(hwAudioPlayerConfig));
                    new HwAudioManagerImpl();
                }
            } catch (RemoteException e) {
                Log.e("HwAudioManagerFactory", "createHwAudioManager err");
            }
        }
    }
}
