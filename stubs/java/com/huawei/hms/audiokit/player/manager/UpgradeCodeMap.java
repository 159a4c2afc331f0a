// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): maps HMS Core update
// results to kit error codes. No mapping is known here, so it starts empty and UpdateActivity keeps
// its default code.
package com.huawei.hms.audiokit.player.manager;

import java.util.HashMap;

class UpgradeCodeMap extends HashMap<Integer, Integer> {
}
