package com.evvinex.android.common.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.evvinex.android.R;
import com.evvinex.android.ui.activities.MainActivity;

public class Notifications {

    /**
     * Overwritten on every getNotification call. Only the latest builder is kept.
     */
    public static NotificationCompat.Builder notificationBuilder;
    @Nullable
    public static NotificationManager notificationManager;

    public static Notification getNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TASK
        // drops the existing task, so MainActivity becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with an equal intent gives back the same PendingIntent on each call.
        // From Android 12 it must say whether it is mutable; nothing fills it in, so immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        // Channel id "1" must match the channel registered in getNotificationManager. On Android O
        // and later, call that first or the notification is not shown.
        notificationBuilder = new NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle("My notification")
                .setContentText("Hello World!")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Set the intent that will fire when the user taps the notification
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        return notificationBuilder.build();
    }

    public static NotificationManager getNotificationManager(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager = context.getSystemService(NotificationManager.class);
        } else {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Channels exist only from O. Creating one that already exists again is allowed, so
        // calling this repeatedly is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "My channel name", NotificationManager.IMPORTANCE_LOW); // id,name, importance of channel
            channel.setDescription("My description"); // description of Channel
            notificationManager.createNotificationChannel(channel); // registers the channel with the notification manager
        }
        return notificationManager;
    }
}
