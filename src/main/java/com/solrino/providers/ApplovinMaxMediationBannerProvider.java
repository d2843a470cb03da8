/*
 * Wraps a MaxAdView banner so the shared provider interface can create, attach, show, hide and
 * destroy it inside a BannerAdsHolderFragment. requestAd builds a fresh adaptive-height view,
 * attaches it to the fragment and starts loading, and a load is reported to
 * solriNoProviderListener as a presentation. An attach made while the fragment is null is
 * remembered and replayed by setBannerAdsHolderFragment. startPreloadingAds makes the banner
 * visible and refreshing, while stopPreloadingAds halts refresh and clears
 * hasNotStartedRequestingAds.
 */
package com.solrino.providers;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.solrino.core.SolriNoProviderError;
import com.solrino.helpers.MaxAdsJSONHelper;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.fragments.BannerAdsHolderFragment;

import org.json.JSONObject;

/**
 * Provider that manages MaxAdView or the Mediation Banner
 */
public class ApplovinMaxMediationBannerProvider extends SolriNoBannerProvider implements MaxAdViewAdListener {

    private static final String TAG = "MAXBAN";
    private boolean hasRequestedAdsWhileNullFragment = false;
    /**
     * Set once createBannerAd starts a load and cleared by stopPreloadingAds; while set,
     * startPreloadingAds does not request again.
     */
    private boolean hasNotStartedRequestingAds = false;
    /**
     * Remembers an addToParent call made with no fragment so setBannerAdsHolderFragment can finish
     * it.
     */
    private boolean hasAddedToParentWhileFragmentIsNull = false;
    private MaxAdView adView;

    /**
     * Creates an {@link MaxAdView} and starts loading a banner ad
     */
    private void createBannerAd() {
        Activity activity = getActivity();
        // All three are needed to build and attach the view; if any is missing, a present failure
        // is reported with null custom data and nothing is created.
        if(activity == null || configurationValue1== null || bannerAdsHolderFragment == null){
            solriNoProviderListener.didFailToPresentAdWithInformation(this, null, SolriNoProviderError.SolriNoProviderErrorInternal);
            return;
        }

        // Any previous view goes through removeAd before adView is replaced.
        if(adView != null){
            removeAd();
        }

        // Create Ad
        adView = new MaxAdView(configurationValue1, activity);
        adView.setListener(this);

        // Adaptive banner height for this activity, in dp, converted to pixels; the width matches
        // the parent.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());

        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        adView.setExtraParameter("adaptive_banner", "true");

        adView.setBackgroundColor(Color.TRANSPARENT);

        // Load ad

        addToParent();
        hasNotStartedRequestingAds = true;

        adView.setRevenueListener(ad -> notifyRevenue(ad));
        adView.loadAd();
        Log.e("Max Banner Mediation", "Load ad");
    }

    private boolean isParentSame(View parent) {
        // True only when the view is attached to exactly this parent; a detached or missing view
        // gives false.
        if(adView != null && adView.getParent() != null && adView.getParent() == parent){
            return true;
        }
        return false;
    }


    /**
     * Notifies the listener about the revenue and metadata of the current banner ad
     * @param maxAd {@link MaxAd} ad instance
     */
    private void notifyRevenue(MaxAd maxAd) {
        JSONObject jsonObject = MaxAdsJSONHelper.convertToJSON(maxAd);
        solriNoProviderListener.onAdRevenue("applovin", jsonObject);
    }

    public static void notifyRevenue(ApplovinMaxMediationBannerProvider provider, MaxAd maxAd){
        provider.notifyRevenue(maxAd);
    }

    @Override
    public void addToParent() {
        if(adView!= null){
            // With no fragment yet, the view stays detached and the flag lets
            // setBannerAdsHolderFragment attach it later.
            if(bannerAdsHolderFragment != null){
                hasAddedToParentWhileFragmentIsNull = false;
                bannerAdsHolderFragment.addBannerAdView(adView);
            }else{
                hasAddedToParentWhileFragmentIsNull = true;
            }
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // After the base cleanup the view is hidden, auto-refresh stops, and the view is detached,
        // destroyed and no longer referenced.
        hideBanner();
        if(adView != null){
            removeFromParent();
            adView.destroy();
            adView = null;
        }
    }

    public void hideBanner() {
        if(adView != null){
            // GONE takes the view out of layout, and auto-refresh is stopped while it is hidden.
            adView.setVisibility(View.GONE);
            stopAutoRefresh();
        }
    }

    /**
     * Invoked when the ad is hidden from view.
     *
     * @param ad the ad that was hidden from view.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e(TAG, "onAdHidden");
    }

    /**
     * Invoked when the ad fails to load.
     *
     * @param adUnitId the ID of the ad unit on which the ad failed to load.
     * @param error    the reason for the error.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(TAG, "onAdLoadFailed " + error.getMessage());
        solriNoProviderListener.didFailToPreloadAdWithInformation(this, error.getMessage());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e(TAG, "onAdLoaded");
        // The view is attached before loading, so a loaded banner is reported as presented rather
        // than preloaded.
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        solriNoProviderListener.didPresentAdWithInformation(this, customData);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e(TAG, "onAdDisplayed");

    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(TAG, "onAdDisplayFailed " + error.getMessage());
        customData.put("MEDIATION_NAME", ad.getNetworkName());
        solriNoProviderListener.didFailToPresentAdWithInformation(this, customData, SolriNoProviderError.SolriNoProviderErrorInternal);

    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    /*
     * Base Method
     * */

    @Override
    public void removeFromParent() {
        if(adView!= null && adView.getParent() != null){
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    @Override
    public void setBannerAdsHolderFragment(BannerAdsHolderFragment bannerAdsHolderFragment) {
        super.setBannerAdsHolderFragment(bannerAdsHolderFragment);

        // Replays an attach that was skipped because the fragment was null.
        if(hasAddedToParentWhileFragmentIsNull){
            addToParent();
        }
    }

    @Override
    public void presentAd() {
        super.presentAd();

        // Without a view there is nothing to present, and the listener is not notified.
        if(adView == null){
            return;
        }

        // Notify the attempt to present the ad
        solriNoProviderListener.didAttempToPresentAdWithInformation(this, customData);

        // If the view sits in a different parent, or none, it is moved into the fragment's banner
        // holder layout.
        if(!isParentSame(bannerAdsHolderFragment.getBannerAdHolderLayout())){
            removeFromParent();
            addToParent();
        }
    }

    @Override
    public void requestAd() {
        super.requestAd();

        createBannerAd();
    }

    @Override
    public String name() {
        return "MaxBanner";
    }


    public void showBanner() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.startAutoRefresh();
        }
    }

    public void stopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
        }
    }

    @Override
    public void startPreloadingAds() {
        super.startPreloadingAds();
        // Requests only when no load is marked as started and there is no view yet or
        // hasRequestedAdsWhileNullFragment is set; the banner is then shown and refreshing either
        // way.
        if(!hasNotStartedRequestingAds && (hasRequestedAdsWhileNullFragment || adView == null)){
            hasRequestedAdsWhileNullFragment = false;
            requestAd();
        }
        showBanner();
    }

    @Override
    public void stopPreloadingAds() {
        super.stopPreloadingAds();
        stopAutoRefresh();
        // Clearing the flag lets the next startPreloadingAds request again, but only if adView is
        // null or hasRequestedAdsWhileNullFragment is set.
        hasNotStartedRequestingAds = false;
    }
}
