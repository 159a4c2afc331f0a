// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): holds the engine's
// entry object once HMS Core has handed it over (RemoteServiceManager reads the same field).
package com.huawei.hms.audiokit;

import com.huawei.hms.api.IRemoteCreator;

public final class RemoteCreatorHolder {
    private static volatile IRemoteCreator remoteCreator;

    private RemoteCreatorHolder() {
    }

    public static IRemoteCreator getRemoteCreator() {
        return remoteCreator;
    }

    public static void setRemoteCreator(IRemoteCreator creator) {
        remoteCreator = creator;
    }
}
