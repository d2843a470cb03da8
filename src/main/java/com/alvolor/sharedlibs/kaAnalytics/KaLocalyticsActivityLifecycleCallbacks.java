/*
 * Drives Localytics sessions and in-app messages from activity lifecycle events. It counts started
 * activities: when the count rises from 0 it opens a session and uploads, and when it falls back
 * to 0 it lets loggingDataSource log, then closes the session and uploads. In-app messages are
 * bound to the resumed activity and dismissed on pause. Every Localytics call needs
 * shouldHandleSessions to be true and KaLocalyticsManager to report it has initialized;
 * KaLocalyticsManager.handleLocationUpdated switches shouldHandleSessions on or off.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.localytics.androidx.Localytics;

public class KaLocalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * One shared object, also returned by getInstance.
     */
    public static final KaLocalyticsActivityLifecycleCallbacks instance = new KaLocalyticsActivityLifecycleCallbacks();

    public interface LoggingDataSource {

        void logForSessionEnd();
    }

    //This is to check if any main activity in the app is started. When at least one
    //activity of the app is started then this number should be greater than 0.
    public int startedActivityCount = 0;

    //Enables or disables the session handling done in the activity lifecycle callbacks.
    public boolean shouldHandleSessions = false;

    public LoggingDataSource loggingDataSource;

    public static KaLocalyticsActivityLifecycleCallbacks getInstance() {
        return instance;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        if(shouldHandleSessions) {

            // Before Localytics has initialized, pause and resume do nothing.
            if (KaLocalyticsManager.getInstance().isInitialized() == true) {

                Localytics.dismissCurrentInAppMessage();
                Localytics.clearInAppMessageDisplayActivity();
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        if(shouldHandleSessions) {

            if (KaLocalyticsManager.getInstance().isInitialized() == true) {

                Localytics.setInAppMessageDisplayActivity(activity);
                Localytics.handleTestMode(activity.getIntent());
                Localytics.handlePushNotificationOpened(activity.getIntent());
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        if(shouldHandleSessions) {

            // Checked before the increment below, so only the first started activity opens a
            // session: at count 0 a session opens and the count becomes 1, while a second activity
            // sees 1 and opens nothing.
            boolean isMainActivityStarted = startedActivityCount > 0;
            if ((isMainActivityStarted == false) && (KaLocalyticsManager.getInstance().isInitialized() == true)) {
                // app enters foreground

                Localytics.openSession();
                Localytics.upload();
            }
        }

        // Counted even when session handling is off, so the count stays right if handling is
        // switched on later.
        ++startedActivityCount;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

        // Decremented before the check, so the last stop sees 0 and ends the session.
        --startedActivityCount;
        if(shouldHandleSessions) {

            boolean isMainActivityStarted = startedActivityCount > 0;

            if ((isMainActivityStarted == false) && (KaLocalyticsManager.getInstance().isInitialized() == true)) {
                // app enters background

                if(loggingDataSource != null) {

                    // Runs before closeSession, so whatever it logs comes before the session
                    // closes.
                    loggingDataSource.logForSessionEnd();
                }

                Localytics.closeSession();
                Localytics.upload();
            }
        }
    }

    public void setLoggingDataSource(LoggingDataSource dataSource) {

        loggingDataSource = dataSource;
    }

    public void setShouldHandleLocalyticsSessions(boolean status) {

        shouldHandleSessions = status;
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
