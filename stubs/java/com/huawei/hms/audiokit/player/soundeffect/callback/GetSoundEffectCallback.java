// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the app-facing
// sound-effect callback; it is a GetEffectCallback so the effect manager can pass it to the engine.
package com.huawei.hms.audiokit.player.soundeffect.callback;

public abstract class GetSoundEffectCallback extends com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback.Stub {
}
