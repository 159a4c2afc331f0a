// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the SDK level
// the kit reports to the engine.
package com.huawei.hms.api.config;

public final class HwAudioConfigContants {
    private static int sdkLevel;

    private HwAudioConfigContants() {
    }

    public static void setSdkLevel(int level) {
        sdkLevel = level;
    }

    public static int getSdkLevel() {
        return sdkLevel;
    }
}
