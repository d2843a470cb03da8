/*
 * Runs interstitial ads through a shared manager whose fields are read directly.
 * initializeAdProvider registers this object as a callback target in three places and marks
 * initialization done. requestAd starts a load when no ad is ready, and presentAd checks readiness
 * before showing. Four flags carry load state between these methods and the callbacks: a load
 * start sets hasStartedLoad, the ready callback clears it and sets mAdAvailable, a load failure
 * sets hasLoadFailed, and opening or closing an ad clears mAdAvailable. isReadyToPresentAd is true
 * only between a ready callback and the next open, close or new load.
 */
package com.solrino.providers;

import android.app.Activity;

import d.h.a.a.c.h.b_2;
import d.i.e.e1;
import d.i.e.h0;
import d.i.e.n0;
import d.i.e.n1;
import d.i.e.p;
import d.i.e.r2.c_2;
import d.i.e.r2.d_2;
import d.i.e.t2.i_2;
import d.i.e.t2.k;
import d.i.e.u2.l;
import d.i.e.v0;
import d.i.e.x2.j_2;
import d.j.b.f_2;

import java.util.HashMap;

import org.json.JSONObject;

public class SupersonicInterstitialMediationProvider extends SolriNoInterstitialProvider implements l, d.k.b.z.a_2{
    private static final String TAG  = "ISInterstitialMediation";
    /**
     * Set once initializeAdProvider gets past its null-activity check; before that requestAd does
     * nothing.
     */
    private boolean mHasFinishedInitializing = false;
    /**
     * True from the start of a load until the ready or failed callback; while true,
     * isReadyToPresentAd returns false.
     */
    private boolean hasStartedLoad;
    /**
     * Set by a load failure and cleared when the next load starts.
     */
    private boolean hasLoadFailed;
    /**
     * Set by the ready callback; cleared when a load starts, an ad opens or closes, or a load
     * fails.
     */
    private boolean mAdAvailable;

    private void createSupersonicInterstitialAd(){
        // Further requests stay blocked until a close or a load failure calls
        // setCanRequestAds(true).
        setCanRequestAds(false);
        mAdAvailable = false;

        v0 manager = v0.c_2.a;
        d_2.a_2 apiType = d_2.a_2.API;
        manager.h.a(apiType, "loadInterstitial()", 1);
        try {
            // Checks run in order: z set, B unset, init failed, init in progress, then no server
            // interstitial config. Each failing case logs at level 3 and passes b_2.k's result to
            // p.a().d instead of loading.
            if (manager.z) {
                manager.h.a(apiType, "Interstitial was initialized in demand only mode. Use loadISDemandOnlyInterstitial instead", 3);
                p.a().d(b_2.k("Interstitial was initialized in demand only mode. Use loadISDemandOnlyInterstitial instead", "Interstitial"));
            } else if (!manager.B) {
                manager.h.a(apiType, "init() must be called before loadInterstitial()", 3);
                p.a().d(b_2.k("init() must be called before loadInterstitial()", "Interstitial"));
            } else {
                e1.c_2 initState = e1.d().c();
                if (initState == e1.c_2.INIT_FAILED) {
                    manager.h.a(apiType, "init() had failed", 3);
                    p.a().d(b_2.k("init() had failed", "Interstitial"));
                } else if (initState == e1.c_2.INIT_IN_PROGRESS) {
                    // If e1.d().g() is true, the in-progress state is handled like a failed init;
                    // otherwise manager.N is set.
                    if (e1.d().g()) {
                        manager.h.a(apiType, "init() had failed", 3);
                        p.a().d(b_2.k("init() had failed", "Interstitial"));
                    } else {
                        // Load once initialization completes
                        manager.N = true;
                    }
                } else {
                    d.i.e.x2.l serverConfig = manager.m;
                    if (serverConfig != null) {
                        i_2 configurations = serverConfig.c;
                        if (configurations != null && configurations.b != null) {
                            if (!manager.M) {
                                manager.e.m();
                            } else {
                                n1 demandOnlyIsManager = manager.I;
                                if (demandOnlyIsManager == null) {
                                    manager.N = true;
                                } else {
                                    demandOnlyIsManager.j();
                                }
                            }
                        } else {
                            manager.h.a(apiType, "No interstitial configurations found", 3);
                            p.a().d(b_2.k("the server response does not contain interstitial data", "Interstitial"));
                        }
                    } else {
                        manager.h.a(apiType, "No interstitial configurations found", 3);
                        p.a().d(b_2.k("the server response does not contain interstitial data", "Interstitial"));
                    }
                }
            }
        } catch (Throwable e) {
            // Any throwable is logged and reported through p.a().d with code 510 and its message.
            manager.h.b(apiType, "loadInterstitial()", e);
            p.a().d(new c_2(510, e.getMessage()));
        }
        // Set after every branch above, error branches and catch included, so isReadyToPresentAd
        // stays false until a ready or failed callback arrives.
        hasStartedLoad = true;
        hasLoadFailed = false;

    }

    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public String getPlacementId() {
        return configurationValue1;
    }

    @Override
    public String getNetworkName() {
        return "IronSourceMediation";
    }



    @Override
    public void initializeAdProvider(Activity activity) {
        super.initializeAdProvider(activity);

        // setActivity fills mActivity; with no activity initialization stops before any
        // registration, and mHasFinishedInitializing stays false.
        setActivity(activity);
        if (mActivity == null) {
            return;
       }
        v0 manager = v0.c_2.a;
        d_2.a_2 apiType = d_2.a_2.API;
        manager.h.a(apiType, "setInterstitialListener(ISListener)", 1);
        // This object is registered in manager.i, in h0.a under that object's lock, and in p.a();
        // h0.b() runs before h0.a is read.
        manager.i.a = this;
        h0.b();
        h0 listenerHolder = h0.a;
        synchronized (listenerHolder) {
            listenerHolder.b = this;
        }
            p.a().d_5 = this;

        // Creates the shared instance on first use, as the banner provider does, then passes it
        // the activity.
        if (d.k.c.a0.j_2.a == null) {
            d.k.c.a0.j_2.a = new d.k.c.a0.j_2();
        }
        d.k.c.a0.j_2.a.a(activity);



        mHasFinishedInitializing = true;
        setCanRequestAds(true);




    }

    @Override
    public boolean isReadyToPresentAd() {
        // Example: after a ready callback, hasStartedLoad and hasLoadFailed are false and
        // mAdAvailable is true, so the result is true if the base check and initialization pass.
        if (!super.isReadyToPresentAd()) {
            return false;
        }

        if (!mHasFinishedInitializing) {
            return false;
        }

        if (hasStartedLoad) {
            return false;
        }
        if (hasLoadFailed) {
            return false;
        }
        return mAdAvailable;
    }

    @Override
    public void onInterstitialAdClicked() {
        ((f_2) solriNoProviderListener).b(this);
    }

    @Override
    public void onInterstitialAdClosed() {
        // Closing re-enables requests and clears availability, so the next requestAd starts a
        // fresh load.
        setCanRequestAds(true);
        mAdAvailable = false;
        ((f_2) solriNoProviderListener).c(this,customData);
    }

    @Override
    public void onInterstitialAdLoadFailed(c_2 error) {
        String errorMessage = error.a;
        mAdAvailable = false;
        setCanRequestAds(true);
        // Nothing is sent to the listener on load failure; the outcome is kept only in these
        // flags.
        didFailToFetchAd = true;
        hasStartedLoad = false;
        hasLoadFailed = true;
    }

    @Override
    public void onInterstitialAdOpened() {
        ((f_2) solriNoProviderListener).e(this, null);
        // Once opened the ad counts as used, so isReadyToPresentAd turns false.
        mAdAvailable = false;
    }

    @Override
    public void onInterstitialAdReady() {

        // setCanRequestAds is not called here, so requests stay blocked until the ad closes or a
        // later load fails.
        hasStartedLoad = false;
        didFailToFetchAd = false;
        mAdAvailable =true;
    }

    @Override
    public void onInterstitialAdShowFailed(c_2 error) {
        String errorMessage = error.a;
        // With customData null the error text is not recorded, but the listener still gets d with
        // code 3.
        if (customData != null){
            customData.put("details",errorMessage);
        }
        ((f_2) solriNoProviderListener).d(this, customData, 3);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void presentAd() {
        super.presentAd();
        ((f_2) solriNoProviderListener).a(this, null);
        // The listener's a is called before readiness is checked; if the manager reports no ad, d
        // follows with code 2 and a details message.
        if (isIronsourceInterstitialReady()){
            showIronsourceInterstitial();
        }else{
            HashMap<String, Object> map = d.b.b.a.a_2.P("details", "Not ready to present Ad");
            ((f_2) solriNoProviderListener).d(this,map, 2);
        }

    }

    @Override
    public void requestAd() {
        super.requestAd();
        // Requests before initialization are ignored, and a ready ad is not reloaded.
        if (!mHasFinishedInitializing) return;
        if (!isReadyToPresentAd()) {
            createSupersonicInterstitialAd();
        }
    }

    /**
     * Same mapping as the banner provider: the first flag follows consent and the other four
     * invert it.
     */
    @Override
    public void updateUserDidProvideConsent(boolean didProvideConsent) {
        b_2.x0(didProvideConsent);
        b_2.z0("AdMob_TFUA",didProvideConsent ? "true":"false");
        b_2.z0("do_not_sell",didProvideConsent ? "false":"true");
        b_2.z0("AdColony_COPPA",didProvideConsent ? "false":"true");
        b_2.z0("AdMob_TFCD",didProvideConsent ? "false":"true");
        b_2.z0("UnityAds_COPPA",didProvideConsent ? "false":"true");
    }




    private boolean isIronsourceInterstitialReady() {
        boolean result = false;
        boolean isReady = false;
        v0 manager = v0.c_2.a;
        d_2.a_2 apiType = d_2.a_2.API;
        try {
            // With z set the result stays false; only the log call runs.
            if (manager.z) {
                manager.h.a(apiType,"Interstitial was initialized in demand only mode. Use isISDemandOnlyInterstitialReady instead", 3);
            } else {
                if (manager.M) {
                    n1 demandOnlyIsManager = manager.I;
                    if (demandOnlyIsManager != null && demandOnlyIsManager.i()) {
                        isReady = true;
                    } else {
                        isReady = false;
                    }
                } else {
                    n0 isManager = manager.e;
                    if (isManager == null) {
                        isReady = false;
                    } else if (isManager.k()) {
                        isReady = true;
                    } else {
                        isReady = false;
                    }
                }
                JSONObject connectionData = j_2.w(false, manager.M, 1);
                int eventId = isReady ? 2101 : 2102;
                d.i.c.b_2 event = new d.i.c.b_2(eventId, connectionData);
                d.i.e.o2.d_2.C().k(event);

                manager.h.a(apiType,"isInterstitialReady():" + isReady, 1);
                result = isReady;
            }
        } catch (Throwable e) {
            // A throwable leaves result false, so an error reads as not ready.
            manager.h.a(apiType,"isInterstitialReady():" + isReady, 1);
            manager.h.b(apiType,"isInterstitialReady()", e);
        }
        return result;
    }



    /**
     * Each failure path calls onInterstitialAdShowFailed on manager.i rather than throwing: z set,
     * manager.v() false, no placement from manager.k() with code 1020, or an exception with code
     * 510.
     */
    private void showIronsourceInterstitial(){
        v0 manager = v0.c_2.a;

        d_2.a_2 apiType = d_2.a_2.API;
        manager.h.a(apiType, "showInterstitial()", 1);
        try {
            if (manager.z) {
                manager.h.a(apiType, "Interstitial was initialized in demand only mode. Use showISDemandOnlyInterstitial instead", 3);
                manager.i.onInterstitialAdShowFailed(new c_2(510, "Interstitial was initialized in demand only mode. Use showISDemandOnlyInterstitial instead"));
                return;
            }
            if (!manager.v()) {
                String s2 = "showInterstitial can't be called before the Interstitial ad unit initialization completed successfully";
                String s3 = "Interstitial";
                manager.i.onInterstitialAdShowFailed(b_2.k(s2, s3));
                return;
            }
            k placementToShow = manager.k();
            if (placementToShow != null) {
                manager.G(placementToShow.b);
            } else {
                c_2 error = new c_2(1020, "showInterstitial error: empty default placement in response");
                manager.i.onInterstitialAdShowFailed(error);
            }
        } catch (Exception e2) {
            manager.h.b(apiType, "showInterstitial()", e2);
            manager.i.onInterstitialAdShowFailed(new c_2(510, e2.getMessage()));
        }
    }
    @Override
    public String sdkVersion() {
        return "7.1.1";
    }
}
