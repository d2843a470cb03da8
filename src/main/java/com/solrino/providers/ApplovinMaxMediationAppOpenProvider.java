/*
 * Wraps a MaxAppOpenAd so the shared provider interface can load, show and report app-open ads.
 * requestAd builds the ad when needed and starts loading, and MAX callbacks then report preloads,
 * presentations, dismissals and failures to solriNoProviderListener, tagging customData with the
 * serving network's name. retryAttempt is shared state: failed loads, failed displays and
 * validator-rejected networks raise it, an accepted load clears it, and getNoFillRetryDelay turns
 * it into an exponential backoff. Each dismissal requests the next ad.
 */
package com.solrino.providers;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.solrino.core.SolriNoProviderError;
import com.solrino.helpers.MaxAdsJSONHelper;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.helpers.AppLovinInitializeHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Class that manages {@link MaxAppOpenAd}
 */
public class ApplovinMaxMediationAppOpenProvider extends SolriNoAppOpenProvider implements MaxAdListener {
    private static final String TAG = "MAXOPEN";
    private MaxAppOpenAd appOpenAd;

    /**
     * Failures since the last accepted load, used by getNoFillRetryDelay.
     */
    private int retryAttempt = 0;
    /**
     * Makes startPreloadingAds trigger at most one initial requestAd; nothing in this class clears
     * it.
     */
    private boolean hasStartedRequestingAds = false;
    /**
     * Optional filter on the network that filled a load; null accepts every network.
     */
    private NetworkValidator mNetworkValidator;

    private void logMaxAppOpenAd(MaxAd ad) {
    }

    public static void notifyRevenue(ApplovinMaxMediationAppOpenProvider provider, MaxAd ad) {
        provider.notifyRevenue(ad);
    }

    private void notifyRevenue(MaxAd ad) {
        JSONObject jsonObject = MaxAdsJSONHelper.convertToJSON(ad);
        solriNoProviderListener.onAdRevenue("applovin", jsonObject);
    }

    @Override
    public double getNoFillRetryDelay() {
        // Doubling backoff capped at 2^6: retryAttempt 0 gives 1 s, 3 gives 8 s, and 9 still gives
        // 64 s; getMaxRetrySec may lower it further, and the result is returned in milliseconds,
        // so 8 s returns 8000.
        long delaySec = (long) Math.pow(2, Math.min(6, retryAttempt));
        if(delaySec> AppLovinInitializeHelper.getMaxRetrySec()){
            delaySec = AppLovinInitializeHelper.getMaxRetrySec();
        }
        Log.e(TAG,"delaySec "+delaySec);

        // Retry after delay in milliseconds
        return TimeUnit.SECONDS.toMillis(delaySec);
    }

    @Override
    public void initializeAdProvider(Activity activity) {
        super.initializeAdProvider(activity);

        Log.e(TAG,"INIT");

        setCanRequestAds(true);
    }

    @Override
    public boolean isReadyToPresentAd() {
        // Before the first requestAd, or after a rejected network destroyed the ad, there is no
        // instance to be ready.
        if (appOpenAd == null) {
            return false;
        }
        return appOpenAd.isReady();
    }

    public void setNetworkValidator(NetworkValidator networkValidator) {
        mNetworkValidator = networkValidator;
    }

    /*
     * AppLovin OpenAd Callbacks
     * */

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.e(TAG, "onAdClicked "  );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(TAG, "onAdLoadFailed " + error.getMessage() +ad.toString() );
        // A display failure raises the backoff just as a load failure does.
        retryAttempt++;
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        solriNoProviderListener.didFailToPresentAdWithInformation(this, customData, SolriNoProviderError.SolriNoProviderErrorInternal);
        logMaxAppOpenAd(ad);

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e(TAG, "onAdDisplayed "  );
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        solriNoProviderListener.didPresentAdWithInformation(this, customData);
        logMaxAppOpenAd(ad);
    }

    /**
     * Invoked when the ad is hidden from view.
     *
     * @param ad the ad that was hidden from view.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e(TAG, "onAdHidden "  );
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        solriNoProviderListener.didDismissAdWithInformation(this, customData);

        // Starts loading the next ad right after dismissal so a later presentAd can find one
        // ready.
        requestAd();
    }

    /**
     * Invoked when the ad fails to load.
     *
     * @param adUnitId the ID of the ad unit on which the ad failed to load.
     * @param error    the reason for the error.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(TAG, "onAdLoadFailed " + error.getMessage() + adUnitId);
        // Only raises the backoff and reports the error code; no retry is scheduled here.
        retryAttempt++;
        solriNoProviderListener.didFailToPreloadAdWithInformation(this, Integer.toString(error.getCode()));
        Log.e(TAG, "onAdLoadFailed " + error.getMessage() + adUnitId);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e(TAG, "onAdLoaded "  );

        String mediationName = ad.getNetworkName();
        // Ads from networks the validator rejects are destroyed and reported as failed preloads,
        // which raise the backoff like a failed load. Without a validator every network is
        // accepted.
        if (mNetworkValidator != null && !mNetworkValidator.isNetworkValid(mediationName)) {
            // destroy ad
            appOpenAd.destroy();
            appOpenAd = null;
            retryAttempt++;
            Log.e(TAG, "onAdLoaded "+String.format("AppOpenAd destroyed (%s)", mediationName));
            solriNoProviderListener.didFailToPreloadAdWithInformation(this, mediationName);
            return;
        }
        // An accepted load resets the backoff to its 1 s starting delay.
        retryAttempt = 0;

        customData.put("MEDIATION_NAME", ad.getNetworkName());
        solriNoProviderListener.didPreloadAdWithInformation(this, customData);
        logMaxAppOpenAd(ad);

    }


    /*
     * Base Method
     * */

    @Override
    public String name() {
        return "MaxOpenAd";
    }

    @Override
    public void presentAd() {
        Log.e(TAG, "presentAd "  );
        solriNoProviderListener.didAttempToPresentAdWithInformation(this, customData);

        // If appOpenAd is null the isReady call throws, which lands in the catch and is reported
        // as an internal error followed by a new request.
        try {
            if (appOpenAd.isReady()) {
                appOpenAd.showAd(configurationValue1);
            } else {
                Log.e(TAG, "presentAd "+("AppOpenAd not yet ready"));

                // Reports the not-ready failure, then requests so a later attempt may succeed.
                solriNoProviderListener.didFailToPresentAdWithInformation(this, customData, SolriNoProviderError.SolriNoProviderErrorNotReadyToPresent);
                requestAd();
            }
        } catch (Exception e) {
            solriNoProviderListener.didFailToPresentAdWithInformation(this, customData, SolriNoProviderError.SolriNoProviderErrorInternal);
            requestAd();
        }
    }

    @Override
    public void requestAd() {
        // Check if we can reuse the existing ad instance
        try {
            // A ready instance is kept as it is; one that is not ready reloads in place.
            if (!appOpenAd.isReady()){
                appOpenAd.loadAd();
            }
        } catch (Exception e) {
            // Reached when appOpenAd is null, as on the first call, or when isReady or loadAd
            // throws; a new instance is built only when an activity and ad unit id exist.
            Log.e(TAG, "requestAd Failed to load on existing context");
            Activity activity = getActivity();
            if (activity != null && configurationValue1 != null){
                appOpenAd = new MaxAppOpenAd(configurationValue1,activity);
                appOpenAd.setListener(this);
                // Revenue events go through notifyRevenue, which converts the ad with
                // MaxAdsJSONHelper and forwards it under "applovin".
                appOpenAd.setRevenueListener(ad -> notifyRevenue(ad));

                appOpenAd.loadAd();
                Log.e(TAG, "requestAd "+activity);

            }
        }
    }

    @Override
    public void startPreloadingAds() {
        super.startPreloadingAds();

        if (!hasStartedRequestingAds) {
            if (appOpenAd == null) {
                Log.e(TAG, "startPreloadingAds hasStartedRequestingAds");
                hasStartedRequestingAds = true;
                requestAd();
            }
        }
    }
}
