// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here):
// a sound-effect result callback (none of its callbacks is called in this tree).
// Binder-shaped like the kit's interfaces; this stand-in is in-process only, so Stub.asInterface
// returns the local object and null for a binder from another process.
package com.huawei.hms.audiokit.api.soundeffect.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;


public interface SetEffectCallback extends IInterface {

    abstract class Stub extends Binder implements SetEffectCallback {
        private static final String DESCRIPTOR = "com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SetEffectCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SetEffectCallback ? (SetEffectCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
