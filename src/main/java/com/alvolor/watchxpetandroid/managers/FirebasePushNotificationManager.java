package com.alvolor.watchxpetandroid.managers;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Controls the firebase push notification logic for specific tasks
 */
public class FirebasePushNotificationManager {

    /**
     * Fixed at construction and never changes afterwards.
     */
    public final boolean pushEnabled;

    public FirebasePushNotificationManager(boolean enablePushNotification) {
        pushEnabled = enablePushNotification;

        // Firebase auto-init is only turned on when push is enabled. When push is disabled, the
        // Firebase setting is left as it was.
        if (pushEnabled) {
            initialize();
        }
    }

    /**
     * Initialize the firebase push notification system.
     */
    public void initialize() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    /**
     * Get if push notification is enabled or not.
     * @return Intrinsic flag value.
     */
    public boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * Subscribe to the non-key country push notification topic.
     */
    public void subscribeToTopic() {
        // Neither subscribing nor unsubscribing checks pushEnabled, so callers decide whether
        // these should run.
        FirebaseMessaging.getInstance().subscribeToTopic("PictoGPNonKeyCountriesTopic");
    }

    /**
     * Unsubscribe from the non-key country push notification topic.
     */
    public void unsubscribeToTopic() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("PictoGPNonKeyCountriesTopic");
    }
}
