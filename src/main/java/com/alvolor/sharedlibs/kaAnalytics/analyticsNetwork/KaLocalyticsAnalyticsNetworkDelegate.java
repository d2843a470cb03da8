/*
 * Receives Localytics session and tagging callbacks so it can refresh metadata.
 */
package com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork;

public interface KaLocalyticsAnalyticsNetworkDelegate {

    public void updateMetadata();

}
