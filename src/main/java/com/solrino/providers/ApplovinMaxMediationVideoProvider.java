/*
 * Wraps a MAX rewarded ad unit as a SolriNo provider, following the same flow as the interstitial
 * provider. requestAd obtains the ad for configurationValue1 and the current activity, registers
 * this object as listener and a VideoRevenueCallback for revenue, and loads it. Load, display and
 * hide callbacks are forwarded to solriNoProviderListener together with the shared customData map.
 * Failures increase retryAttempt, a successful load resets it, and getNoFillRetryDelay maps the
 * count to an exponential wait in milliseconds. A reward callback reports the reward to the
 * listener.
 */
package com.solrino.providers;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.solrino.core.SolriNoProviderError;
import com.solrino.helpers.MaxAdsJSONHelper;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.helpers.AppLovinInitializeHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Bridges MAX rewarded callbacks to solriNoProviderListener, using the same failure-counting
 * backoff as the interstitial provider.
 */
public class ApplovinMaxMediationVideoProvider extends SolriNoVideoProvider implements MaxRewardedAdListener {

    private static final String TAG = "MAXVID";
    private MaxRewardedAd ad;
    /**
     * Counts load and display failures since the last successful load.
     */
    private int retryAttempt;

    /**
     * Reached through dispatchAdRevenue from VideoRevenueCallback; sends the impression as JSON
     * under "applovin".
     */
    private void reportAdRevenue(MaxAd ad) {
        JSONObject moPubImpressionData = MaxAdsJSONHelper.convertToJSON(ad);
        solriNoProviderListener.onAdRevenue("applovin", moPubImpressionData);
    }

    @Override
    public double getNoFillRetryDelay() {
        // Uses the same backoff as the interstitial: 2 to the power of min(6, failures) seconds,
        // clamped to the helper maximum and returned in milliseconds. Two failures give 4 s, so
        // the method returns 4000.
        long delaySec = (long) Math.pow(2, Math.min(6, retryAttempt));
        if(delaySec > AppLovinInitializeHelper.getMaxRetrySec()) {
            delaySec = AppLovinInitializeHelper.getMaxRetrySec();
        }
        Log.e(TAG, "getNoFillRetryDelay " + delaySec);
        return TimeUnit.SECONDS.toMillis(delaySec);
    }


    @Override
    public void initializeAdProvider(Activity activity) {
        super.initializeAdProvider(activity);
        Log.e(TAG, "initializeAdProvider");
        setCanRequestAds(true);
    }

    @Override
    public boolean isReadyToPresentAd() {
        // Ready only once an ad exists and MAX reports it loaded; the base initial availability
        // delay does not apply.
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
        // Unlike the interstitial, a display failure stores the error message under DETAILS rather
        // than the network name. The message stays in the shared map for later reports until
        // overwritten.
        customData.put(DETAILS, error.getMessage());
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
        // Only the numeric error code is forwarded, as text.
        this.solriNoProviderListener.didFailToPreloadAdWithInformation(this, Integer.toString(error.getCode()));
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e(TAG, "onAdLoaded ");
        // MEDIATION_NAME is set from the loaded ad before the preload is reported.
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        this.solriNoProviderListener.didPreloadAdWithInformation(this,customData);
        // The reset comes after the listener call, so the next failure starts again at a 2 s wait.
        retryAttempt=0;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        Log.e(TAG, "onRewardedVideoCompleted ");
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        Log.e(TAG, "onRewardedVideoStarted ");
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        Log.e(TAG, "onUserRewarded ");
        // The reward is reported with a null label and an amount of 0.0; the MaxReward contents
        // are not passed on.
        solriNoProviderListener.didGiveRewardWithInformation(this, null,0.0);
    }

    @Override
    public void presentAd() {
        Log.e(TAG, "presentAd ");
        // Reported before showAd so the attempt is recorded even if showing throws.
        solriNoProviderListener.didAttempToPresentAdWithInformation(this, customData);
        try {
            ad.showAd();
        } catch (Exception e) {
            // Exceptions from showAd become an internal presentation failure, including the one
            // thrown when no ad was obtained yet.
            solriNoProviderListener.didFailToPresentAdWithInformation(this,customData,SolriNoProviderError.SolriNoProviderErrorInternal);
        }
    }

    @Override
    public void requestAd() {
        Activity activity = this.getActivity();
        Log.e(TAG, "requestAd " + activity);
        // No activity or no ad unit id means no load and no callbacks.
        if (activity != null) {
            if(configurationValue1!=null) {
                // The ad comes from MaxRewardedAd.getInstance rather than a constructor, and the
                // listener and revenue listener are set again on each request.
                ad = MaxRewardedAd.getInstance(configurationValue1, activity);
                ad.setListener(this);
                ad.setRevenueListener(new VideoRevenueCallback(this));
                ad.loadAd();
            }
        }
    }

    @Override
    public String name() {
        return "MaxRV";
    }

    /**
     * Forwards an ad revenue callback to the given provider.
     */
    public static void dispatchAdRevenue(ApplovinMaxMediationVideoProvider provider, MaxAd ad) {
        // Entry point used by VideoRevenueCallback, which holds the provider as an untyped owner.
        provider.reportAdRevenue(ad);
    }
}
