// Stand-in for com.onesignal.OSNotificationOpenResult: the notification opened and how.
package com.onesignal;

public class OSNotificationOpenResult {
    public final OSNotification notification;
    public final OSNotificationAction action;

    public OSNotificationOpenResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }
}
