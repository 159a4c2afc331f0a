// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): lazily created
// process-wide instance; subclasses say how to create it.
package com.huawei.hms.audiokit;

public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
