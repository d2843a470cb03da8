/*
 * Base type for one analytics backend that KaAnalytics drives. Subclasses must implement the
 * event, screen, activity lifecycle and location hooks, while the three application-level hooks
 * default to doing nothing. KaAnalytics reads isNetworkEnabled and networkType to decide which
 * calls reach a network, and sets delegate when it loads the network.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import android.app.Activity;

public abstract class KaAnalyticsNetwork {
    public KaAnalyticsNetworkType networkType;
    public String networkName;
    public String releaseApiKey;
    public String debugApiKey;
    public String configurationValue3;
    public String configurationValue4;
    public boolean isNetworkEnabled;
    public boolean isInitialized = false;
    public String enabledGEOs;
    public KaAnalyticsNetworkDelegate delegate;

    public abstract void logEvent(KaEvent event);

    public abstract void logScreenDidAppear(String screenName);

    public abstract void doSomethingWithEvent(KaEvent event);

    public abstract void onCreate(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onDestroy(Activity activity);

    public void onApplicationResume() {

    }

    public void onApplicationStop() {

    }

    public void onQuitting() {

    }

    public abstract void onLocationUpdated();
}
