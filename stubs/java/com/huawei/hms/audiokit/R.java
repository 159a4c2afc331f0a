// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the kit's own
// resource class. The kit's layout activity_update is the app's layout of that name.
package com.huawei.hms.audiokit;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_update = com.app.orsozoxi.R.layout.activity_update;

        private layout() {
        }
    }
}
