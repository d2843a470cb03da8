/*
 * Registers DeltaDNA as an analytics network, but the only state it maintains is its enabled flag.
 * The constructor copies the name, keys, configuration values and allowed regions from the config
 * data. onLocationUpdated recomputes isNetworkEnabled from the same config and GeoLimitHelper. The
 * screen, lifecycle and consent hooks do nothing.
 */
package com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork;

import android.app.Activity;
import android.app.Application;

import com.alvolor.sharedlibs.GeoLimitHelper;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkConfigData;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkType;
import com.alvolor.sharedlibs.kaAnalytics.KaEvent;
import com.alvolor.sharedlibs.kaAnalytics.KaEventWithDeltaDNA;
import com.alvolor.sharedlibs.userConsent.KaUserConsent;

public class KaDeltaDNAAnalyticsNetwork extends KaAnalyticsNetwork implements KaUserConsent {

    public final Application application;
    /**
     * Kept so that the enabled state can be recomputed later from the same flag and region list.
     */
    public final KaAnalyticsNetworkConfigData configData;

    public KaDeltaDNAAnalyticsNetwork(KaAnalyticsNetworkConfigData configData, boolean developerMode, Application application) {
        this.configData = configData;
        networkName = configData.networkName;
        // The network is enabled only when the config flag is on and GeoLimitHelper accepts the
        // configured regions.
        isNetworkEnabled = configData.isNetworkEnabled && GeoLimitHelper.isEnabledInGeo(configData.enabledGEOs);
        debugApiKey = configData.debugKey;
        releaseApiKey = configData.releaseKey;
        networkType = KaAnalyticsNetworkType.ANALYTICS_NETWORK_DELTADNA;
        this.configurationValue3 = configData.configurationValue3;
        this.configurationValue4 = configData.configurationValue4;
        this.enabledGEOs = configData.enabledGEOs;
        this.application = application;
    }

    @Override
    public void doSomethingWithEvent(KaEvent event) {

    }

    @Override
    public void logEvent(KaEvent event) {

        // Expects a KaEventWithDeltaDNA; passing any other KaEvent subtype throws
        // ClassCastException here.
        KaEventWithDeltaDNA deltaDNAEvent = (KaEventWithDeltaDNA)event;
        deltaDNAEvent.getDeltaDNAEventType();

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
        // A location update can change which region GeoLimitHelper sees, so the flag is evaluated
        // again with the constructor's formula.
        upatePushStateForDeltaDNA();
    }

    private void upatePushStateForDeltaDNA() {
        isNetworkEnabled = configData.isNetworkEnabled && GeoLimitHelper.isEnabledInGeo(configData.enabledGEOs);
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void updateUserDidProvideConsent(boolean provideConsent) {
        //NOOP
    }
}
