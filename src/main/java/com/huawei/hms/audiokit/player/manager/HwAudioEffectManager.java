/*
 * Exposes sound-effect operations by forwarding each call to a remote effect manager that is
 * looked up once in the constructor. These cover creating, inserting, renaming and deleting effect
 * items, choosing and querying the active effect, EQ and enhancement parameters, and the resource
 * ids and light flags of the chosen and ordinary lists. If the lookup fails, wiseEffectManager
 * stays null and each method returns a fixed fallback: null for items and strings, -1 for int
 * status codes, false for booleans, nothing for void methods. Callback-taking methods hand the
 * caller's callback to the remote side unchanged; when the manager is absent the callback goes
 * nowhere and is never invoked.
 */
package com.huawei.hms.audiokit.player.manager;

import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.api.IRemoteCreator;
import com.huawei.hms.api.manager.WiseAudioManagerImpl;
import com.huawei.hms.audiokit.RemoteServiceManager;
import com.huawei.hms.audiokit.Singleton;
import com.huawei.hms.audiokit.manager.WiseAudioEffectManager;
import com.huawei.hms.audiokit.player.soundeffect.callback.GetSoundEffectCallback;
import com.huawei.hms.audiokit.player.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.player.soundeffect.callback.SetSoundEffectCallback;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;

public final class HwAudioEffectManager {
    /**
     * Shared holder behind getInstance; how and when get() builds the instance is up to
     * EffectManagerSupplier.
     */
    private static final Singleton<HwAudioEffectManager> instance = new EffectManagerSupplier();
    private WiseAudioEffectManager wiseEffectManager;

    /**
     * Same lookup chain as the config wrapper, but ending in getEffectManager; any null along the
     * way leaves the field null for the life of this instance.
     */
    HwAudioEffectManager() {
        try {
            IRemoteCreator creator = RemoteServiceManager.getRemoteCreator();
            if (creator != null) {
                WiseAudioManagerImpl manager = creator.getManager();
                if (manager != null) {
                    this.wiseEffectManager = manager.getEffectManager();
                }
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "HwAudioEffectManager RemoteException");
        }
    }

    static HwAudioEffectManager getInstance() {
        return instance.get();
    }

    /**
     * The remote result is returned from inside the try, so the null below is reached only when
     * the manager is missing or the call throws. A null from the remote side looks the same to the
     * caller as a failure.
     */
    public HwAudioEffectItem createEffect(String str) {
        Log.i("HwAudioEffectManager", "createEffect");
        HwAudioEffectItem hwAudioEffectItem = null;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.createEffect(str);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "createEffect RemoteException");
        }
        return hwAudioEffectItem;
    }

    /**
     * Follows createEffect's fallback: null means no item was produced, whatever the reason.
     */
    public HwAudioEffectItem createEmptyEffect() {
        Log.i("HwAudioEffectManager", "createEmptyEffect");
        HwAudioEffectItem hwAudioEffectItem = null;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.createEmptyEffect();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "createEmptyEffect RemoteException");
        }
        return hwAudioEffectItem;
    }

    /**
     * -1 is this wrapper's failure value, but any int the remote returns is passed through, so a
     * -1 alone does not show whether the remote side was reached.
     */
    public int deleteEffect(String str) {
        Log.i("HwAudioEffectManager", "deleteEffect");
        int i = -1;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.deleteEffect(str);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "deleteEffect RemoteException");
        }
        return i;
    }

    /**
     * The list arrives through the callback, not a return value. With no manager the callback is
     * dropped, so a caller waiting on it must not assume it will fire.
     */
    public void getChosenSoundEffect(GetSoundEffectListCallback getSoundEffectListCallback) {
        Log.i("HwAudioEffectManager", "getChosenSoundEffect");
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                wiseAudioEffectManager.getChosenSoundEffect(getSoundEffectListCallback);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "getChosenSoundEffect RemoteException");
        }
    }

    /**
     * Same callback contract as getChosenSoundEffect; the id string is forwarded unchecked, null
     * included.
     */
    public void getEffect(String str, GetSoundEffectCallback getSoundEffectCallback) {
        Log.i("HwAudioEffectManager", "getEffect");
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                wiseAudioEffectManager.getEffect(str, getSoundEffectCallback);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "getEffect RemoteException");
        }
    }

    /**
     * null here covers three cases: no remote manager, a remote failure, or a remote null result.
     */
    public HwAudioEffectItem getNowUsingSoundEffect() {
        Log.i("HwAudioEffectManager", "getNowUsingSoundEffect");
        HwAudioEffectItem hwAudioEffectItem = null;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.getNowUsingSoundEffect();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "getNowUsingSoundEffect RemoteException");
        }
        return hwAudioEffectItem;
    }

    /**
     * Same callback contract as getChosenSoundEffect, for the ordinary list.
     */
    public void getOrdinarySoundEffect(GetSoundEffectListCallback getSoundEffectListCallback) {
        Log.i("HwAudioEffectManager", "getOrdinarySoundEffect");
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                wiseAudioEffectManager.getOrdinarySoundEffect(getSoundEffectListCallback);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "getOrdinarySoundEffect RemoteException");
        }
    }

    /**
     * null fallback; a remote null and a failed call look the same to the caller.
     */
    public String getSoundChosenActiveResId() {
        Log.i("HwAudioEffectManager", "getSoundChosenActiveResId");
        String str = null;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.getSoundChosenActiveResId();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "getSoundChosenActiveResId RemoteException");
        }
        return str;
    }

    /**
     * false is returned for "off", for a missing manager and for a remote failure alike.
     */
    public boolean getSoundChosenLightOn() {
        Log.i("HwAudioEffectManager", "getSoundChosenLightOn");
        boolean z = false;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.getSoundChosenLightOn();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "getSoundChosenLightOn RemoteException");
        }
        return z;
    }

    /**
     * Ordinary-list counterpart of getSoundChosenActiveResId, with the same null fallback.
     */
    public String getSoundOrdinaryActiveResId() {
        Log.i("HwAudioEffectManager", "getSoundOrdinaryActiveResId");
        String str = null;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.getSoundOrdinaryActiveResId();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "getSoundOrdinaryActiveResId RemoteException");
        }
        return str;
    }

    /**
     * Ordinary-list counterpart of getSoundChosenLightOn; false may also mean the state could not
     * be read.
     */
    public boolean getSoundOrdinaryLightOn() {
        Log.i("HwAudioEffectManager", "getSoundOrdinaryLightOn");
        boolean z = false;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.getSoundOrdinaryLightOn();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "getSoundOrdinaryLightOn RemoteException");
        }
        return z;
    }

    /**
     * The item is forwarded without validation here, and the status code follows the same -1
     * convention as deleteEffect.
     */
    public int insertEffect(HwAudioEffectItem hwAudioEffectItem) {
        Log.i("HwAudioEffectManager", "insertEffect");
        int i = -1;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.insertEffect(hwAudioEffectItem);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "insertEffect RemoteException");
        }
        return i;
    }

    /**
     * A false result does not prove effects are off; it is also what a missing manager or a remote
     * failure yields.
     */
    public boolean isEffectOn() {
        Log.i("HwAudioEffectManager", "isEffectOn");
        boolean z = false;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.isEffectOn();
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "isEffectOn RemoteException");
        }
        return z;
    }

    /**
     * Both names are forwarded in the order given and are not checked here, so null or duplicate
     * names reach the remote side as they are.
     */
    public int renameEffect(String str, String str2) {
        Log.i("HwAudioEffectManager", "renameEffect");
        int i = -1;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.renameEffect(str, str2);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "renameEffect RemoteException");
        }
        return i;
    }

    /**
     * The array is forwarded without any length or value check in this wrapper, and a null array
     * is forwarded as null.
     */
    public int setEQParams(int[] iArr) {
        Log.i("HwAudioEffectManager", "setEQParams");
        int i = -1;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.setEQParams(iArr);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "setEQParams RemoteException");
        }
        return i;
    }

    /**
     * The outcome is reported only through the callback, which is never called when
     * wiseEffectManager is null.
     */
    public void setEffect(HwAudioEffectItem hwAudioEffectItem, SetSoundEffectCallback setSoundEffectCallback) {
        Log.i("HwAudioEffectManager", "setEffect");
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                wiseAudioEffectManager.setEffect(hwAudioEffectItem, setSoundEffectCallback);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "setEffect RemoteException");
        }
    }

    /**
     * Unlike most methods here, the log line includes the requested value, so the log shows which
     * way the switch was set.
     */
    public void setEffectSwitch(boolean z) {
        Log.i("HwAudioEffectManager", "setEffectSwitch = " + z);
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                wiseAudioEffectManager.setEffectSwitch(z);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "setEffectSwitch RemoteException");
        }
    }

    /**
     * The integer is forwarded with no range check, and -1 follows the same fallback convention as
     * the other int-returning methods.
     */
    public int setEqSuperChannelBalance(int i) {
        Log.i("HwAudioEffectManager", "setEqSuperChannelBalance");
        int i2 = -1;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.setEqSuperChannelBalance(i);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "setEqSuperChannelBalance RemoteException");
        }
        return i2;
    }

    /**
     * Same forwarding and -1 fallback as setEqSuperChannelBalance.
     */
    public int setEqSuperEnvironmentalSoundEffect(int i) {
        Log.i("HwAudioEffectManager", "setEqSuperEnvironmentalSoundEffect");
        int i2 = -1;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.setEqSuperEnvironmentalSoundEffect(i);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "setEqSuperEnvironmentalSoundEffect RemoteException");
        }
        return i2;
    }

    /**
     * Same forwarding and -1 fallback as setEqSuperChannelBalance.
     */
    public int setEqUltraLowStress(int i) {
        Log.i("HwAudioEffectManager", "setEqUltraLowStress");
        int i2 = -1;
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                return wiseAudioEffectManager.setEqUltraLowStress(i);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "setEqUltraLowStress RemoteException");
        }
        return i2;
    }

    /**
     * The id is forwarded unchecked; the getter reads it back with a null fallback.
     */
    public void setSoundChosenActiveResId(String str) {
        Log.i("HwAudioEffectManager", "setSoundChosenActiveResId");
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                wiseAudioEffectManager.setSoundChosenActiveResId(str);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "setSoundChosenActiveResId RemoteException");
        }
    }

    /**
     * The flag is forwarded as is, and a failure is only logged, so a later getSoundChosenLightOn
     * may still report the old value.
     */
    public void setSoundChosenLightOn(boolean z) {
        Log.i("HwAudioEffectManager", "getSoundChosenLightOn");
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                wiseAudioEffectManager.setSoundChosenLightOn(z);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "getSoundChosenLightOn RemoteException");
        }
    }

    /**
     * Ordinary-list counterpart of setSoundChosenActiveResId.
     */
    public void setSoundOrdinaryActiveResId(String str) {
        Log.i("HwAudioEffectManager", "setSoundOrdinaryActiveResId");
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                wiseAudioEffectManager.setSoundOrdinaryActiveResId(str);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "setSoundOrdinaryActiveResId RemoteException");
        }
    }

    /**
     * Ordinary-list counterpart of setSoundChosenLightOn.
     */
    public void setSoundOrdinaryLightOn(boolean z) {
        Log.i("HwAudioEffectManager", "setSoundOrdinaryLightOn");
        try {
            WiseAudioEffectManager wiseAudioEffectManager = this.wiseEffectManager;
            if (wiseAudioEffectManager != null) {
                wiseAudioEffectManager.setSoundOrdinaryLightOn(z);
            }
        } catch (RemoteException e) {
            Log.e("HwAudioEffectManager", "setSoundOrdinaryLightOn RemoteException");
        }
    }
}
