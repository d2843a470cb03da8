/*
 * Handles incoming push messages when notifications are enabled. It copies the data payload into a
 * Bundle and routes it down the first matching of four display paths: KASupport (a heads-up when
 * the app is active, otherwise a full notification); payloads with "ll" or "origin", which get a
 * tap broadcast PendingIntent; payloads without "hc", which get a body-only notification; and the
 * Privilin helper for the rest. Refreshed registration tokens are passed on as an event to
 * listeners elsewhere.
 */
package com.alvolor.watchxpetandroid.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvolor.privilin.NotificationHelper;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.sharedlibs.KaAppStateTracker;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.KASupport.KASupport;
import com.alvolor.watchxpetandroid.helpers.NotificationBuilder;
import com.alvolor.watchxpetandroid.helpers.PendingIntentHelper;
import com.alvolor.watchxpetandroid.managers.NotificationManager;
import com.alvolor.watchxpetandroid.models.events.NotificationFirebaseTokenRegisteredEvent;
import com.alvolor.watchxpetandroid.receivers.NotificationBroadcastReceiver;

import java.util.Map;

/**
 * Receives push messages and routes each to one of four display paths based on the payload keys.
 * It also forwards refreshed tokens.
 */
public class WatchPetFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // Exits before the payload is read, so no path shows anything while notifications are
        // turned off in the app's manager.
        if (!NotificationManager.getInstance().isNotifEnabled()) {
            return;
        }

        Map<String, String> data = message.getData();

        if (data != null) {
            // The bundle holds every data entry as a string, so each later branch and the tap
            // intent see the same keys.
            Bundle bundle = new Bundle(data.size());

            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }

            // Branch order matters: a payload KASupport recognizes is never handled by the later
            // branches, even if it also carries "ll", "origin" or "hc".
            if (KASupport.getInstance().isSupportNotification(bundle)) {
                if (KaAppStateTracker.isAppActive()) {
                    KASupport.getInstance().showHeadsUpNotification(this);
                } else {
                    KASupport.getInstance().showNotification(this, bundle);
                }
            } else if (data.containsKey("ll") || data.containsKey("origin")) {
                String origin = data.get("origin");

                // Any origin other than exactly "firebase", including a missing one, becomes
                // "localytics" and is written back into the bundle. For example, a payload with
                // only "ll" ends up with origin "localytics".
                if (origin == null || !origin.equals("firebase")) {
                    origin = "localytics";
                    bundle.putString("origin", origin);
                }

                String title = "";
                String body = "";

                // Firebase-origin messages take title and body from the message's notification
                // part and keep both empty when there is none. Other origins read the "title" and
                // "message" data keys.
                if (origin.equals("firebase")) {
                    if (message.getNotification() != null) {
                        title = message.getNotification().getTitle();
                        body = message.getNotification().getBody();
                    }
                } else {
                    title = bundle.getString("title");
                    body = bundle.getString("message");
                }

                //relevant fields to populate push
                if (!TextUtils.isEmpty(body)) {
                    // Reached only with a non-empty body, though the title may still be empty or
                    // null.
                    Intent notificationClickedIntent = new Intent(this, NotificationBroadcastReceiver.class);
                    notificationClickedIntent.setAction("notificationclicked");
                    //pass the push payload and launch info on to the click receiver
                    notificationClickedIntent.putExtras(bundle);
                    // These two extras are added after the bundle, so they override any payload
                    // entries with the same names.
                    notificationClickedIntent.putExtra("launchType", "launchTypePush");
                    notificationClickedIntent.putExtra("origin", origin);

                    // The current time, truncated to an int, is both the PendingIntent request
                    // code and a builder argument. Posts made in different milliseconds therefore
                    // get distinct PendingIntents and do not overwrite each other's extras.
                    int notificationClickedRequestCode = (int) System.currentTimeMillis();
                    PendingIntent notificationClickedPendingIntent = PendingIntent.getBroadcast(this, notificationClickedRequestCode, notificationClickedIntent, PendingIntentHelper.getMutability());
                    NotificationBuilder.buildNotification(this, title, body, notificationClickedPendingIntent, notificationClickedRequestCode);
                }
            } else if (!data.containsKey("hc")) {
                // The "message" value may be null if the payload lacks that key.
                String body = data.get("message");

                NotificationBuilder.buildNotification(this, body);
            } else {
                NotificationHelper.showNotification(this, bundle, PrivilinActivity.class, -1, -1);
            }

        }
    }

    @Override
    public void onNewToken(String s) {
        // The new token is wrapped in an event with a null first argument and dispatched to
        // whatever listeners are registered.
        EagerEventDispatcher.dispatch(new NotificationFirebaseTokenRegisteredEvent(null ,s));
    }


}
