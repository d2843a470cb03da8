/*
 * Passes only heartbeat and monetization events on to KaSessionLogs, with their name, category and
 * metrics. All other hooks are empty. The constructor only copies the network name and the enabled
 * flag.
 */
package com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork;

import android.app.Activity;

import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkConfigData;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkType;
import com.alvolor.sharedlibs.kaAnalytics.KaEvent;
import com.alvolor.sharedlibs.kaSesionLogs.KaSessionLogs;

public class KaSessionLogsAnalyticsNetwork extends KaAnalyticsNetwork {
    public static final String CATEGORY_HEARTBEAT = "Heartbeat";
    public static final String CATEGORY_MONETIZATION = "Monetization";

    public KaSessionLogsAnalyticsNetwork(KaAnalyticsNetworkConfigData configData) {
        networkName = configData.networkName;
        isNetworkEnabled = configData.isNetworkEnabled;
        networkType = KaAnalyticsNetworkType.ANALYTICS_NETWORK_KASESSION_LOG;
    }

    @Override
    public void doSomethingWithEvent(KaEvent event) {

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
    public void logEvent(KaEvent event) {

        // A null category, or any category other than these two, is dropped. isNetworkEnabled is
        // not checked here, so this category filter is the only gate.
        if(event.category != null && (event.category.equals(CATEGORY_HEARTBEAT) ||
                event.category.equals(CATEGORY_MONETIZATION))){

            KaSessionLogs.getSharedInstance(null).logEventAsync(event.evntName, event.category, event.getMetricsData());
        }
    }

}
