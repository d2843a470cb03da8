/*
 * Sends analytics calls out to a list of KaAnalyticsNetwork objects, skipping any network whose
 * isNetworkEnabled is false, except onLocationUpdated, which reaches every network.
 * loadAllNetworksFromAnalyticsNetworksArray fills that list and makes this object each network's
 * delegate, so the networks' log success and failure callbacks come back here and go on to the
 * optional KaAnalyticsDelegate. getSharedInstance creates one shared object on first use. The
 * variants with allowedNetworkType also filter networks by a bit test on networkType.VALUE.
 * logEventWithAllowedNetworks runs on analyticsThread; the other methods run on the caller's
 * thread.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import android.app.Activity;

import com.alvolor.sharedlibs.utils.KaHandlerThread;

import java.util.ArrayList;

public class KaAnalytics implements KaAnalyticsNetworkDelegate {
    public KaAnalyticsDelegate delegate;

    /**
     * Public and null until the first getSharedInstance call, which creates the object and keeps
     * it.
     */
    public static KaAnalytics sharedInstance;
    /**
     * Starts empty, so every call made before networks are loaded reaches no network.
     */
    public ArrayList<KaAnalyticsNetwork> networks = new ArrayList<KaAnalyticsNetwork>();

    /**
     * Only logEventWithAllowedNetworks posts work to this thread.
     */
    public final KaHandlerThread analyticsThread = new KaHandlerThread("AnalyticsThread");

    public static KaAnalytics getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new KaAnalytics();
        }
        return sharedInstance;
    }

    // Delegate callback
    @Override
    public void analyticsNetworkDidFailToLog(KaAnalyticsNetwork aNetwork) {
        // With no delegate set, the network's result is dropped.
        if (delegate != null) {
            delegate.analyticsLogDidFail(aNetwork);
        }
    }

    @Override
    public void analyticsNetworkDidLog(KaAnalyticsNetwork aNetwork) {
        if (delegate != null) {
            delegate.analyticsLogDidSucceed(aNetwork);
        }
    }

    // Initialization
    public void loadAllNetworksFromAnalyticsNetworksArray(ArrayList<KaAnalyticsNetwork> analyticsNetworkArray) {
        if (analyticsNetworkArray == null) {
            return;
        }

        // Copies the list, so later changes to the caller's list do not change which networks get
        // calls; each load replaces the previous networks instead of adding to them.
        networks = new ArrayList<>(analyticsNetworkArray);

        for (KaAnalyticsNetwork network : networks) {
            network.delegate = this;
        }
    }

    // Logging related
    public void logEvent(final KaEvent event) {
        for (KaAnalyticsNetwork network : networks) {
            if (network.isNetworkEnabled == true) {
                network.logEvent(event);
            }
        }
    }

    /**
     * Returns at once; the loop runs later on analyticsThread and reads networks when it runs, so
     * a reload in between changes which networks get the event.
     */
    public void logEventWithAllowedNetworks(final KaEvent event, final KaAnalyticsNetworkType allowedNetworkType) {
        analyticsThread.doRunnable(new Runnable() {
            @Override
            public final void run() {
                for (KaAnalyticsNetwork network : networks) {
                    // Any shared bit is enough: if allowedNetworkType.VALUE were 3 and a network's
                    // VALUE 6, then 3 & 6 = 2, which is not 0, so that network logs the event.
                    boolean isAllowed = (allowedNetworkType.VALUE & (network.networkType.VALUE)) != 0;

                    if (network.isNetworkEnabled == true && isAllowed == true) {
                        network.logEvent(event);
                    }
                }
            }
        });
    }

    public void logScreenDidAppear(String screenName) {
        for (KaAnalyticsNetwork network : networks) {
            if (network.isNetworkEnabled == true) {
                network.logScreenDidAppear(screenName);
            }
        }
    }

    public void logScreenDidAppearWithAllowedNetworks(String screenName, KaAnalyticsNetworkType allowedNetworkType) {
        for (KaAnalyticsNetwork network : networks) {
            // Stricter than logEventWithAllowedNetworks: every bit of the network's VALUE must be
            // in the allowed value. With allowed 3 and network 6, 3 & 6 = 2, which is not 6, so
            // the network is skipped.
            boolean isAllowed = (allowedNetworkType.VALUE & (network.networkType.VALUE)) == network.networkType.VALUE;

            if (network.isNetworkEnabled == true && isAllowed == true) {
                network.logScreenDidAppear(screenName);
            }
        }
    }

    public void doSomethingWithEvent(KaEvent event, KaAnalyticsNetworkType allowedNetworkType) {
        for (KaAnalyticsNetwork network : networks) {
            // Uses the same all-bits test as logScreenDidAppearWithAllowedNetworks.
            boolean isAllowed = (allowedNetworkType.VALUE & (network.networkType.VALUE)) == network.networkType.VALUE;

            if (network.isNetworkEnabled == true && isAllowed == true) {
                network.doSomethingWithEvent(event);
            }
        }
    }

    // Activity related, usually for supporting lifecycle for each network SDK
    public void onCreate(Activity activity) {
        // This and the other lifecycle forwarders down to onQuitting all reach only enabled
        // networks, in list order.
        for (KaAnalyticsNetwork network : networks) {
            if (network.isNetworkEnabled == true) {
                network.onCreate(activity);
            }
        }
    }

    public void onPause(Activity activity) {
        for (KaAnalyticsNetwork network : networks) {
            if (network.isNetworkEnabled == true) {
                network.onPause(activity);
            }
        }
    }

    public void onResume(Activity activity) {
        for (KaAnalyticsNetwork network : networks) {
            if (network.isNetworkEnabled == true) {
                network.onResume(activity);
            }
        }
    }

    public void onDestroy(Activity activity) {
        for (KaAnalyticsNetwork network : networks) {
            if (network.isNetworkEnabled == true) {
                network.onDestroy(activity);
            }
        }
    }

    public void onApplicationResume() {
        for (KaAnalyticsNetwork network : networks) {
            if (network.isNetworkEnabled == true) {
                network.onApplicationResume();
            }
        }
    }

    public void onApplicationStop() {
        for (KaAnalyticsNetwork network : networks) {
            if (network.isNetworkEnabled == true) {
                network.onApplicationStop();
            }
        }
    }

    public void onQuitting() {
        for (KaAnalyticsNetwork network : networks) {
            if (network.isNetworkEnabled == true) {
                network.onQuitting();
            }
        }
    }

    public void onLocationUpdated() {
        for (KaAnalyticsNetwork network : networks) {
            // No isNetworkEnabled check here, so disabled networks also get location updates.
            network.onLocationUpdated();
        }
    }
}
