// Stand-in for the Localytics SDK (com.localytics.androidx:library), which is not served here.
// Analytics service with no server: events, dimensions and profile attributes are queued on the
// device while the user is opted in, and an upload writes the queue to the log and clears it.
// The push registration id and the in-app message screen are not kept.
package com.localytics.androidx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public final class Localytics {
    private static final String TAG = "Localytics";

    private static final ArrayList<String> queue = new ArrayList<>();
    private static boolean integrated;
    private static boolean optedOut;
    private static boolean privacyOptedOut;
    private static boolean uploadPaused;
    private static boolean sessionOpen;
    private static boolean firstSession = true;
    private static AnalyticsListener analyticsListener;

    /**
     * The context is ignored here; the Localytics SDK reads its app key and settings from the
     * app's resources when it integrates.
     */
    public static synchronized void integrate(Context context) {
        integrated = true;
    }

    private static boolean isCollecting() {
        return integrated && !optedOut && !privacyOptedOut;
    }

    private static synchronized void enqueue(String entry) {
        if (isCollecting()) {
            queue.add(entry);
        }
    }

    public static void tagEvent(String eventName, Map<String, String> attributes) {
        tagEvent(eventName, attributes, 0);
    }

    public static void tagEvent(String eventName, Map<String, String> attributes, long customerValueIncrease) {
        if (!isCollecting()) {
            return;
        }
        enqueue("event " + eventName + " " + attributes + " value " + customerValueIncrease);
        Log.i(TAG, "tagEvent " + eventName);
        if (analyticsListener != null) {
            analyticsListener.localyticsDidTagEvent(eventName, attributes, customerValueIncrease);
        }
    }

    public static void setCustomDimension(int dimension, String value) {
        enqueue("dimension " + dimension + " = " + value);
    }

    public static void setProfileAttribute(String attribute, String value) {
        enqueue("profile " + attribute + " = " + value);
    }

    public static void setProfileAttribute(String attribute, long value) {
        enqueue("profile " + attribute + " = " + value);
    }

    public static void setCustomerId(String customerId) {
        enqueue("customer " + customerId);
    }

    /**
     * firstSession lives only in memory, so each process start reports a first execution and a
     * first session, while the SDK keeps that across launches.
     */
    public static void openSession() {
        if (!isCollecting() || sessionOpen) {
            return;
        }
        if (analyticsListener != null) {
            analyticsListener.localyticsSessionWillOpen(firstSession, firstSession, false);
        }
        sessionOpen = true;
        enqueue("session open");
        if (analyticsListener != null) {
            analyticsListener.localyticsSessionDidOpen(firstSession, firstSession, false);
        }
        firstSession = false;
    }

    public static void closeSession() {
        if (!sessionOpen) {
            return;
        }
        if (analyticsListener != null) {
            analyticsListener.localyticsSessionWillClose();
        }
        sessionOpen = false;
        enqueue("session close");
    }

    public static synchronized void upload() {
        if (!integrated || uploadPaused) {
            return;
        }
        for (String entry : queue) {
            Log.i(TAG, "upload " + entry);
        }
        queue.clear();
    }

    public static synchronized void pauseDataUploading(boolean pause) {
        uploadPaused = pause;
    }

    public static synchronized void setOptedOut(boolean optOut) {
        optedOut = optOut;
        if (optOut) {
            queue.clear();
        }
    }

    public static synchronized void setPrivacyOptedOut(boolean optOut) {
        privacyOptedOut = optOut;
        if (optOut) {
            queue.clear();
        }
    }

    public static void setAnalyticsListener(AnalyticsListener listener) {
        analyticsListener = listener;
    }

    public static void setPushRegistrationId(String registrationId) {
    }

    public static void setInAppMessageDisplayActivity(Activity activity) {
    }

    public static void clearInAppMessageDisplayActivity() {
    }

    /**
     * Does nothing here; the SDK would dismiss the in-app message on screen.
     */
    public static void dismissCurrentInAppMessage() {
    }

    /**
     * True when the intent opens the SDK's test mode, which this stand-in does not have.
     */
    public static boolean handleTestMode(Intent intent) {
        return false;
    }

    /**
     * True when the intent came from a Localytics push; those carry the "ll" extra.
     */
    public static boolean handlePushNotificationOpened(Intent intent) {
        if (intent == null || !intent.hasExtra("ll")) {
            return false;
        }
        enqueue("push opened " + intent.getStringExtra("ll"));
        return true;
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        handlePushNotificationOpened(intent);
    }
}
