/*
 * Defines a Binder interface for managing audio sound effects and provides both ends of the
 * cross-process call. Stub.asInterface hands a caller the local Stub subclass directly when the
 * service lives in the same process, or otherwise wraps the remote binder in a Proxy. Each Proxy
 * method writes the interface token and its arguments into a Parcel, sends them under a numeric
 * transaction code, then reads back an exception marker and the result. On the receiving side
 * Stub.onTransact matches the same code, reads the arguments in the same order, calls the abstract
 * method a subclass implements, and writes the reply. When transact returns false, Proxy delegates
 * to a process-wide fallback registered once through Stub.setDefaultImpl, and Default is a no-op
 * implementation that returns null, 0 or false.
 */
package com.huawei.hms.audiokit.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;

/**
 * Every method may throw RemoteException because a Proxy implementation performs a blocking Binder
 * call that can fail when the remote process dies or the transaction cannot be delivered.
 */
public interface WiseAudioEffectManager extends IInterface {
    HwAudioEffectItem createEffect(String str) throws RemoteException;

    HwAudioEffectItem createEmptyEffect() throws RemoteException;

    int deleteEffect(String str) throws RemoteException;

    /**
     * Returns nothing itself; the callback's binder travels with the request so the receiving side
     * gets a callable reference to the caller's callback object.
     */
    void getChosenSoundEffect(GetSoundEffectListCallback callback) throws RemoteException;

    void getEffect(String str, GetEffectCallback callback) throws RemoteException;

    HwAudioEffectItem getNowUsingSoundEffect() throws RemoteException;

    void getOrdinarySoundEffect(GetSoundEffectListCallback callback) throws RemoteException;

    String getSoundChosenActiveResId() throws RemoteException;

    boolean getSoundChosenLightOn() throws RemoteException;

    String getSoundOrdinaryActiveResId() throws RemoteException;

    boolean getSoundOrdinaryLightOn() throws RemoteException;

    /**
     * Returns the int the implementation produces; Default returns 0, and the meaning of other
     * values is left to the implementing service.
     */
    int insertEffect(HwAudioEffectItem item) throws RemoteException;

    boolean isEffectOn() throws RemoteException;

    /**
     * The old name is written and read first and the new name second, so swapping these parameters
     * would silently swap them on the wire.
     */
    int renameEffect(String oldName, String newName) throws RemoteException;

    /**
     * The whole array is sent in one Parcel write, so its length is chosen entirely by the caller
     * and is not checked in this interface.
     */
    int setEQParams(int[] params) throws RemoteException;

    void setEffect(HwAudioEffectItem item, SetEffectCallback callback) throws RemoteException;

    void setEffectSwitch(boolean on) throws RemoteException;

    int setEqSuperChannelBalance(int value) throws RemoteException;

    int setEqSuperEnvironmentalSoundEffect(int value) throws RemoteException;

    int setEqUltraLowStress(int value) throws RemoteException;

    void setSoundChosenActiveResId(String resId) throws RemoteException;

    void setSoundChosenLightOn(boolean on) throws RemoteException;

    void setSoundOrdinaryActiveResId(String resId) throws RemoteException;

    void setSoundOrdinaryLightOn(boolean on) throws RemoteException;

    /**
     * Server-side base class: a service subclasses it, implements the interface methods, and
     * returns the instance from its binder so onTransact can dispatch incoming calls to those
     * methods.
     */
    public abstract static class Stub extends Binder implements WiseAudioEffectManager {
        /**
         * Sent as the interface token on every call and checked by enforceInterface; the literal
         * repeated in Proxy must stay identical or every call would be rejected.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.audiokit.manager.WiseAudioEffectManager";
        /**
         * Each code must equal the literal number the matching Proxy method passes to transact,
         * because Proxy does not reference these constants; renumbering one side alone routes
         * calls to the wrong method.
         */
        static final int TRANSACTION_createEffect = 7;
        static final int TRANSACTION_createEmptyEffect = 8;
        static final int TRANSACTION_deleteEffect = 11;
        static final int TRANSACTION_getChosenSoundEffect = 5;
        static final int TRANSACTION_getEffect = 24;
        static final int TRANSACTION_getNowUsingSoundEffect = 4;
        static final int TRANSACTION_getOrdinarySoundEffect = 6;
        static final int TRANSACTION_getSoundChosenActiveResId = 17;
        static final int TRANSACTION_getSoundChosenLightOn = 20;
        static final int TRANSACTION_getSoundOrdinaryActiveResId = 19;
        static final int TRANSACTION_getSoundOrdinaryLightOn = 23;
        static final int TRANSACTION_insertEffect = 9;
        static final int TRANSACTION_isEffectOn = 1;
        static final int TRANSACTION_renameEffect = 10;
        static final int TRANSACTION_setEQParams = 12;
        static final int TRANSACTION_setEffect = 3;
        static final int TRANSACTION_setEffectSwitch = 2;
        static final int TRANSACTION_setEqSuperChannelBalance = 13;
        static final int TRANSACTION_setEqSuperEnvironmentalSoundEffect = 14;
        static final int TRANSACTION_setEqUltraLowStress = 15;
        static final int TRANSACTION_setSoundChosenActiveResId = 16;
        static final int TRANSACTION_setSoundChosenLightOn = 21;
        static final int TRANSACTION_setSoundOrdinaryActiveResId = 18;
        static final int TRANSACTION_setSoundOrdinaryLightOn = 22;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find
         * it, so same-process callers skip Parcel packing entirely.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a raw binder into the interface: null in gives null out, a local Stub is
         * returned as itself, and anything else gets a new Proxy each time this is called.
         */
        public static WiseAudioEffectManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // The instanceof check guards against a local object registered under this
                // descriptor that does not actually implement this interface; such a binder is
                // also wrapped in a Proxy.
                return (WiseAudioEffectManager)(iInterface != null && iInterface instanceof WiseAudioEffectManager ? (WiseAudioEffectManager)iInterface : new Proxy(iBinder));
            }
        }

        /**
         * The fallback can be set only once per process: a null argument while none is set returns
         * false and leaves it unset, the first non-null argument is stored and returns true, and
         * any later call throws.
         */
        public static boolean setDefaultImpl(WiseAudioEffectManager wiseAudioEffectManager) {
            if (Proxy.sDefaultImpl == null) {
                if (wiseAudioEffectManager != null) {
                    Proxy.sDefaultImpl = wiseAudioEffectManager;
                    return true;
                } else {
                    return false;
                }
            } else {
                // Thrown whenever a fallback is already stored, even if the argument is null or
                // the same object.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
        }

        /**
         * Returns the shared fallback that every Proxy consults after an unhandled transact, or
         * null if none has been registered.
         */
        public static WiseAudioEffectManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The Stub is itself the binder, so the object sent to other processes is this instance.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming call by code and returns true when handled; reply writes must
         * mirror exactly what the Proxy reads, first the exception marker, then the result if any.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Reused to carry boolean results; the initial true is overwritten before any case
            // writes it.
            boolean enabled = true;
            HwAudioEffectItem result;
            switch(code) {
            // Answers a descriptor query by writing DESCRIPTOR without checking an interface
            // token, unlike every other case.
            case 1598968902:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_isEffectOn:
                // Verifies that the caller wrote the matching interface token before reading any
                // arguments, so a Parcel meant for a different interface is rejected rather than
                // misread.
                data.enforceInterface(DESCRIPTOR);
                enabled = this.isEffectOn();
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            case TRANSACTION_setEffectSwitch:
                data.enforceInterface(DESCRIPTOR);
                // Booleans travel as ints, and any nonzero value reads as true, so a caller
                // sending 2 still switches the effect on.
                boolean switchOn = data.readInt() != 0;
                this.setEffectSwitch(switchOn);
                reply.writeNoException();
                return true;
            case TRANSACTION_setEffect:
                data.enforceInterface(DESCRIPTOR);
                result = null;
                // A leading int acts as a null marker: 0 means the item was null and nothing
                // follows, nonzero means a full HwAudioEffectItem follows and is rebuilt through
                // its CREATOR.
                if (data.readInt() != 0) {
                    result = HwAudioEffectItem.CREATOR.createFromParcel(data);
                }
                // The item is read before the callback binder because the Proxy writes them in
                // that order; the binder is turned back into a callback interface by its own
                // Stub.asInterface.
                this.setEffect(result, SetEffectCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case TRANSACTION_getNowUsingSoundEffect:
                data.enforceInterface(DESCRIPTOR);
                result = this.getNowUsingSoundEffect();
                reply.writeNoException();
                // Writes 1 then the item, or only 0 for null, which is the marker the Proxy checks
                // before unparceling; the item is written with flag 1 here, while the Proxy writes
                // arguments with flag 0.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case TRANSACTION_getChosenSoundEffect:
                data.enforceInterface(DESCRIPTOR);
                // The binder read here is wrapped back into a GetSoundEffectListCallback, so a
                // null binder sent by the Proxy is passed on as whatever asInterface returns for
                // null.
                this.getChosenSoundEffect(GetSoundEffectListCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case TRANSACTION_getOrdinarySoundEffect:
                data.enforceInterface(DESCRIPTOR);
                this.getOrdinarySoundEffect(GetSoundEffectListCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case TRANSACTION_createEffect:
                data.enforceInterface(DESCRIPTOR);
                // The single string argument is read and passed straight through; nothing here
                // checks it for null or emptiness.
                result = this.createEffect(data.readString());
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case TRANSACTION_createEmptyEffect:
                data.enforceInterface(DESCRIPTOR);
                result = this.createEmptyEffect();
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case TRANSACTION_insertEffect:
                data.enforceInterface(DESCRIPTOR);
                result = null;
                // Same null-marker protocol as setEffect: for example, a Proxy call with a null
                // item writes only 0, so result stays null and insertEffect receives null.
                if (data.readInt() != 0) {
                    result = HwAudioEffectItem.CREATOR.createFromParcel(data);
                }
                // The code parameter is reused to hold the int result; after this point it no
                // longer holds the transaction code.
                code = this.insertEffect(result);
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            case TRANSACTION_renameEffect:
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the first readString becomes oldName
                // and the second newName, matching the Proxy's write order.
                code = this.renameEffect(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            case TRANSACTION_deleteEffect:
                data.enforceInterface(DESCRIPTOR);
                code = this.deleteEffect(data.readString());
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            case TRANSACTION_setEQParams:
                data.enforceInterface(DESCRIPTOR);
                // createIntArray reads back the length-prefixed array that writeIntArray produced
                // on the Proxy side.
                code = this.setEQParams(data.createIntArray());
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            case TRANSACTION_setEqSuperChannelBalance:
                data.enforceInterface(DESCRIPTOR);
                code = this.setEqSuperChannelBalance(data.readInt());
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            case TRANSACTION_setEqSuperEnvironmentalSoundEffect:
                data.enforceInterface(DESCRIPTOR);
                code = this.setEqSuperEnvironmentalSoundEffect(data.readInt());
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            case TRANSACTION_setEqUltraLowStress:
                data.enforceInterface(DESCRIPTOR);
                code = this.setEqUltraLowStress(data.readInt());
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            case TRANSACTION_setSoundChosenActiveResId:
                data.enforceInterface(DESCRIPTOR);
                this.setSoundChosenActiveResId(data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_getSoundChosenActiveResId:
                data.enforceInterface(DESCRIPTOR);
                // Declared inside this case but still in scope for later cases of the same switch
                // block, which is why the ordinary-resource case assigns it without a declaration.
                String activeResId = this.getSoundChosenActiveResId();
                reply.writeNoException();
                reply.writeString(activeResId);
                return true;
            case TRANSACTION_setSoundOrdinaryActiveResId:
                data.enforceInterface(DESCRIPTOR);
                this.setSoundOrdinaryActiveResId(data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_getSoundOrdinaryActiveResId:
                data.enforceInterface(DESCRIPTOR);
                // Assigned here without a declaration because it is declared in the earlier
                // chosen-resource case; every case assigns it before using it, so no stale value
                // leaks between calls.
                activeResId = this.getSoundOrdinaryActiveResId();
                reply.writeNoException();
                reply.writeString(activeResId);
                return true;
            case TRANSACTION_getSoundChosenLightOn:
                data.enforceInterface(DESCRIPTOR);
                enabled = this.getSoundChosenLightOn();
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            case TRANSACTION_setSoundChosenLightOn:
                data.enforceInterface(DESCRIPTOR);
                // Like activeResId, this variable is shared with the setSoundOrdinaryLightOn case
                // below, which assigns it before use.
                boolean lightOn;
                if (data.readInt() != 0) {
                    lightOn = true;
                } else {
                    lightOn = false;
                }

                this.setSoundChosenLightOn(lightOn);
                reply.writeNoException();
                return true;
            case TRANSACTION_setSoundOrdinaryLightOn:
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero int means on, matching the 1 or 0 the Proxy writes from its boolean.
                if (data.readInt() != 0) {
                    lightOn = true;
                } else {
                    lightOn = false;
                }

                this.setSoundOrdinaryLightOn(lightOn);
                reply.writeNoException();
                return true;
            case TRANSACTION_getSoundOrdinaryLightOn:
                data.enforceInterface(DESCRIPTOR);
                enabled = this.getSoundOrdinaryLightOn();
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            case TRANSACTION_getEffect:
                data.enforceInterface(DESCRIPTOR);
                // The effect name is read before the callback binder because that is the order in
                // which Proxy.getEffect writes them.
                this.getEffect(data.readString(), GetEffectCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                // Unknown codes go to Binder's own handling, which deals with the standard system
                // transactions and otherwise reports the call as unhandled.
                return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that marshals each call over the wrapped binder; it keeps no
         * state besides that binder, so one Proxy can be used from any thread that may make Binder
         * calls.
         */
        private static class Proxy implements WiseAudioEffectManager {
            /**
             * Shared by every Proxy in the process and written only through Stub.setDefaultImpl,
             * which ensures it is set at most once.
             */
            public static WiseAudioEffectManager sDefaultImpl;
            /**
             * The remote binder all calls are sent through, also returned by asBinder so the Proxy
             * can be passed on again as a binder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Sends the name, blocks until the reply arrives with flags 0, then returns the
             * unparceled item or null when the reply's marker is 0.
             */
            public HwAudioEffectItem createEffect(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                HwAudioEffectItem result;
                try {
                    // Must equal Stub.DESCRIPTOR, because the receiving side's enforceInterface
                    // compares against it before reading the arguments.
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeString(str);
                    // transact returning false means the remote did not handle the code; only
                    // then, and only if a fallback was registered, the same call is repeated on
                    // the fallback with the original arguments.
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().createEffect(str);
                        return result;
                    }

                    // Rethrows here any exception the receiving side recorded in the reply, before
                    // the result is read, because the reply carries the exception marker first.
                    reply.readException();
                    // Reads the null marker written by Stub.onTransact: nonzero means an item
                    // follows, 0 means the service returned null.
                    if (reply.readInt() != 0) {
                        result = HwAudioEffectItem.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    // Runs on every path, including the early return to the fallback and a thrown
                    // exception, so both Parcels obtained from the pool are always given back.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public HwAudioEffectItem createEmptyEffect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                HwAudioEffectItem result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().createEmptyEffect();
                        return result;
                    }

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = HwAudioEffectItem.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int deleteEffect(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeString(str);
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().deleteEffect(str);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Sends only the callback's binder and returns once the reply shows no exception; the
             * method itself gives the caller no list.
             */
            public void getChosenSoundEffect(GetSoundEffectListCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;

                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    // A null callback is sent as a null binder instead of failing here; how the
                    // receiving side handles that depends on its implementation.
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    // A strong binder reference lets the receiving process call back into this
                    // process's callback object.
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().getChosenSoundEffect(callback);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Returns the same literal token the transacting methods write, keeping the descriptor
             * visible on the client side.
             */
            public String getInterfaceDescriptor() {
                return "com.huawei.hms.audiokit.manager.WiseAudioEffectManager";
            }

            /**
             * Writes the name first and the callback binder second, the order in which
             * Stub.onTransact reads them for code 24.
             */
            public void getEffect(String str, GetEffectCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;

                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    // The string is written before the binder; changing this order would make the
                    // receiving side read the binder as a string.
                    data.writeString(str);
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(24, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().getEffect(str, callback);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void getOrdinarySoundEffect(GetSoundEffectListCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;

                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().getOrdinarySoundEffect(callback);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public HwAudioEffectItem getNowUsingSoundEffect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                HwAudioEffectItem result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getNowUsingSoundEffect();
                        return result;
                    }

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = HwAudioEffectItem.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getSoundChosenActiveResId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    if (!this.mRemote.transact(17, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getSoundChosenActiveResId();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean getSoundChosenLightOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    if (!this.mRemote.transact(20, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getSoundChosenLightOn();
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getSoundOrdinaryActiveResId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    if (!this.mRemote.transact(19, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getSoundOrdinaryActiveResId();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean getSoundOrdinaryLightOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    if (!this.mRemote.transact(23, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getSoundOrdinaryLightOn();
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int insertEffect(HwAudioEffectItem item) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    // Writes the null marker the Stub expects: 1 followed by the item's fields, or
                    // just 0 when the item is null, so a null item reaches insertEffect as null
                    // instead of failing here.
                    if (item != null) {
                        data.writeInt(1);
                        // Flag 0 is passed when writing an argument, unlike the flag 1 the Stub
                        // uses when writing a return value into the reply.
                        item.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().insertEffect(item);
                        return result;
                    }

                    reply.readException();
                    // The int result is whatever insertEffect returned on the receiving side, read
                    // only after readException has confirmed no error was recorded.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean isEffectOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().isEffectOn();
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * For example renameEffect("a", "b") writes "a" then "b", and the Stub reads them back
             * in that order as oldName and newName.
             */
            public int renameEffect(String oldName, String newName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeString(oldName);
                    data.writeString(newName);
                    // The fallback receives the original Java arguments, not the Parcel, so it
                    // sees exactly what the caller passed.
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().renameEffect(oldName, newName);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int setEQParams(int[] params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    // The array goes as a length-prefixed block; the receiving side rebuilds it
                    // with createIntArray and passes it to setEQParams.
                    data.writeIntArray(params);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().setEQParams(params);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Combines both wire patterns: the null-marked item first, then the callback binder,
             * matching the read order in Stub.onTransact for code 3.
             */
            public void setEffect(HwAudioEffectItem item, SetEffectCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;

                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    // A null item is sent as the single marker 0, so the receiving setEffect gets
                    // null rather than an empty item.
                    if (item != null) {
                        data.writeInt(1);
                        item.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    // Written after the item so the Stub reads the item fields first and only then
                    // the binder.
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setEffect(item, callback);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The boolean is sent as 1 or 0 and decoded on the other side as nonzero meaning true.
             */
            public void setEffectSwitch(boolean on) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeInt(on ? 1 : 0);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setEffectSwitch(on);
                        return;
                    }

                    // Even with no return value, this call blocks for the reply so that an
                    // exception raised by the service surfaces here as a thrown exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int setEqSuperChannelBalance(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeInt(value);
                    if (!this.mRemote.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().setEqSuperChannelBalance(value);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int setEqSuperEnvironmentalSoundEffect(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeInt(value);
                    if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().setEqSuperEnvironmentalSoundEffect(value);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int setEqUltraLowStress(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeInt(value);
                    if (!this.mRemote.transact(15, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().setEqUltraLowStress(value);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setSoundChosenActiveResId(String resId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeString(resId);
                    if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setSoundChosenActiveResId(resId);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setSoundChosenLightOn(boolean on) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    // The chosen and ordinary light switches use the same encoding but separate
                    // codes, 21 and 22, so each call reaches a different setter.
                    data.writeInt(on ? 1 : 0);
                    if (!this.mRemote.transact(21, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setSoundChosenLightOn(on);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setSoundOrdinaryActiveResId(String resId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeString(resId);
                    if (!this.mRemote.transact(18, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setSoundOrdinaryActiveResId(resId);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setSoundOrdinaryLightOn(boolean on) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.audiokit.manager.WiseAudioEffectManager");
                    data.writeInt(on ? 1 : 0);
                    if (!this.mRemote.transact(22, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setSoundOrdinaryLightOn(on);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

    /**
     * No-op implementation that returns null, 0 or false and ignores its arguments, suitable for
     * registering through Stub.setDefaultImpl or for subclassing when only some methods matter.
     */
    public static class Default implements WiseAudioEffectManager {
        /**
         * Returns null because this object is not backed by any binder, so it cannot be sent to
         * another process.
         */
        public IBinder asBinder() {
            return null;
        }

        public HwAudioEffectItem createEffect(String str) throws RemoteException {
            return null;
        }

        public HwAudioEffectItem createEmptyEffect() throws RemoteException {
            return null;
        }

        /**
         * Returns 0 for this and the other int-returning methods, which callers see whenever the
         * fallback handles a call this way.
         */
        public int deleteEffect(String str) throws RemoteException {
            return 0;
        }

        public void getChosenSoundEffect(GetSoundEffectListCallback callback) throws RemoteException {
        }

        public void getEffect(String str, GetEffectCallback callback) throws RemoteException {
        }

        public HwAudioEffectItem getNowUsingSoundEffect() throws RemoteException {
            return null;
        }

        public void getOrdinarySoundEffect(GetSoundEffectListCallback callback) throws RemoteException {
        }

        public String getSoundChosenActiveResId() throws RemoteException {
            return null;
        }

        public boolean getSoundChosenLightOn() throws RemoteException {
            return false;
        }

        public String getSoundOrdinaryActiveResId() throws RemoteException {
            return null;
        }

        public boolean getSoundOrdinaryLightOn() throws RemoteException {
            return false;
        }

        public int insertEffect(HwAudioEffectItem item) throws RemoteException {
            return 0;
        }

        /**
         * Reports the effect as off, and the boolean getters below likewise return false, so a
         * caller served by this fallback sees every switch as off.
         */
        public boolean isEffectOn() throws RemoteException {
            return false;
        }

        public int renameEffect(String oldName, String newName) throws RemoteException {
            return 0;
        }

        public int setEQParams(int[] params) throws RemoteException {
            return 0;
        }

        /**
         * Does nothing, so a callback passed here is never invoked by this object.
         */
        public void setEffect(HwAudioEffectItem item, SetEffectCallback callback) throws RemoteException {
        }

        public void setEffectSwitch(boolean on) throws RemoteException {
        }

        public int setEqSuperChannelBalance(int value) throws RemoteException {
            return 0;
        }

        public int setEqSuperEnvironmentalSoundEffect(int value) throws RemoteException {
            return 0;
        }

        public int setEqUltraLowStress(int value) throws RemoteException {
            return 0;
        }

        public void setSoundChosenActiveResId(String resId) throws RemoteException {
        }

        public void setSoundChosenLightOn(boolean on) throws RemoteException {
        }

        public void setSoundOrdinaryActiveResId(String resId) throws RemoteException {
        }

        public void setSoundOrdinaryLightOn(boolean on) throws RemoteException {
        }
    }
}
