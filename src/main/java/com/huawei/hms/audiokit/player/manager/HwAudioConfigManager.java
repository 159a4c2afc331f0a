/*
 * Forwards cache, download, notification, queue-saving and session settings from the app to a
 * remote config manager, which is looked up once in the constructor through RemoteServiceManager's
 * creator. The lookup leaves wiseConfigManager null if the creator or its manager is null or the
 * remote call throws. The field is never set again, so an instance built while no remote manager
 * was reachable stays inert: every method checks the field, does nothing, and getters return 0.
 * Each method logs its name and catches RemoteException, logging it instead of passing it to the
 * caller.
 */
package com.huawei.hms.audiokit.player.manager;

import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.api.IRemoteCreator;
import com.huawei.hms.api.manager.WiseAudioConfigManager;
import com.huawei.hms.api.manager.WiseAudioManagerImpl;
import com.huawei.hms.audiokit.RemoteServiceManager;
import com.huawei.hms.audiokit.Singleton;

public final class HwAudioConfigManager {
    /**
     * Shared holder behind getInstance; how and when get() builds the instance is up to
     * ConfigManagerSupplier.
     */
    private static final Singleton<HwAudioConfigManager> instance = new ConfigManagerSupplier();
    private WiseAudioConfigManager wiseConfigManager;

    /**
     * Walks creator, then manager, then config manager, and stops silently at the first null; only
     * a RemoteException is logged.
     */
    HwAudioConfigManager() {
        try {
            IRemoteCreator creator = RemoteServiceManager.getRemoteCreator();
            if (creator != null) {
                WiseAudioManagerImpl manager = creator.getManager();
                if (manager != null) {
                    this.wiseConfigManager = manager.getConfigManager();
                }
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
    }

    /**
     * Package-private, so code outside this package reaches the wrapper through
     * HwAudioManagerImpl.getConfigManager.
     */
    static HwAudioConfigManager getInstance() {
        return instance.get();
    }

    public void clearPlayCache() {
        Log.i("HwAudioConfigManager", "clearPlayCache");
        try {
            // The field is read into a local before the null check, so the check and the call use
            // the same reference.
            WiseAudioConfigManager wiseAudioConfigManager = this.wiseConfigManager;
            if (wiseAudioConfigManager != null) {
                wiseAudioConfigManager.clearPlayCache();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
    }

    public void continueToDownloadIfNeed() {
        Log.i("HwAudioConfigManager", "continueToDownloadIfNeed");
        try {
            WiseAudioConfigManager wiseAudioConfigManager = this.wiseConfigManager;
            if (wiseAudioConfigManager != null) {
                wiseAudioConfigManager.continueToDownloadIfNeed();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
    }

    /**
     * Returns 0 when there is no remote manager and when the remote call throws, so a caller
     * cannot tell either case from a real size of 0.
     */
    public long getPlayCacheSize() {
        Log.i("HwAudioConfigManager", "getPlayCacheSize");
        long j = 0;
        try {
            WiseAudioConfigManager wiseAudioConfigManager = this.wiseConfigManager;
            if (wiseAudioConfigManager != null) {
                j = wiseAudioConfigManager.getPlayCacheSize();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
        return j;
    }

    /**
     * Same 0 fallback as getPlayCacheSize.
     */
    public long getUsedCacheSize() {
        Log.i("HwAudioConfigManager", "getUsedCacheSize");
        long j = 0;
        try {
            WiseAudioConfigManager wiseAudioConfigManager = this.wiseConfigManager;
            if (wiseAudioConfigManager != null) {
                j = wiseAudioConfigManager.getUsedCacheSize();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
        return j;
    }

    public void setNotificationFactory(INotificationFactory iNotificationFactory) {
        Log.i("HwAudioConfigManager", "setNotificationFactory");
        try {
            WiseAudioConfigManager wiseAudioConfigManager = this.wiseConfigManager;
            if (wiseAudioConfigManager != null) {
                // A null factory is forwarded as null instead of being wrapped. A non-null one
                // gets a fresh NotificationFactoryAdapter on every call, so two calls with the
                // same factory send two distinct adapter objects.
                wiseAudioConfigManager.setNotificationFactory(iNotificationFactory == null ? null : new NotificationFactoryAdapter(iNotificationFactory));
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
    }

    /**
     * The size is forwarded with no range check here, so zero or negative values reach the remote
     * side as given.
     */
    public void setPlayCacheSize(long j) {
        Log.i("HwAudioConfigManager", "setPlayCacheSize");
        try {
            WiseAudioConfigManager wiseAudioConfigManager = this.wiseConfigManager;
            if (wiseAudioConfigManager != null) {
                wiseAudioConfigManager.setPlayCacheSize(j);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
    }

    /**
     * The flag is passed straight through; failure is only logged, so the caller gets no signal
     * that the setting was not applied.
     */
    public void setSaveQueue(boolean z) {
        Log.i("HwAudioConfigManager", "setSaveQueue");
        try {
            WiseAudioConfigManager wiseAudioConfigManager = this.wiseConfigManager;
            if (wiseAudioConfigManager != null) {
                wiseAudioConfigManager.setSaveQueue(z);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
    }

    public void setSessionState(boolean z) {
        Log.i("HwAudioConfigManager", "setSessionState");
        try {
            WiseAudioConfigManager wiseAudioConfigManager = this.wiseConfigManager;
            if (wiseAudioConfigManager != null) {
                wiseAudioConfigManager.setSessionState(z);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
    }

    /**
     * As with the other void methods, a missing manager or a remote failure leaves the caller
     * unaware that nothing was stopped.
     */
    public void stopDownload() {
        Log.i("HwAudioConfigManager", "stopDownload");
        try {
            WiseAudioConfigManager wiseAudioConfigManager = this.wiseConfigManager;
            if (wiseAudioConfigManager != null) {
                wiseAudioConfigManager.stopDownload();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioConfigManager", "RemoteException");
        }
    }
}
