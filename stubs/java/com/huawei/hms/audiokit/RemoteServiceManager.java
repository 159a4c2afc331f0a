// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): connects to the audio
// engine of HMS Core. There is no HMS Core engine here: the connection succeeds only when an engine
// entry object has been put in RemoteCreatorHolder; otherwise the callback gets the error code
// the factory uses for a missing engine (2010004) and false is returned.
package com.huawei.hms.audiokit;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.api.IRemoteCreator;
import com.huawei.hms.audiokit.player.callback.InitResultCallback;

public final class RemoteServiceManager {
    private static final int ERROR_NO_ENGINE = 2010004;

    private RemoteServiceManager() {
    }

    public static boolean bindService(Context context, InitResultCallback callback) {
        if (context == null || RemoteCreatorHolder.getRemoteCreator() == null) {
            Log.w("RemoteServiceManager", "no audio engine to bind");
            if (callback != null) {
                callback.onError(ERROR_NO_ENGINE);
            }
            return false;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        return true;
    }

    public static IRemoteCreator getRemoteCreator() {
        return RemoteCreatorHolder.getRemoteCreator();
    }
}
