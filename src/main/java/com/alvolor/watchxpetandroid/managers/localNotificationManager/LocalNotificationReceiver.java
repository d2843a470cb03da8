/*
 * Handles the alarms set by LocalNotificationManager. On a worker thread, it drops the event when
 * notifications are disabled or the origin tag does not match. Otherwise it rebuilds the
 * LocalNotification from the intent extras and posts a tray notification. Tapping it broadcasts to
 * NotificationBroadcastReceiver with all the original extras attached.
 */
package com.alvolor.watchxpetandroid.managers.localNotificationManager;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.helpers.NotificationBuilder;
import com.alvolor.watchxpetandroid.helpers.PendingIntentHelper;
import com.alvolor.watchxpetandroid.managers.NotificationManager;
import com.alvolor.watchxpetandroid.models.LocalNotification;
import com.alvolor.watchxpetandroid.receivers.NotificationBroadcastReceiver;

/**
 * @brief BroadCast Receiver for LocalNotification Class. Has ability to trigger dynamic local notifications
 * */
public class LocalNotificationReceiver extends BroadcastReceiver {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Moves the work off the main thread, and onReceive returns as soon as the thread starts.
        new Thread(new Runnable() {
            public void run() {
                if(NotificationManager.getInstance().isNotifEnabled() == false)
                    return;

                // Use NotificationBroadCastReceiver as an intent receiver.
                Intent receiverIntent = new Intent(context, NotificationBroadcastReceiver.class);
                receiverIntent.putExtra("launchType", "launchTypeLocal");
                receiverIntent.setAction("notificationclicked");

                // Expects the intent to carry extras, and handles only those tagged
                // LOCAL_NOTIF_CUSTOM.
                String origin = intent.getExtras().getString("origin");
                if (origin != null && origin.equals(LocalNotificationManager.LOCAL_NOTIF_CUSTOM)) {

                    LocalNotification notification = new LocalNotification(intent.getExtras());

                    if (!notification.isEnabled()) {
                        return;
                    }

                    String message = notification.getMessage();
                    String title = notification.getTitle();
                    int notifId = notification.getNotifId();

                    // Forwards every original extra, so the click receiver sees the same id,
                    // action and value.
                    receiverIntent.putExtras(intent.getExtras());
                    // Creates a push notification and display it in the notification tray
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifId, receiverIntent, PendingIntentHelper.getMutability());
                    NotificationBuilder.buildNotification(context, title, message, pendingIntent, notifId);
                    // Log local notification received
                    try {
                        // Logs only when a Firebase app is initialized in this process, and
                        // ignores any failure here.
                        if (!FirebaseApp.getApps(context).isEmpty()) {
                            CrashlyticsHelper.log("Local Notification Received");
                        }
                    } catch (Exception e) {
                        // Let's not crash because of Firebase issue.
                    }
                }
            }
        }, "LocalNotificationReceiverThread").start();
    }
}
