// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): null-safe Bundle reads.
package com.huawei.hms.audiokit;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static Parcelable getParcelable(Bundle bundle, String key) {
        if (bundle == null || key == null) {
            return null;
        }
        try {
            return bundle.getParcelable(key);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
