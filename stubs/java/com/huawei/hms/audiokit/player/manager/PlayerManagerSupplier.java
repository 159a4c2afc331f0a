// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): creates the
// process-wide HwAudioPlayerManager (its constructor is package-private).
package com.huawei.hms.audiokit.player.manager;

import com.huawei.hms.audiokit.Singleton;

class PlayerManagerSupplier extends Singleton<HwAudioPlayerManager> {
    @Override
    protected HwAudioPlayerManager create() {
        return new HwAudioPlayerManager();
    }
}
