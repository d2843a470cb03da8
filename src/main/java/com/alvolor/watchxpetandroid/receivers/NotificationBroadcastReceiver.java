/*
 * Handles taps on the app's notifications. Each broadcast is processed on a new named thread. For
 * the "notificationclicked" action it builds the app's launch intent, tags it as a push launch and
 * copies the incoming extras onto it. It then passes those extras to NotificationHandler, logs the
 * origin to Crashlytics when Firebase is initialised, dispatches a NotificationClickedEvent and
 * starts the launch activity. The static helpers read or reset a notification Bundle kept in
 * UserDefaults.
 */
package com.alvolor.watchxpetandroid.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.handlers.NotificationHandler;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.models.events.NotificationClickedEvent;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public static final int INITIAL_VALUE = 0;

    public NotificationBroadcastReceiver() {
        super();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (intent.getAction().equals("notificationclicked")) {
                    PackageManager pm = context.getPackageManager();
                    Intent launchIntent = pm.getLaunchIntentForPackage("com.alvolor.watchxpetandroid");
                    // Set before the incoming extras are copied, so an incoming launchType extra
                    // overwrites this value.
                    launchIntent.putExtra("launchType", "launchTypePush");
                    if (intent.getExtras() != null) {
                        launchIntent.putExtras(intent.getExtras());
                    }
                    Bundle bundle = launchIntent.getExtras();
                    if (bundle != null) {
                        NotificationHandler.handleNotificationOnTap(context, bundle);
                        // A missing origin extra shows up as "null" in the message.
                        String message = "Notification Clicked - [Origin: " + bundle.getString("origin") + "]";
                        try {
                            // Crashlytics is only called once a FirebaseApp exists in this
                            // process.
                            if (!FirebaseApp.getApps(context).isEmpty()) {
                                CrashlyticsHelper.log(message);
                                Log.e("CrashlyticsHelper", message);
                            }
                        } catch (Exception e) {
                            // logging is best-effort
                        }
                    }
                    // The event goes out before the activity starts, so listeners see it first.
                    EagerEventDispatcher.dispatch(new NotificationClickedEvent());
                    context.startActivity(launchIntent);
                }
            }
        }, "NotificationBroadcastReceiverThread").start();
    }

    public static Bundle getNotifData () {
        return UserDefaults.getBundle("localyticsPushNotiData");
    }

    public static void clearNotifData () {
        // Storing an empty Bundle, rather than removing the key, leaves getNotifData returning an
        // empty bundle afterwards.
        UserDefaults.putBundle("localyticsPushNotiData", new Bundle());
    }
}
