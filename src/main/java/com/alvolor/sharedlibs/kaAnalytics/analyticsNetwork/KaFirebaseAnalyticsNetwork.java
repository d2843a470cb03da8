/*
 * Forwards analytics events to Firebase Analytics and turns a few event names into milestone
 * events. The FirebaseAnalytics instance is obtained only when the config enables the network;
 * when it is disabled, logEvent and the consent call return without effect. logEvent routes by
 * event name. Retention days and selected puzzle levels become milestone names built from string
 * resources. Every other event is sent with its metrics map copied into a Bundle. Consent switches
 * Firebase's collection flag on or off.
 */
package com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkConfigData;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkType;
import com.alvolor.sharedlibs.kaAnalytics.KaEvent;
import com.alvolor.sharedlibs.userConsent.KaUserConsent;

import java.util.HashMap;
import java.util.Locale;

public class KaFirebaseAnalyticsNetwork extends KaAnalyticsNetwork implements KaUserConsent {

    public final Context context;
    /**
     * Null when the network was disabled at construction; both of its uses check for that first.
     */
    public FirebaseAnalytics firebaseAnalytics;

    public KaFirebaseAnalyticsNetwork(KaAnalyticsNetworkConfigData configData, Context context) {
        this.context = context;

        isNetworkEnabled = configData.isNetworkEnabled;
        networkType = KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE;

        if(isNetworkEnabled) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /**
     * Do nothing
     * @param event
     */
    @Override
    public void doSomethingWithEvent(KaEvent event) {
    }

    /**
     * Log event to Firebase.
     * @param event
     */
    @Override
    public void logEvent(KaEvent event) {
        if(firebaseAnalytics == null) return;

        // Despite its name, this map is used in all three branches.
        HashMap<String, String> retentionDataAttributes = event.getMetricsData();
        String eventName = event.evntName;
        switch(eventName) {
            case "Retention_Day":
                // Integer.parseInt throws if "retention_day_identifier" is missing or not numeric,
                // and that exception propagates out of logEvent.
                int retentionDay = Integer.parseInt(retentionDataAttributes.get("retention_day_identifier"));
                String logEventName;
                if(retentionDay == 1){
                    // Day 1 has its own resource. Any other day is filled into the Firebase format
                    // string, so day 7 gives that string formatted with 7. Locale.ENGLISH keeps
                    // the digits ASCII whatever the device locale is.
                    logEventName = context.getResources().getString(R.string.event_retention_milestone_tenjin_1_day);
                }else{
                    logEventName = String.format(Locale.ENGLISH, context.getResources().getString(R.string.event_retention_milestone_firebase), retentionDay);
                }
                // Milestone events carry no parameters.
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent(logEventName, bundle);
                break;
            case "Puzzle_Complete":
                /* Parse data attributes in order to check if we should log the level achieved event. */
                HashMap<String, String> dataAttributes = retentionDataAttributes;

                int levelId = Integer.parseInt(dataAttributes.get("level_identifier"));
                // Only levels 3 and 5 produce an event; completing any other level sends nothing
                // to Firebase.
                if(levelId == 3 || levelId == 5) {
                    logEventName = String.format(Locale.ENGLISH, context.getResources().getString(R.string.event_level_achieved), levelId);
                    Bundle milestoneBundle = new Bundle();

                    firebaseAnalytics.logEvent(logEventName, milestoneBundle);
                }
                break;
            default:
                String eventNameToLog = event.evntName;

                /*
                 * If there are attributes to log, add it to a bundle then log the event.
                 * Otherwise just log the event.
                 */
                Bundle eventBundle;

                HashMap<String, String> attributes = retentionDataAttributes;
                // An empty attribute map sends a null Bundle, meaning the event has no parameters.
                if(attributes.keySet().size() == 0) {
                    eventBundle = null;
                } else {
                    eventBundle = new Bundle();

                    for(String key: attributes.keySet()) {
                        // Each attribute becomes a string parameter, so {"score":"120"} is sent as
                        // score="120".
                        eventBundle.putString(key, attributes.get(key));
                    }
                }

                firebaseAnalytics.logEvent(eventNameToLog, eventBundle);
        }
    }

    @Override
    public void logScreenDidAppear(String screenName) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onLocationUpdated() {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void updateUserDidProvideConsent(boolean provideConsent) {
        if(firebaseAnalytics != null){
            // false stops Firebase collection and true turns it back on.
            firebaseAnalytics.setAnalyticsCollectionEnabled(provideConsent);
        }
    }
}
