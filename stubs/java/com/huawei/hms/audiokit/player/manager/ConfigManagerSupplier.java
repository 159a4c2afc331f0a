// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): creates the
// process-wide HwAudioConfigManager (its constructor is package-private).
package com.huawei.hms.audiokit.player.manager;

import com.huawei.hms.audiokit.Singleton;

class ConfigManagerSupplier extends Singleton<HwAudioConfigManager> {
    @Override
    protected HwAudioConfigManager create() {
        return new HwAudioConfigManager();
    }
}
