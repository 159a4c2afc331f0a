/*
 * Defines a Binder IPC contract for a playback queue of HwAudioPlayItem entries, with a server
 * half and a client half that must agree on the wire format. Stub is the server side: onTransact
 * reads each incoming transaction code and its arguments from the data parcel, calls the matching
 * method that a subclass implements, and writes the result into the reply parcel. Proxy is the
 * client side: it writes the arguments into a parcel, calls transact on the remote binder, and
 * reads the reply back. asInterface chooses between the two, and a fallback set once through
 * setDefaultImpl is used when transact returns false. Default implements every method as a no-op.
 */
package com.huawei.hms.api.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.api.bean.HwAudioPlayItem;

import java.util.List;

/**
 * Interface for audio queue, support add, get, remove api.
 * <p>
 * The queue contains the current playing audio list and corresponding
 * playing information.
 */
public interface WiseAudioQueueManager extends IInterface {

    /**
     * Get current index of audio list.
     */
    int getCurrentIndex() throws RemoteException;

    /**
     * Get current playing audio info.
     *
     * @return null means no audio info.
     */
    HwAudioPlayItem getCurrentPlayItem() throws RemoteException;

    /**
     * Remove the audio info at the specified index in the playlist.
     *
     * @param index is the index of the audio in the current playlist.
     */
    void removeListByIndex(int index) throws RemoteException;

    /**
     * Remove audio info from the playlist.
     *
     * @param playItem The audio info to be removed.
     */
    void removeListByItem(HwAudioPlayItem playItem) throws RemoteException;

    /**
     * Set a new audio playlist.
     *
     * @param list The list of audio info to be set
     */
    void setPlaylist(List<HwAudioPlayItem> list) throws RemoteException;

    /**
     * Get a list of all audios in the current playlist.
     *
     * @return The audio list in the current playlist
     */
    List<HwAudioPlayItem> getAllPlaylist() throws RemoteException;

    /**
     * Adds the audio info at the specified index in the playlist.
     *
     * @param index This is the index of the audio in the current playlist.
     */
    void addPlayItem(HwAudioPlayItem playItem, int index) throws RemoteException;

    /**
     * Adds the given list of audio info at the specified index in the playlist.
     *
     * @param addList The list of audio info to be added.
     */
    void addPlayItemList(List<HwAudioPlayItem> addList, int index) throws RemoteException;

    /**
     * Whether the current play queue is empty
     */
    boolean isQueueEmpty() throws RemoteException;

    /**
     * Server-side base class that a service subclasses to implement the queue methods. Because it
     * is itself a Binder, the same object is both the local implementation and the IPC endpoint
     * that remote callers reach.
     */
    abstract class Stub extends Binder implements WiseAudioQueueManager {
        /**
         * Interface token that Proxy writes at the start of every request and that
         * enforceInterface checks on arrival. It is also the key passed to attachInterface and
         * queryLocalInterface, so both processes must use the identical string.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.api.manager.WiseAudioQueueManager";

        /**
         * Transaction codes from 1 to 9, one per method. Proxy sends these values and onTransact
         * switches on them, so renumbering one breaks any peer that still uses the old value.
         */
        static final int TRANSACTION_addPlayItem = 7;
        static final int TRANSACTION_addPlayItemList = 8;
        static final int TRANSACTION_getAllPlaylist = 6;
        static final int TRANSACTION_getCurrentIndex = 1;
        static final int TRANSACTION_getCurrentPlayItem = 2;
        static final int TRANSACTION_isQueueEmpty = 9;
        static final int TRANSACTION_removeListByIndex = 3;
        static final int TRANSACTION_removeListByItem = 4;
        static final int TRANSACTION_setPlaylist = 5;

        public Stub() {
            // Registers this object under DESCRIPTOR. This lets queryLocalInterface in asInterface
            // return it directly to callers in the same process, with no parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the binder's own WiseAudioQueueManager when
         * the binder lives in this process, and otherwise wraps it in a new Proxy on every call,
         * so remote callers get a fresh proxy each time.
         */
        public static WiseAudioQueueManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface can return an object of another type registered under the same
            // descriptor string, so the instanceof check keeps a wrong cast out. Such an object
            // falls through to a Proxy.
            if (iInterface != null && iInterface instanceof WiseAudioQueueManager) {
                return (WiseAudioQueueManager) iInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * Stores a process-wide fallback in Proxy's static field, which every Proxy consults. A
         * second call while a fallback is already set throws IllegalStateException; passing null
         * returns false and leaves the field unset.
         */
        public static boolean setDefaultImpl(WiseAudioQueueManager wiseAudioQueueManager) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (wiseAudioQueueManager != null) {
                Proxy.sDefaultImpl = wiseAudioQueueManager;
                return true;
            }
            return false;
        }

        public static WiseAudioQueueManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface transaction, answered with the descriptor
            if (transactionCode != 1598968902) {
                // _status is used only by the isQueueEmpty case. _result is shared by every case
                // that reads or writes a single HwAudioPlayItem.
                boolean _status = false;
                HwAudioPlayItem _result;
                switch (transactionCode) {
                    case TRANSACTION_getCurrentIndex:
                        data.enforceInterface(DESCRIPTOR);
                        int index = getCurrentIndex();
                        reply.writeNoException();
                        reply.writeInt(index);
                        return true;
                    case TRANSACTION_getCurrentPlayItem:
                        data.enforceInterface(DESCRIPTOR);
                        _result = getCurrentPlayItem();
                        reply.writeNoException();
                        // A nullable item travels as an int flag followed by the item's fields: 1
                        // when present, 0 for null. Proxy.getCurrentPlayItem reads the same flag
                        // before it decides whether to unparcel.
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_removeListByIndex:
                        data.enforceInterface(DESCRIPTOR);
                        removeListByIndex(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeListByItem:
                        data.enforceInterface(DESCRIPTOR);
                        // A nonzero flag means Proxy wrote the item's fields right after it. A
                        // zero flag means the item was null, so removeListByItem receives null.
                        if (data.readInt() != 0) {
                            _result = HwAudioPlayItem.CREATOR.createFromParcel(data);
                        } else {
                            _result = null;
                        }
                        removeListByItem(_result);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setPlaylist:
                        data.enforceInterface(DESCRIPTOR);
                        // createTypedArrayList reads an element count and then that many items. A
                        // list that Proxy wrote as null, which is stored as count -1, reaches
                        // setPlaylist as null rather than as an empty list.
                        setPlaylist(data.createTypedArrayList(HwAudioPlayItem.CREATOR));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getAllPlaylist:
                        data.enforceInterface(DESCRIPTOR);
                        List<HwAudioPlayItem> _result1 = getAllPlaylist();
                        reply.writeNoException();
                        // writeTypedList writes the size and then each item, or -1 for a null
                        // list. Proxy.getAllPlaylist rebuilds the list from this.
                        reply.writeTypedList(_result1);
                        return true;
                    case TRANSACTION_addPlayItem:
                        data.enforceInterface(DESCRIPTOR);
                        // The item, or its null flag, comes before the index because
                        // Proxy.addPlayItem writes them in that order.
                        if (data.readInt() != 0) {
                            _result = HwAudioPlayItem.CREATOR.createFromParcel(data);
                        } else {
                            _result = null;
                        }
                        addPlayItem(_result, data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addPlayItemList:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments from left to right, so the list is read before
                        // the index, which matches the order in Proxy.addPlayItemList.
                        addPlayItemList(data.createTypedArrayList(HwAudioPlayItem.CREATOR), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_isQueueEmpty:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isEmpty = this.isQueueEmpty();
                        reply.writeNoException();
                        // The boolean is sent as an int, 1 for true and 0 for false.
                        // Proxy.isQueueEmpty treats any nonzero value as true.
                        if (isEmpty) {
                            _status = true;
                        }
                        reply.writeInt(_status ? 1 : 0);
                        return true;
                    default:
                        return super.onTransact(transactionCode, data, reply, flags);
                }
            }
            // Reached only for the interface transaction code. It answers with the descriptor
            // string and none of the queue methods run.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client-side implementation that turns each call into a synchronous transaction on the
         * remote binder. It is created only by asInterface and holds nothing but the binder it
         * forwards to.
         */
        private static class Proxy implements WiseAudioQueueManager {
            /**
             * Static, so one fallback serves every Proxy in the process. It is written through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static WiseAudioQueueManager sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token that each method writes into its request parcel.
             */
            public String getInterfaceDescriptor() {
                return WiseAudioQueueManager.Stub.DESCRIPTOR;
            }

            @Override
            public int getCurrentIndex() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(WiseAudioQueueManager.Stub.DESCRIPTOR);
                    // transact returns false when the remote onTransact did not handle the code.
                    // Only in that case, and only if a fallback is set, is the fallback's result
                    // returned in place of the reply.
                    if (this.mRemote.transact(Stub.TRANSACTION_getCurrentIndex, _data, _reply, 0) || WiseAudioQueueManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = WiseAudioQueueManager.Stub.getDefaultImpl().getCurrentIndex();
                    }
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws. Neither parcel may be touched after this point.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public HwAudioPlayItem getCurrentPlayItem() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                HwAudioPlayItem _result;
                try {
                    _data.writeInterfaceToken(WiseAudioQueueManager.Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getCurrentPlayItem, _data, _reply, 0) || WiseAudioQueueManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Mirrors the flag that Stub writes: 0 yields null, and anything else
                        // means the item's fields follow in the reply.
                        if (_reply.readInt() != 0) {
                            _result = HwAudioPlayItem.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    } else {
                        _result = WiseAudioQueueManager.Stub.getDefaultImpl().getCurrentPlayItem();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void removeListByIndex(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(WiseAudioQueueManager.Stub.DESCRIPTOR);
                    // The index is the only argument. It follows the token, and Stub reads it with
                    // a single readInt.
                    _data.writeInt(index);
                    if (this.mRemote.transact(Stub.TRANSACTION_removeListByIndex, _data, _reply, 0) || WiseAudioQueueManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        WiseAudioQueueManager.Stub.getDefaultImpl().removeListByIndex(index);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeListByItem(HwAudioPlayItem item) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(WiseAudioQueueManager.Stub.DESCRIPTOR);
                    // A null item is sent as flag 0, so the service receives null rather than the
                    // call failing on this side.
                    if (item != null) {
                        _data.writeInt(1);
                        item.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_removeListByItem, _data, _reply, 0) || WiseAudioQueueManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        WiseAudioQueueManager.Stub.getDefaultImpl().removeListByItem(item);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPlaylist(List<HwAudioPlayItem> list) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(WiseAudioQueueManager.Stub.DESCRIPTOR);
                    // A null list is written as count -1, and Stub turns it back into null before
                    // calling setPlaylist.
                    _data.writeTypedList(list);
                    if (this.mRemote.transact(Stub.TRANSACTION_setPlaylist, _data, _reply, 0) || WiseAudioQueueManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        WiseAudioQueueManager.Stub.getDefaultImpl().setPlaylist(list);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<HwAudioPlayItem> getAllPlaylist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<HwAudioPlayItem> _result;
                try {
                    _data.writeInterfaceToken(WiseAudioQueueManager.Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAllPlaylist, _data, _reply, 0) || WiseAudioQueueManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Builds a new ArrayList from the count and items that Stub wrote with
                        // writeTypedList. A count of -1 gives null.
                        _result = _reply.createTypedArrayList(HwAudioPlayItem.CREATOR);
                    } else {
                        _result = WiseAudioQueueManager.Stub.getDefaultImpl().getAllPlaylist();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void addPlayItem(HwAudioPlayItem playItem, int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(WiseAudioQueueManager.Stub.DESCRIPTOR);
                    if (playItem != null) {
                        _data.writeInt(1);
                        playItem.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The index is written after the item so that Stub's reads line up: first the
                    // flag, then the item fields if any, then the index.
                    _data.writeInt(index);
                    if (this.mRemote.transact(Stub.TRANSACTION_addPlayItem, _data, _reply, 0) || WiseAudioQueueManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        WiseAudioQueueManager.Stub.getDefaultImpl().addPlayItem(playItem, index);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addPlayItemList(List<HwAudioPlayItem> addList, int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(WiseAudioQueueManager.Stub.DESCRIPTOR);
                    // The list goes first and the index second. Swapping these would make Stub
                    // read the index as a list count.
                    _data.writeTypedList(addList);
                    _data.writeInt(index);
                    if (this.mRemote.transact(Stub.TRANSACTION_addPlayItemList, _data, _reply, 0) || WiseAudioQueueManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        WiseAudioQueueManager.Stub.getDefaultImpl().addPlayItemList(addList, index);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isQueueEmpty() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(WiseAudioQueueManager.Stub.DESCRIPTOR);
                    // The condition is the negation of the other methods' test. The fallback is
                    // used only when transact returns false and a fallback exists; otherwise the
                    // reply is read. Because the returns sit inside the try, the finally block
                    // still recycles both parcels.
                    if (!this.mRemote.transact(Stub.TRANSACTION_isQueueEmpty, _data, _reply, 0) && WiseAudioQueueManager.Stub.getDefaultImpl() != null) {
                        return WiseAudioQueueManager.Stub.getDefaultImpl().isQueueEmpty();
                    }
                    _reply.readException();
                    // Any nonzero int from Stub counts as true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implementation with no effect: the void methods do nothing and the getters return null, 0 or
     * false. asBinder returns null, so code that needs a binder from it has none to use.
     */
    class Default implements WiseAudioQueueManager {
        @Override
        public void addPlayItem(HwAudioPlayItem playItem, int index) throws RemoteException {
        }

        @Override
        public void addPlayItemList(List<HwAudioPlayItem> addList, int index) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public List<HwAudioPlayItem> getAllPlaylist() throws RemoteException {
            return null;
        }

        @Override
        public int getCurrentIndex() throws RemoteException {
            // Returns 0, which a caller cannot tell apart from a real index pointing at the first
            // item.
            return 0;
        }

        @Override
        public HwAudioPlayItem getCurrentPlayItem() throws RemoteException {
            return null;
        }

        @Override
        public boolean isQueueEmpty() throws RemoteException {
            // Reports the queue as not empty, even though getAllPlaylist here returns null.
            return false;
        }

        @Override
        public void removeListByIndex(int index) throws RemoteException {
        }

        @Override
        public void removeListByItem(HwAudioPlayItem playItem) throws RemoteException {
        }

        @Override
        public void setPlaylist(List<HwAudioPlayItem> list) throws RemoteException {
        }
    }
}
