/*
 * Wraps a MAX interstitial ad unit as a SolriNo provider. requestAd builds the ad from
 * configurationValue1 and the current activity, registers this object for load, display and
 * revenue callbacks, and starts loading. The callbacks then relay each stage to
 * solriNoProviderListener along with customData. Load and display failures raise retryAttempt and
 * a successful load resets it. getNoFillRetryDelay turns that count into an exponential wait,
 * which the base class uses between retries.
 */
package com.solrino.providers;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.solrino.core.SolriNoProviderError;
import com.solrino.helpers.MaxAdsJSONHelper;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.helpers.AppLovinInitializeHelper;

import callbacks.InterstitialRevenueCallback;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Bridges MAX interstitial callbacks to solriNoProviderListener. retryAttempt counts consecutive
 * load or display failures and sets the retry backoff.
 */
public class ApplovinMaxMediationInterstitialProvider extends SolriNoInterstitialProvider implements MaxAdListener {

    private static final String TAG = "MAXINT";
    private MaxInterstitialAd ad;
    /**
     * Counts consecutive failures since the last successful load; display failures raise it too,
     * not just load failures.
     */
    private int retryAttempt;

    /**
     * Forwards an ad revenue callback to the given provider.
     */
    public static void dispatchAdRevenue(ApplovinMaxMediationInterstitialProvider provider, MaxAd ad) {
        provider.reportAdRevenue(ad);
    }

    /**
     * Converts the impression to JSON through MaxAdsJSONHelper and reports it under the network
     * key "applovin".
     */
    private void reportAdRevenue(MaxAd ad) {
        JSONObject moPubImpressionData = MaxAdsJSONHelper.convertToJSON(ad);
        solriNoProviderListener.onAdRevenue("applovin", moPubImpressionData);
    }

    @Override
    public double getNoFillRetryDelay() {
        // The wait doubles with each failure, with the exponent capped at 6: 0 failures give 1 s,
        // 3 give 8 s, and 6 or more give 64 s, before clamping to the helper's maximum. The result
        // is in milliseconds, so 8 s returns 8000. It replaces the base formula, so
        // noFillRetryDelaySeconds and the multiplier play no part here.
        long delaySec = (long) Math.pow(2, Math.min(6, retryAttempt));
        if(delaySec > AppLovinInitializeHelper.getMaxRetrySec()) {
            delaySec = AppLovinInitializeHelper.getMaxRetrySec();
        }
        Log.e(TAG, "delaySec " + delaySec);
        return TimeUnit.SECONDS.toMillis(delaySec);
    }


    @Override
    public void initializeAdProvider(Activity activity) {
        super.initializeAdProvider(activity);
        Log.e(TAG, "INIT");
        // Allows the base update loop to issue requests once the provider is initialized.
        setCanRequestAds(true);
    }

    @Override
    public boolean isReadyToPresentAd() {
        // Readiness comes only from the MAX ad, so this is false until requestAd has created one
        // and it has finished loading; the base initial availability delay is not applied here.
        return ad!=null && ad.isReady();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.e(TAG, "onAdClicked ");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(TAG, "onAdDisplayFailed " + error.getMessage());
        retryAttempt++;
        // customData is the base class's shared map, so MEDIATION_NAME keeps the last network name
        // until another callback overwrites it.
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        this.solriNoProviderListener.didFailToPresentAdWithInformation(this, customData, SolriNoProviderError.SolriNoProviderErrorInternal);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e(TAG, "onAdDisplayed ");
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        this.solriNoProviderListener.didPresentAdWithInformation(this,customData);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e(TAG, "onAdHidden ");
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        this.solriNoProviderListener.didDismissAdWithInformation(this,customData);

    }
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(TAG, "onAdLoadFailed " + error.getMessage());
        retryAttempt++;
        // Only the numeric error code is passed on, as a string.
        this.solriNoProviderListener.didFailToPreloadAdWithInformation(this,  Integer.toString(error.getCode()));
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e(TAG, "onAdLoaded ");
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        this.solriNoProviderListener.didPreloadAdWithInformation(this,customData);
        // A successful load restarts the backoff, so the next failure waits 2 s.
        retryAttempt=0;
    }

    @Override
    public void presentAd() {
        Log.e(TAG, "presentAd ");
        // The attempt is reported before showAd, so listeners see it even when the show throws.
        solriNoProviderListener.didAttempToPresentAdWithInformation(this, customData);
        try {
            ad.showAd();
        } catch (Exception e) {
            // Any exception from showAd is reported as an internal presentation failure instead of
            // propagating, including the one thrown when no ad has been created yet.
            solriNoProviderListener.didFailToPresentAdWithInformation(this,customData,SolriNoProviderError.SolriNoProviderErrorInternal);
        }
    }

    @Override
    public void requestAd() {
        Activity activity = this.getActivity();
        Log.e(TAG, "requestAd " + activity);
        // Without an activity or an ad unit id nothing is requested and no callback fires.
        if (activity != null) {
            if(configurationValue1!=null) {
                // Each request creates a new interstitial object, replacing the previous
                // reference.
                ad = new MaxInterstitialAd(configurationValue1, activity);
                ad.setListener(this);
                ad.setRevenueListener(new InterstitialRevenueCallback(this));
                ad.loadAd();
            }
        }
    }

    @Override
    public String name() {
        return "MaxInterstitial";
    }

}
