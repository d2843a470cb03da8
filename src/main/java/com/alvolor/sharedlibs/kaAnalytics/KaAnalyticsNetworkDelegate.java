package com.alvolor.sharedlibs.kaAnalytics;

/**
 * Told by a network whether it logged an event.
 */
public interface KaAnalyticsNetworkDelegate {
    void analyticsNetworkDidFailToLog(KaAnalyticsNetwork aNetwork);

    void analyticsNetworkDidLog(KaAnalyticsNetwork aNetwork);
}
