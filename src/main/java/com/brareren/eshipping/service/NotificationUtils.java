/*
 * Posts one notification on a single high-importance channel: the constructor fixes the content,
 * and notify(Intent) creates the channel when needed, wraps the intent in a PendingIntent keyed by
 * id, and posts with that same id.
 */
package com.brareren.eshipping.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * One notification of the app's message channel; tapping it starts the given intent.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "es_msg";

    private final Context context;
    /**
     * Used both as the notification ID and as the PendingIntent request code, so posting again
     * with the same id replaces the shown notification and its pending intent.
     */
    private final int id;
    private final Bitmap largeIcon;
    private final int smallIcon;
    private final String title;
    private final String content;
    private final int number;

    public NotificationUtils(Context context, int id, Bitmap largeIcon, int smallIcon, String title, String content, int number) {
        this.context = context;
        this.id = id;
        this.largeIcon = largeIcon;
        this.smallIcon = smallIcon;
        this.title = title;
        this.content = content;
        this.number = number;
    }

    public void notify(Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; re-creating an existing channel keeps the
        // importance the user may have changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        // Needed when context is not an Activity; this changes the caller's Intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setNumber(number)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
