/*
 * Routes a notification's extras by their "origin" string at two moments: when the notification
 * launched the app and when it is tapped. On launch, push origins go to the reward manager,
 * support notifications add a pending conversation, and custom local notifications dispatch a
 * rewards update. On tap, push extras are saved to user defaults, support notifications also
 * dispatch a click event, and local notifications are passed to the local reward manager.
 */
package com.alvolor.watchxpetandroid.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.KASupport.KASupport;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.PushNotificationManager;
import com.alvolor.watchxpetandroid.managers.RewardManager;
import com.alvolor.watchxpetandroid.managers.localNotificationManager.LocalNotificationRewardManager;
import com.alvolor.watchxpetandroid.models.events.NotificationClickedEvent;
import com.alvolor.watchxpetandroid.models.events.RewardsUpdatedEvent;

/**
 * Notification Handler
 */
public class NotificationHandler {

    /**
     * Handle a notification that launched the app, depending on its origin.
     *
     * @param extras  push notification bundle
     */
    public static void handleNotificationOnAppLaunch(Context context, Bundle extras) {
        if (extras == null) {
            return;
        }

        String extraOrigin = extras.getString("origin");
        // A missing origin stops handling here, so on launch a support notification without an
        // origin is not recognised; on tap it still reaches the support check.
        if (extraOrigin == null) {
            return;
        }

        if (extraOrigin.equals("localytics")) {
            // The extras are wrapped in a fresh Intent because the push manager's opened handler
            // takes an Intent rather than a Bundle.
            Intent intent = new Intent();
            intent.putExtras(extras);
            PushNotificationManager pushNotificationManager = GameHandler.sharedInstance().getPushNotificationManager();
            if (pushNotificationManager != null) {
                pushNotificationManager.handlePushNotificationOpened(intent);
            }
            RewardManager.getInstance().didReceiveRemoteNotification(extras);
        } else if (extraOrigin.equals("firebase")) {
            RewardManager.getInstance().didReceiveRemoteNotification(extras);
        } else if (KASupport.getInstance().isSupportNotification(extras)) {
            KASupport.getInstance().addPendingConversation();
        } else if (extraOrigin.equals("localNotifCustom")) {

            EagerEventDispatcher.dispatch(new RewardsUpdatedEvent());
        }
    }

    public static void handleNotificationOnTap(Context context, Bundle extras) {
        if (extras == null) {
            return;
        }
        String extraOrigin = extras.getString("origin");
        if (extraOrigin != null && (extraOrigin.equals("localytics") ||
                extraOrigin.equals("firebase"))) {
            // This will be an Localytics/Firebase push notification.
            UserDefaults.putBundle("localyticsPushNotiData", extras);
        } else if (KASupport.getInstance().isSupportNotification(extras)) {
            // This will be a KASupport notification.
            KASupport.getInstance().addPendingConversation();

            EagerEventDispatcher.dispatch(new NotificationClickedEvent());
        } else if ("localNotifCustom".equals(extraOrigin)) {
            // This will be a local notification.

            LocalNotificationRewardManager.initialize(context);
            LocalNotificationRewardManager.getInstance().didReceiveLocalNotification(extras);
        }
    }
}
