/*
 * Builds and posts local notifications through the system NotificationManager, using the platform
 * Notification.Builder with a channel on Android 8.0 (API 26) and later and
 * NotificationCompat.Builder below that. Every send method follows the same path: build the
 * notification, make sure its channel exists through setNotificationChannel, then call notify with
 * an id. Ordinary notifications share NOTIFICATION_CHANNEL_ID at default importance.
 * buildHeadsUpNotification uses its own channel at maximum importance, because on API 26+
 * importance belongs to the channel rather than to each notification. Posting with an id that is
 * already showing replaces that notification instead of adding a second one.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alvolor.watchxpetandroid.R;

public class NotificationBuilder {
    /**
     * The user-visible channel name, which is also used as the content title by
     * buildNotification(Context, String) and by the six-argument overload.
     */
    public static final CharSequence CHANNEL_NAME = "WatchPet";
    /**
     * Channel ids are the keys the system stores channel settings under, so changing one makes the
     * next call register a new channel with fresh settings.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "watchxpetandroidchannel";
    public static final String HEADS_UP_NOTIFICATION_CHANNEL_ID = "watchxpetandroidheadsupchannel";

    /**
     * On API 26+ this registers the channel; below that channels do not exist and the body is
     * skipped, so the pre-O branches can call it with no effect. Registering an id that already
     * exists does not reset changes the user made to that channel, so calling this before every
     * notify keeps the channel present without overriding user settings.
     */
    public static void setNotificationChannel(NotificationManager notificationManager, String channelId, CharSequence notificationName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, notificationName, importance));
        }
    }

    /**
     * Puts CHANNEL_NAME in the content title, notificationTitle in the content text and
     * notificationMessage in the ticker, then delegates to the seven-argument overload.
     */
    public static void buildNotification(Context context, String notificationTitle, String notificationMessage, long when, PendingIntent pendingIntent, int notificationId) {
        buildNotification(context, NotificationBuilder.CHANNEL_NAME.toString(), notificationTitle, notificationMessage, when, pendingIntent, notificationId);
    }

    /**
     * The when argument sets the timestamp shown on the notification, in epoch milliseconds.
     * Tapping the notification fires pendingIntent, and auto-cancel removes the notification on
     * that tap.
     */
    public static void buildNotification(Context context, String contentTitle, String contentText, String tickerText, long when, PendingIntent pendingIntent, int notificationId) {
        // The platform builder takes the channel id at construction. Unlike the compat branch,
        // this path sets no big-text style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(contentTitle)
                    .setTicker(tickerText)
                    .setWhen(when)
                    .setContentText(contentText)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On API 26+ the channel must exist before notify or the system does not show the
            // notification. Building first is fine because the builder only records the channel
            // id.
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.notify(notificationId, notification);
        } else {
            // The single-argument compat constructor takes no channel, so sound comes from the
            // builder itself: DEFAULT_SOUND plays the system default sound, and BigTextStyle lets
            // the full contentText show when the notification is expanded.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setTicker(tickerText)
                    .setWhen(when)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The SDK is below 26 on this branch, so setNotificationChannel skips its body.
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * Title-only notification: messageContent becomes the content title and no content text is
     * set. The P and O branches build identical notifications; only the compat branch adds the
     * default sound.
     */
    public static void buildNotification(Context context, String messageContent, PendingIntent pendingIntent, int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(messageContent)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.notify(notificationId, notification);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(messageContent)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.notify(notificationId, notification);
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(messageContent)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }
    /**
     * On API 28+ BigTextStyle lets messageContentBigText expand past the collapsed view. The API
     * 26–27 branch shows the same text without the expandable style. Below 26 the compat builder
     * applies big-text style and adds the default sound.
     */
    public static void buildNotification(Context context, String messageContent, String messageContentBigText, PendingIntent pendingIntent, int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(messageContent)
                    .setContentText(messageContentBigText)
                    .setStyle(new Notification.BigTextStyle().bigText(messageContentBigText))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.notify(notificationId, notification);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(messageContent)
                    .setContentText(messageContentBigText)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.notify(notificationId, notification);
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(messageContent)
                    .setContentText(messageContentBigText)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageContentBigText))
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * Titled with CHANNEL_NAME and given no content intent, so tapping the notification opens
     * nothing. Its id comes from the clock rather than from the caller.
     */
    public static void buildNotification(Context context, String messageContent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(NotificationBuilder.CHANNEL_NAME)
                    .setContentText(messageContent)
                    .setAutoCancel(true)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            // The (int) cast keeps only the low 32 bits of the millisecond clock; for example,
            // 4294967301L becomes 5. Successive calls therefore normally get distinct ids and
            // stack rather than replace each other. Two calls in the same millisecond share an id,
            // and the second replaces the first.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(NotificationBuilder.CHANNEL_NAME)
                    .setContentText(messageContent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageContent))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
        }
    }
    /**
     * On API 26+, IMPORTANCE_MAX on HEADS_UP_NOTIFICATION_CHANNEL_ID requests heads-up display;
     * below 26, PRIORITY_MAX on the notification itself does that job. A non-null contentView
     * replaces the standard collapsed layout, while null keeps the default title and text.
     */
    public static void buildHeadsUpNotification(Context context, @Nullable RemoteViews contentView, String messageContent, String messageContentBigText, PendingIntent pendingIntent, int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context, HEADS_UP_NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(messageContent)
                    .setContentText(messageContentBigText)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentText(messageContentBigText);
            if (contentView != null) {
                builder.setCustomContentView(contentView);
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Importance is a channel property, so once the user lowers it in system settings,
            // re-registering here with IMPORTANCE_MAX does not raise it back.
            setNotificationChannel(notificationManager, HEADS_UP_NOTIFICATION_CHANNEL_ID, NotificationBuilder.CHANNEL_NAME, NotificationManager.IMPORTANCE_MAX);
            notificationManager.notify(notificationId, builder.build());
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(messageContent)
                    .setContentText(messageContentBigText)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX);
            if (contentView != null) {
                builder.setCustomContentView(contentView);
            }

            // There is no channel call here because the SDK is below 26, where
            // setNotificationChannel would do nothing anyway.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, builder.build());
        }
    }
}
