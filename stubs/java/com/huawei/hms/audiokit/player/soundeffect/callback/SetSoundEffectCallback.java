// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the app-facing
// sound-effect callback; it is a SetEffectCallback so the effect manager can pass it to the engine.
package com.huawei.hms.audiokit.player.soundeffect.callback;

public abstract class SetSoundEffectCallback extends com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback.Stub {
}
