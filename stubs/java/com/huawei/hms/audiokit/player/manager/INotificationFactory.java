// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): the app's builder
// of the playback notification.
package com.huawei.hms.audiokit.player.manager;

import android.app.Notification;

import com.huawei.hms.api.config.NotificationConfig;

public interface INotificationFactory {
    Notification createNotification(NotificationConfig config);
}
