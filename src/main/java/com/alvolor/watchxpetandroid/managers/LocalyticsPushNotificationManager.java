/*
 * Forwards push-notification events to the Localytics SDK, but only once the shared
 * KaLocalyticsManager is initialized. The two intent handlers also require the pushEnabled flag
 * set at construction. Exceptions from the SDK are swallowed, so these calls never fail their
 * caller.
 */
package com.alvolor.watchxpetandroid.managers;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.kaAnalytics.KaLocalyticsManager;
import com.alvolor.watchxpetandroid.core.Application;
import com.localytics.androidx.Localytics;

public class LocalyticsPushNotificationManager {
    /**
     * Being final, push handling cannot be switched on or off after construction.
     */
    public final boolean pushEnabled;

    public LocalyticsPushNotificationManager(boolean pushEnabled, @NonNull Application application){
        this.pushEnabled = pushEnabled;
    }

    public boolean isPushEnabled(){
        return pushEnabled;
    }

    public void onNewIntent(@NonNull Activity activity, @NonNull Intent intent){
        if (!KaLocalyticsManager.getInstance().isInitialized()){
            return;
        }

        if (!pushEnabled){
            return;
        }

        try {
            Localytics.onNewIntent(activity, intent);
        }
        catch (Exception ignore){}
    }

    public void handlePushNotificationOpened(@NonNull Intent intent){
        if (!KaLocalyticsManager.getInstance().isInitialized()){
            return;
        }

        if (!pushEnabled){
            return;
        }

        try {
            Localytics.handlePushNotificationOpened(intent);
        }
        catch (Exception ignore){}
    }

    public void setPushRegistrationID(@NonNull String pushID){
        if (!KaLocalyticsManager.getInstance().isInitialized()){
            return;
        }

        // This method checks only initialization, not pushEnabled, and follows the registration
        // with an upload call.
        try {
            Localytics.setPushRegistrationId(pushID);
            Localytics.upload();
        }
        catch (Exception ignore){}
    }
}
