/*
 * Lazily builds one notification for a location foreground service and caches it in a static
 * field, so every later call returns that same instance, built with the first caller's Context.
 * getNotificationId supplies the fixed id, 1, to use with it.
 */
package com.evvinex.android.common.notifications;

import android.app.Notification;
import android.content.Context;

import com.evvinex.android.R;

public class ForgroundNotificationCreator {

    public static Notification notification;

    public static Notification getNotification(Context context) {
        if (notification == null) {
            notification = new Notification.Builder(context)
                    .setContentTitle("Fjellsti forground service")
                    .setContentText("ServiceHelper for location updates.")
                    .setSmallIcon(R.mipmap.ic_launcher).build();
        }
        return notification;
    }

    public static int getNotificationId() {
        return 1;
    }
}
