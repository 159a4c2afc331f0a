package com.huawei.hms.audiokit.player.manager;

import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.api.IRemoteCreator;
import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.api.manager.WiseAudioManagerImpl;
import com.huawei.hms.api.manager.WiseAudioQueueManager;
import com.huawei.hms.audiokit.RemoteCreatorHolder;
import com.huawei.hms.audiokit.Singleton;

import java.util.List;

/**
 * It is used to manage and control the queue scheduling of the HMS Audio SDK.
 */
public final class HwAudioQueueManager {
    private static final String TAG = "HwAudioQueueManager";

    private static final Singleton<HwAudioQueueManager> instance = new QueueManagerSupplier();    
    private WiseAudioQueueManager queueManager;
        
    HwAudioQueueManager() {
        try {
            IRemoteCreator creator = RemoteCreatorHolder.getRemoteCreator();
            if (creator != null) {
                WiseAudioManagerImpl manager = creator.getManager();
                if (manager != null) {
                    queueManager = manager.getQueueManager();
                }
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    static HwAudioQueueManager getInstance() {
        return instance.get();
    }

    /**Adds an audio track to the playlist at the given index.*/
    public void addPlayItem(HwAudioPlayItem item, int index) {
        Log.i(TAG, "addPlayItem");
        try {
            if (queueManager != null) {
                queueManager.addPlayItem(item, index);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**Adds audio tracks to the playlist starting at the given index.*/
    public void addPlayItemList(List<HwAudioPlayItem> audios, int index) {
        Log.i(TAG, "addPlayItemList");
        try {
            if (queueManager != null) {
                queueManager.addPlayItemList(audios, index);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**
     * Obtains the whole playlist.
     */
    public List<HwAudioPlayItem> getAllPlaylist() { 
        Log.i(TAG, "getAllPlaylist");
        try {
            if (queueManager != null) {
                return queueManager.getAllPlaylist();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return null;
    }

    /**Obtains the index of the current track in the playlist.*/
    public int getCurrentIndex() {
        Log.i(TAG, "getCurrentIndex");
        try {
            if (queueManager != null) {
                return queueManager.getCurrentIndex();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return 0;
    }

    /**
     * Obtains the audio track being played.
     */
    public HwAudioPlayItem getCurrentPlayItem() {
        Log.i(TAG, "getCurrentPlayItem");
        try {
            if (queueManager != null) {
                return queueManager.getCurrentPlayItem();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return null;
    }

    /**
     * Returns whether the playlist is empty.
     */
    public boolean isQueueEmpty() {
        Log.i(TAG, "isQueueEmpty");
        try {
            if (queueManager != null) {
                return queueManager.isQueueEmpty();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return false;
    }

    /**
     * Removes the track at the given index from the playlist.
     */
    public void removeListByIndex(int pos) {
        Log.i(TAG, "removeListByIndex, index: " + pos);
        try {
            if (queueManager != null) {
                queueManager.removeListByIndex(pos);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**Removes the given track from the playlist.*/
    public void removeListByItem(HwAudioPlayItem playItem) {
        Log.i(TAG, "removeListByItem");
        try {
            if (queueManager != null) {
                queueManager.removeListByItem(playItem);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**
     * Set the audio track list that needs to be played.
     */
    public void setPlaylist(List<HwAudioPlayItem> dataList) {
        Log.i(TAG, "setPlaylist");
        try {
            if (queueManager != null) {
                queueManager.setPlaylist(dataList);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }
}
