/*
 * Builds and posts a system notification for push payloads that carry an "hc" key; tapping it
 * opens the given activity with the whole payload attached. Each notification gets an id taken
 * from the clock, which also serves as the PendingIntent request code, so separate notifications
 * keep separate tap intents. The small icon is chosen by API level, and the channel is created
 * through createChannel before each post.
 */
package com.alvolor.privilin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public class NotificationHelper
{
    public final static CharSequence CHANNEL_NAME = "Help Chatter";
    public final static String CHANNEL_ID = "privilin";

    /**
     * On API 28 and above it uses smallIconId, below that legacySmallIconId; -1 means "not given"
     * and falls back to the default drawable. For example, on API 26 with legacySmallIconId -1,
     * ic_stat_name is used.
     */
    public static int resolveSmallIcon(int smallIconId, int legacySmallIconId)
    {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
        {
            return (smallIconId != -1) ? smallIconId : R.drawable.ic_stat_name;
        }
        else
        {
            return (legacySmallIconId != -1) ? legacySmallIconId : R.drawable.ic_stat_name;
        }
    }

    /**
     * Does nothing below API 26, where channels do not exist; it is called before every post with
     * the same id.
     */
    public static void createChannel(NotificationManager notificationManager)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public static void showNotification(Context context, Bundle dataBundle, final Class<?> onClickActivity, int smallIconId, int legacySmallIconId)
    {
        // Payloads without "hc" are ignored; a missing title or message becomes an empty string.
        if (dataBundle.containsKey("hc"))
        {
            String title = dataBundle.getString("title", "");
            String message = dataBundle.getString("message", "");
            // The cast keeps only the low 32 bits of the milliseconds, so two notifications posted
            // in the same millisecond share an id and the second replaces the first.
            int notificationId = (int) System.currentTimeMillis();
            Intent onClickIntent = new Intent(context, onClickActivity);

            onClickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Attaches the full payload under "hcClick", so the opened activity sees every key
            // that was pushed.
            onClickIntent.putExtra("hcClick", dataBundle);

            // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, and
            // FLAG_IMMUTABLE stops receivers from changing it.
            PendingIntent onClickPendingIntent = PendingIntent.getActivity(
                    context,
                    notificationId,
                    onClickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            Notification notification;
            NotificationManager notificationManager;

            // The API 28+ branch and the API 26–27 else branch build the same channel-bound
            // notification; only the branch below API 26 differs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                notification = new Notification.Builder(context, CHANNEL_ID)
                        .setSmallIcon(resolveSmallIcon(smallIconId, legacySmallIconId))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setContentIntent(onClickPendingIntent)
                        .build();

                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationHelper.createChannel(notificationManager);
            }
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            {
                // Below API 26 there is no channel, so the builder is created without one and sets
                // big text plus default sound and vibration itself.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(resolveSmallIcon(smallIconId, legacySmallIconId))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentIntent(onClickPendingIntent)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setAutoCancel(true);
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationHelper.createChannel(notificationManager);
                notification = builder.build();
            }
            else
            {
                notification = new Notification.Builder(context, CHANNEL_ID)
                        .setSmallIcon(resolveSmallIcon(smallIconId, legacySmallIconId))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setContentIntent(onClickPendingIntent)
                        .build();

                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationHelper.createChannel(notificationManager);
            }
            notificationManager.notify(notificationId, notification);
        }
    }
}
