// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): checks that the
// device has HMS Core (package com.huawei.hwid) at least at the given version. Returns 0 when it
// can be used, 1 when it is missing, 2 when it is too old.
package com.huawei.hms.audiokit.player.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class AudioKitAvailabilityChecker {
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private AudioKitAvailabilityChecker() {
    }

    static int checkAvailability(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return info.versionCode >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
