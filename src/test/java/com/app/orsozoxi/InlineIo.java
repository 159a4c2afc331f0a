package com.app.orsozoxi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;

import java.time.Duration;

/**
 * Test rule: the screens' io-thread loads (RxJava's io scheduler) run inline during a test, and
 * {@link #drain()} runs what they post to the main looper.
 */
public class InlineIo extends ExternalResource {

    @Override
    protected void before() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
    }

    public static void drain() {
        for (int i = 0; i < 8; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
