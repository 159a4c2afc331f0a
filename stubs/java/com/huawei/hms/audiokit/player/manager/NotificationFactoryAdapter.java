// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): hands the app's
// notification factory to the engine.
package com.huawei.hms.audiokit.player.manager;

import android.app.Notification;

import com.huawei.hms.api.config.NotificationConfig;

public class NotificationFactoryAdapter {
    private final INotificationFactory factory;

    public NotificationFactoryAdapter(INotificationFactory factory) {
        this.factory = factory;
    }

    public Notification createNotification(NotificationConfig config) {
        return factory.createNotification(config);
    }
}
