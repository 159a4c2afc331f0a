// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): creates the
// process-wide HwAudioQueueManager (its constructor is package-private).
package com.huawei.hms.audiokit.player.manager;

import com.huawei.hms.audiokit.Singleton;

class QueueManagerSupplier extends Singleton<HwAudioQueueManager> {
    @Override
    protected HwAudioQueueManager create() {
        return new HwAudioQueueManager();
    }
}
