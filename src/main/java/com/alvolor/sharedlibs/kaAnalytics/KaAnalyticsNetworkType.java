package com.alvolor.sharedlibs.kaAnalytics;

/**
 * Bit mask of analytics networks. Each network has one bit; the combined values pick several
 * networks at once for KaAnalytics' "allowed networks" calls.
 */
public enum KaAnalyticsNetworkType {
    ANALYTICS_NETWORK_LOCALYTICS(1),
    ANALYTICS_NETWORK_APPSEE(1 << 1),
    ANALYTICS_NETWORK_DELTADNA(1 << 2),
    ANALYTICS_NETWORK_KASESSION_LOG(1 << 3),
    ANALYTICS_NETWORK_FACEBOOK(1 << 4),
    ANALYTICS_NETWORK_FIREBASE(1 << 5),
    ANALYTICS_NETWORK_TENJIN(1 << 6),
    ANALYTICS_NETWORK_PHOENIX(1 << 7),

    ANALYTICS_NETWORK_APPSEE_AND_DELTADNA((1 << 1) | (1 << 2)),
    ANALYTICS_NETWORK_APPSEE_AND_KASESSION_LOG((1 << 1) | (1 << 3)),
    ANALYTICS_NETWORK_FIREBASE_AND_FACEBOOK((1 << 5) | (1 << 4)),
    ANALYTICS_NETWORK_LOCALYTICS_AND_FACEBOOK_FIREBASE(1 | (1 << 4) | (1 << 5)),
    ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX(1 | (1 << 5) | (1 << 7)),
    ANALYTICS_NETWORK_TENJIN_FIREBASE((1 << 6) | (1 << 5)),
    ANALYTICS_LOCALYTICS_PHOENIX(1 | (1 << 7));

    public final int VALUE;

    KaAnalyticsNetworkType(int value) {
        VALUE = value;
    }
}
