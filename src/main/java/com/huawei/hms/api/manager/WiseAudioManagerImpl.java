/*
 * Defines a Binder IPC contract for an audio service that lets a caller register or unregister a
 * status listener and fetch four sub-manager interfaces. A client gets an object from
 * Stub.asInterface: in the same process this is the service's own Stub, otherwise a Proxy that
 * packs the interface token and arguments into a Parcel and calls transact with a fixed code. On
 * the service side, Stub.onTransact checks the token, dispatches the code to the matching abstract
 * method, and writes a no-exception marker followed by any returned binder. If a transact call
 * reports the code as unhandled and a fallback has been installed through setDefaultImpl, the
 * Proxy calls that fallback instead, and Default is a no-op fallback whose getters return null.
 */
package com.huawei.hms.api.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.api.listener.WiseAudioStatusListener;
import com.huawei.hms.audiokit.manager.WiseAudioEffectManager;

public interface WiseAudioManagerImpl extends IInterface {
    /**
     * The listener crosses the process boundary as its binder, so the service receives a proxy for
     * it rather than the caller's object; a null listener is sent as a null binder.
     */
    void addPlayerStatusListener(WiseAudioStatusListener statusListener) throws RemoteException;

    /**
     * Across processes the result is rebuilt from the binder in the reply, so a null manager on
     * the service side arrives as a null binder.
     */
    WiseAudioConfigManager getConfigManager() throws RemoteException;

    WiseAudioEffectManager getEffectManager() throws RemoteException;

    WiseAudioPlayerManager getPlayerManager() throws RemoteException;

    WiseAudioQueueManager getQueueManager() throws RemoteException;

    void removePlayerStatusListener(WiseAudioStatusListener statusListener) throws RemoteException;

    /**
     * Service implementations extend this class and supply the six methods, and the Binder
     * machinery feeds incoming calls to onTransact.
     */
    abstract class Stub extends Binder implements WiseAudioManagerImpl {
        /**
         * Must match the token every Proxy method writes, because enforceInterface on the
         * receiving side compares the two and rejects a mismatch.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.api.manager.WiseAudioManagerImpl";
        /**
         * These codes must agree with both the literals the Proxy passes to transact and the
         * switch cases in onTransact; for example, getPlayerManager travels as 4 and is served by
         * case 4.
         */
        static final int TRANSACTION_addPlayerStatusListener = 1;
        static final int TRANSACTION_getConfigManager = 3;
        static final int TRANSACTION_getEffectManager = 6;
        static final int TRANSACTION_getPlayerManager = 4;
        static final int TRANSACTION_getQueueManager = 5;
        static final int TRANSACTION_removePlayerStatusListener = 2;

        private static class Proxy implements WiseAudioManagerImpl {
            /**
             * Shared by every Proxy instance and by Stub.getDefaultImpl, so once set it applies to
             * all remote calls in the process.
             */
            public static WiseAudioManagerImpl sDefaultImpl;
            /**
             * Binder of the remote service; every call goes through its transact and the same
             * object is returned from asBinder.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.api.manager.WiseAudioManagerImpl";
            }

            @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
            public void addPlayerStatusListener(WiseAudioStatusListener wiseAudioStatusListener) throws RemoteException {
                // Stays null when no listener is given, so the service then receives a null
                // binder.
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.api.manager.WiseAudioManagerImpl");
                    if (wiseAudioStatusListener != null) {
                        iBinder = wiseAudioStatusListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // A false result from transact means the remote side did not handle the code;
                    // only then, and only if a fallback exists, is the call redirected. Otherwise
                    // readException rethrows any exception the service recorded in the reply.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().addPlayerStatusListener(wiseAudioStatusListener);
                    }
                } finally {
                    // Runs on both normal return and exception, so each obtained Parcel goes back
                    // to the pool exactly once.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
            public void removePlayerStatusListener(WiseAudioStatusListener wiseAudioStatusListener) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.api.manager.WiseAudioManagerImpl");
                    if (wiseAudioStatusListener != null) {
                        iBinder = wiseAudioStatusListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // Same path as adding a listener, but with code 2; the service only sees a
                    // binder, so removal relies on that binder matching one it received earlier.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removePlayerStatusListener(wiseAudioStatusListener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
            public WiseAudioConfigManager getConfigManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.api.manager.WiseAudioManagerImpl");
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The reply holds the exception marker first and the binder second, so
                        // readException must run before readStrongBinder to keep the read order
                        // aligned.
                        return WiseAudioConfigManager.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getConfigManager();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
            public WiseAudioPlayerManager getPlayerManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.api.manager.WiseAudioManagerImpl");
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The player manager binder is wrapped by its own interface's
                        // Stub.asInterface, giving either a local object or another proxy.
                        return WiseAudioPlayerManager.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getPlayerManager();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
            public WiseAudioQueueManager getQueueManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.api.manager.WiseAudioManagerImpl");
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Returns inside try, so the finally block still recycles both parcels
                        // after the binder has been read.
                        return WiseAudioQueueManager.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getQueueManager();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
            public WiseAudioEffectManager getEffectManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.api.manager.WiseAudioManagerImpl");
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Code 6 belongs to the effect manager even though it is declared before
                        // the player and queue getters; the number, not the declaration order,
                        // selects the call.
                        return WiseAudioEffectManager.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getEffectManager();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface returns it directly
            // when the caller shares this process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a raw binder into this interface; a null binder gives null rather than a Proxy.
         */
        public static WiseAudioManagerImpl asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object that implements this interface is returned as is, skipping parceling;
            // any other binder gets a fresh Proxy wrapper on each call.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof WiseAudioManagerImpl)) ? new Proxy(iBinder) : (WiseAudioManagerImpl) queryLocalInterface;
        }

        public static WiseAudioManagerImpl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The fallback can be set only once: a second call throws even if its argument is null,
         * while a null argument on the first call returns false and leaves nothing installed.
         */
        public static boolean setDefaultImpl(WiseAudioManagerImpl wiseAudioManagerImpl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (wiseAudioManagerImpl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = wiseAudioManagerImpl;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Reused by the getter cases below; each returns right after writing, so it never
            // carries a value from one case into another.
            IBinder iBinder = null;
            switch (code) {
                case 1:
                    // Each case validates the token before reading any argument, so a mismatched
                    // caller is rejected before the implementation runs.
                    data.enforceInterface(DESCRIPTOR);
                    addPlayerStatusListener(WiseAudioStatusListener.Stub.asInterface(data.readStrongBinder()));
                    // Written only after the method returns, so the caller's readException sees a
                    // clean marker just for calls that completed.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    removePlayerStatusListener(WiseAudioStatusListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioConfigManager configManager = getConfigManager();
                    reply.writeNoException();
                    // A null manager is sent as a null binder, which the Proxy then hands to the
                    // manager's asInterface.
                    if (configManager != null) {
                        iBinder = configManager.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioPlayerManager playerManager = getPlayerManager();
                    reply.writeNoException();
                    if (playerManager != null) {
                        iBinder = playerManager.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioQueueManager queueManager = getQueueManager();
                    reply.writeNoException();
                    if (queueManager != null) {
                        iBinder = queueManager.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    WiseAudioEffectManager effectManager = getEffectManager();
                    reply.writeNoException();
                    if (effectManager != null) {
                        iBinder = effectManager.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                default:
                    // Codes outside 1 to 6 go to Binder's default handling, which can make
                    // transact return false on the caller side and trigger the Proxy's fallback
                    // path.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * No-op implementation suitable for setDefaultImpl: listener calls do nothing and every getter
     * returns null.
     */
    class Default implements WiseAudioManagerImpl {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Has no binder of its own, so it cannot be sent across processes.
            return null;
        }

        @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
        public void addPlayerStatusListener(WiseAudioStatusListener wiseAudioStatusListener) throws RemoteException {
        }

        @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
        public void removePlayerStatusListener(WiseAudioStatusListener wiseAudioStatusListener) throws RemoteException {
        }

        @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
        public WiseAudioConfigManager getConfigManager() throws RemoteException {
            return null;
        }

        @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
        public WiseAudioPlayerManager getPlayerManager() throws RemoteException {
            return null;
        }

        @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
        public WiseAudioQueueManager getQueueManager() throws RemoteException {
            return null;
        }

        @Override // com.huawei.hms.api.manager.WiseAudioManagerImpl
        public WiseAudioEffectManager getEffectManager() throws RemoteException {
            return null;
        }
    }
}
