/*
 * Owns the Localytics setup and the per-location consent state. initializeLocalytics integrates
 * the SDK on its own handler thread and sets the initialized flag that this class and
 * KaLocalyticsActivityLifecycleCallbacks check before calling Localytics. handleLocationUpdated
 * then picks one of three modes from two flags: key country (customer id set, sessions and event
 * logging on), opted in outside a key country (sessions on, event logging off), or opted out
 * (privacy opt-out, one last upload, uploads then paused). Two integer flags and one boolean are
 * kept in UserDefaults; the integer flags read as -1 when never written.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.Log;
import com.localytics.androidx.Localytics;

public class KaLocalyticsManager {

    /**
     * Volatile because the handler thread writes it while other threads read it.
     */
    public volatile boolean initialized = false;

    public void updateDimensions(String flightNumber, int daysOfPlay) {
        Localytics.setCustomDimension(0, flightNumber); // Custom Dimension 0 for Flight Number
        // The day count goes in as text here but as a number in the profile attribute below.
        Localytics.setCustomDimension(1, "" + daysOfPlay); // Custom Dimension 1 for Days of Gameplay

        Localytics.setProfileAttribute("Flight Number", flightNumber);
        Localytics.setProfileAttribute("Days of Playing", daysOfPlay);
    }

    public final KaHandlerThread handlerThread = new KaHandlerThread("KaLocalyticsManagerThread");

    /**
     * Returns at once only when integration has already succeeded; otherwise queues integration on
     * handlerThread and returns without waiting, so isInitialized stays false until that task has
     * run.
     */
    public synchronized void initializeLocalytics(@NonNull final Application application) {

        //Return if localytics is already initialized
        if (initialized == true) {

            return;
        }

        handlerThread.doRunnable(new Runnable() {
            @Override
            public void run() {

                try {

                    Localytics.integrate(application);
                    initialized = true;
                    Log.e("KaLocalyticsManager", "Localytics.integrate(application);");

                } catch (Exception e) {

                    // A failed integration leaves the flag false, so a later call queues another
                    // attempt.
                    initialized = false;
                    Log.e("KaLocalyticsManager", "initializeLocalytics Localytics.autoIntegrate exception: " + e);
                }
            }
        });
    }


    public void setIsLocalyticsAnalyticsEnabledInFlights(boolean isEnabled) {
        analyticsEnabledInFlights = isEnabled;
    }

    /**
     * Starts true; when false, handleLocationUpdated does nothing.
     */
    public boolean analyticsEnabledInFlights = true;

    /**
     * Starts true and changes only in handleLocationUpdated; read through isLogEventsEnabled.
     */
    public boolean logEventsEnabled = true;


    public boolean isInitialized() {
        return initialized;
    }

    public static final KaLocalyticsManager instance = new KaLocalyticsManager();

    public static KaLocalyticsManager getInstance() {
        return instance;
    }

    // -----------------------------LOCALYTICS GEO BASED SOLUTION--------------------------------------------------------------

    static final String KEY_LOCALYTICS_PUSH_NOTIF_STATIC_FLAG = "KEY_LOCALYTICS_PUSH_NOTIF_STATIC_FLAG";

    public void setLocalyticsPushNotifStaticFlag(boolean isKeyCountry) {
        // Stored as 1 or 0 while reads default to -1, giving three states: never set (-1), not a
        // key country (0) and key country (1). Before any write, isPushNotifFlagAsKeyCountry and
        // isPushNotifStaticFlagAlreadySet both return false.
        int flag = 0;

        if (isKeyCountry == true) {
            flag = 1;
        } else {
            flag = 0;
        }

        UserDefaults.putInt(KEY_LOCALYTICS_PUSH_NOTIF_STATIC_FLAG, flag);
    }

    public boolean isPushNotifFlagAsKeyCountry() {
        return UserDefaults.getInt(KEY_LOCALYTICS_PUSH_NOTIF_STATIC_FLAG, -1) == 1;
    }

    public boolean isPushNotifStaticFlagAlreadySet() {
        return UserDefaults.getInt(KEY_LOCALYTICS_PUSH_NOTIF_STATIC_FLAG, -1) != -1;
    }

    static final String KEY_ALREADY_OPT_OUT = "KEY_ALREADY_OPT_OUT";

    static final String KEY_LOCALYTICS_STATIC_FLAG = "KEY_LOCALYTICS_STATIC_FLAG";

    public boolean isLogEventsEnabled() {
        return logEventsEnabled;
    }

    /**
     * Same three-state scheme as the push flag, under its own key.
     */
    public void setLocalyticsStaticFlag(boolean isKeyCountry) {
        int flag = 0;

        if (isKeyCountry == true) {
            flag = 1;
        } else {
            flag = 0;
        }

        UserDefaults.putInt(KEY_LOCALYTICS_STATIC_FLAG, flag);
    }

    public boolean isFlagAsKeyCountry() {
        return UserDefaults.getInt(KEY_LOCALYTICS_STATIC_FLAG, -1) == 1;
    }

    public boolean isStaticFlagAlreadySet() {
        return UserDefaults.getInt(KEY_LOCALYTICS_STATIC_FLAG, -1) != -1;
    }

    /**
     * Reads false until handleLocationUpdated first stores a value.
     */
    public boolean isAlreadyOptOut() {
        return UserDefaults.getBoolean(KEY_ALREADY_OPT_OUT, false);
    }

    public void handleLocationUpdated(@NonNull Application application, boolean isKeyCountry, boolean isKeyCountryFallbackCheck) {
        // Returns silently before initialization or when disabled in flights, leaving sessions,
        // logging and the stored opt-out unchanged.
        if (initialized == false) {
            return;
        }

        if (analyticsEnabledInFlights == false) {
            return;
        }

        try {


            // isKeyCountry wins over the fallback flag; only this branch sets the customer id,
            // using the Android id.
            if (isKeyCountry == true) // Key country
            {
                Localytics.setCustomerId(Udid.getAndroidId());
                KaLocalyticsActivityLifecycleCallbacks.getInstance().setShouldHandleLocalyticsSessions(true);
                logEventsEnabled = true;
                UserDefaults.putBoolean(KEY_ALREADY_OPT_OUT, false);
                Localytics.setPrivacyOptedOut(false);

                Localytics.openSession();
                Localytics.upload();
            } else if (isKeyCountryFallbackCheck == true) // non Key country but opted in
            {
                KaLocalyticsActivityLifecycleCallbacks.getInstance().setShouldHandleLocalyticsSessions(true);
                logEventsEnabled = false;
                UserDefaults.putBoolean(KEY_ALREADY_OPT_OUT, false);
                Localytics.setPrivacyOptedOut(false);

                Localytics.openSession();
                Localytics.upload();
            } else {
                // Opts out and stops session handling, then briefly unpauses uploading to request
                // one upload before pausing it again.
                Localytics.setPrivacyOptedOut(true);
                KaLocalyticsActivityLifecycleCallbacks.getInstance().setShouldHandleLocalyticsSessions(false);
                Localytics.pauseDataUploading(false);
                Localytics.upload();
                Localytics.pauseDataUploading(true);
                logEventsEnabled = false;
                UserDefaults.putBoolean(KEY_ALREADY_OPT_OUT, true);
            }
        } catch (Exception exception) {

            // An exception from Localytics is only logged, and the rest of that branch's steps are
            // skipped.
            Log.e("KaLocalyticsManager", "handleLocationUpdated exception: " + exception);
        }
    }
}
