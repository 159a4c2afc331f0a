// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): creates the
// process-wide HwAudioEffectManager (its constructor is package-private).
package com.huawei.hms.audiokit.player.manager;

import com.huawei.hms.audiokit.Singleton;

class EffectManagerSupplier extends Singleton<HwAudioEffectManager> {
    @Override
    protected HwAudioEffectManager create() {
        return new HwAudioEffectManager();
    }
}
