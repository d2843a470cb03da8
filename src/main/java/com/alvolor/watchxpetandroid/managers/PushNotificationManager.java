/*
 * Routes push notification calls to whichever of two providers setupPushNotification enabled. Both
 * provider fields stay null until that setup runs, and until then the forwarding methods pass
 * nothing on. The registration ID is kept on this object so one that arrives before setup can
 * still be handed to the Localytics provider once it exists.
 */
package com.alvolor.watchxpetandroid.managers;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.Application;

/**
 * A facade manager that forwards push notification calls to the enabled provider.
 */

public class PushNotificationManager {

    @Nullable
    public LocalyticsPushNotificationManager localyticsManager;
    @Nullable
    public FirebasePushNotificationManager firebaseManager;
    @Nullable
    public String pushRegistrationID;

    /**
     * The config argument is not read; providers are created only by setupPushNotification.
     */
    public PushNotificationManager(@NonNull Config config) {
    }

    /**
     * Only the Localytics provider handles opened notifications, and only when its push is
     * enabled.
     */
    public void handlePushNotificationOpened(@NonNull Intent appLinkIntent) {
        if (localyticsManager == null) {
            return;
        }

        if (firebaseManager == null) {
            return;
        }

        if (localyticsManager.isPushEnabled()) {
            localyticsManager.handlePushNotificationOpened(appLinkIntent);
        }
    }

    /**
     * Unlike the other forwarders, this needs only the Localytics provider to exist.
     */
    public void onNewIntent(@NonNull Activity activity, @NonNull Intent intent) {
        if (localyticsManager == null) {
            return;
        }

        if (localyticsManager.isPushEnabled()) {
            localyticsManager.onNewIntent(activity, intent);
        }
    }

    public void setPushRegistrationID(@NonNull String registrationID) {
        // Stored before the null checks so the ID is still available when setupPushNotification
        // runs later.
        this.pushRegistrationID = registrationID;

        if (localyticsManager == null) {
            return;
        }

        if (firebaseManager == null) {
            return;
        }

        if (localyticsManager.isPushEnabled()) {
            localyticsManager.setPushRegistrationID(registrationID);
        } else {
            firebaseManager.isPushEnabled();
        }
    }

    public void setupPushNotification(@NonNull Application application, boolean isLocalyticsPushEnabled) {
        // One provider is built enabled and the other disabled, so after this call neither field
        // is null and the forwarding checks pass.
        if (isLocalyticsPushEnabled) {

            //disable firebase push notification
            firebaseManager = new FirebasePushNotificationManager(false);

            localyticsManager = new LocalyticsPushNotificationManager(true, application);

            //set the push registration ID for localytics if available
            if (pushRegistrationID != null) {
                localyticsManager.setPushRegistrationID(pushRegistrationID);
            }

        } else {
            //disable localytics push notification
            localyticsManager = new LocalyticsPushNotificationManager(false, application);
            localyticsManager.setPushRegistrationID("");

            //enable Firebase push notification
            firebaseManager = new FirebasePushNotificationManager(true);
        }
    }
}
