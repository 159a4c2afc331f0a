// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the entry object
// of the audio engine inside HMS Core. Only the members the carried files call.
package com.huawei.hms.api;

import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.api.config.WiseAudioPlayerConfig;
import com.huawei.hms.api.manager.WiseAudioManagerImpl;
import com.huawei.hms.feature.dynamic.IObjectWrapper;

public interface IRemoteCreator extends IInterface {
    void createHwAudioManager(IObjectWrapper context, WiseAudioPlayerConfig config) throws RemoteException;

    WiseAudioManagerImpl getManager() throws RemoteException;
}
