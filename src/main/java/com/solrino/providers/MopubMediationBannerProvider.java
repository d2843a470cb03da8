/*
 * Shows banner ads through the MoPub SDK. fetchBannerAd builds a MoPubView on the main thread and
 * loads it with autorefresh off. The MoPub callbacks set or clear mIsBannerAdReady and call the
 * provider listener, and presentAd moves the view into the holder fragment. The moPubView field
 * and the ready flag are shared by all methods: removeAd and a failed load both destroy the view
 * and clear the flag, so another fetch is needed before presenting again. Impressions from the
 * global MoPub emitter are filtered by ad unit id before being passed on.
 */
package com.solrino.providers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;

import d.j.b.f_2;

import java.util.HashMap;

public class MopubMediationBannerProvider extends SolriNoBannerProvider implements MoPubView.BannerAdListener, d.k.b.z.a_2, ImpressionListener {
    /**
     * Set only by onBannerLoaded; cleared by a failed load, removeAd and initialization, and
     * checked by isReadyToPresentAd.
     */
    private boolean mIsBannerAdReady;

    /**
     * Current banner view; null before the first load and after removeAd or a failed load.
     */
    private MoPubView moPubView;

    /**
     * Holds the map from the latest matching impression; null until one arrives.
     */
    @Nullable
    private HashMap<String, Object> mData;

    private void createMoPubBannerAd() {
        // With no activity there is nothing to build the view from, so the listener's d gets code
        // 3 and no load starts.
        if (mActivity == null) {
            ((f_2) solriNoProviderListener).d(this, null, 3);
            return;
        }


        // If the SDK is not yet initialized the request is dropped with no call to the listener.
        if (!MoPub.isSdkInitialized()) {
            return;
        }

        // Any earlier view is destroyed first, so at most one MoPubView is alive at a time.
        if (moPubView != null) {
            // Remove ad view layer from superview
            removeAd();
        }

        // Creation and loading are posted to the main looper, so they run later on the UI thread
        // whichever thread called fetchBannerAd.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(this::loadMoPubBanner);
    }

    /**
     * configurationValue1 is the ad unit id, also used to filter impressions; with autorefresh off
     * each banner comes from one explicit fetch.
     */
    public void loadMoPubBanner() {
        moPubView = new MoPubView(mActivity);
        moPubView.setBannerAdListener(this);


        moPubView.setAdUnitId(configurationValue1);
        moPubView.setAutorefreshEnabled(false);
        moPubView.loadAd();
    }

    @Override
    public void addToParent() {
        // Does nothing when no view has been built yet.
        if (moPubView != null) {
            bannerAdsHolderFragment.addBannerAdView(moPubView);
        }
    }

    @Override
    public void fetchBannerAd() {
        createMoPubBannerAd();
    }

    @Override
    public String getPlacementId() {
        return configurationValue1;
    }

    @Override
    public void initializeAdProvider(Activity activity) {
        super.initializeAdProvider(activity);
        // isAvailableForTablet ends up as the negation of isDeviceTablet.
        if (isDeviceTablet){
            isAvailableForTablet = false;
        }else{
            isAvailableForTablet = true;
        }
        d.k.c.a0.f_2.c().a(activity, configurationValue1);


        // Removing before adding keeps this listener registered once even if initialization runs
        // again.
        ImpressionsEmitter.removeListener(this);
        ImpressionsEmitter.addListener(this);

        mIsBannerAdReady = false;
        setCanRequestAds(true);

    }

    @Override
    public boolean isReadyToPresentAd() {
        // All three must hold: the base checks, a loaded banner and the enabled flag.
        return super.isReadyToPresentAd() && mIsBannerAdReady && isEnabled;
    }

    @Override
    public String getNetworkName() {
        return "mopubmediation";
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {

    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {

    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {

    }

    @Override
    public void onBannerFailed(MoPubView view, MoPubErrorCode moPubErrorCode) {
        String details = moPubErrorCode.toString();
        // A banner that had loaded is detached and destroyed through removeAd; after that the
        // field and flag are cleared and code 2 goes to the listener.
        if (mIsBannerAdReady){
            removeAd();
        }

        mIsBannerAdReady = false;
        if (moPubView != null) {
            moPubView.destroy();
        }

        moPubView = null;
        ((f_2) solriNoProviderListener).d(this, null, 2);

    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        mIsBannerAdReady = true;



        ((f_2) solriNoProviderListener).e(this, null);
    }

    @Override
    public void onImpression(@NonNull String s, @Nullable ImpressionData impressionData) {
        if (!s.equals(configurationValue1)) {
            // Not a relevant ImpressionEvent.
            return;
        }


        // Only events with data produce a map: AD_UNIT is the provider name and ad group joined by
        // a space, EVENT_VALUE is the publisher revenue.
        if (impressionData != null) {

            HashMap<String, Object> mData = new HashMap<>();
            mData.put("AD_UNIT", name() + " " +impressionData.getAdGroupName());
            mData.put("EVENT_VALUE", impressionData.getPublisherRevenue());
            this.mData = mData;
            ((f_2) solriNoProviderListener).i(this,mData);



        }
    }

    @Override
    public void presentAd() {
        super.presentAd();
        ((f_2) solriNoProviderListener).a(this, null);

        // Detaching first means the view has no parent when the holder fragment adds it again.
        removeFromParent();
        addToParent();
    }

    @Override
    public void removeAd() {
        // Detaches, destroys and nulls the view and clears the flag, so isReadyToPresentAd is
        // false until the next load.
        super.removeAd();
        removeFromParent();
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
        mIsBannerAdReady = false;
    }

    @Override
    public void removeFromParent() {
        if (moPubView != null && moPubView.getParent() != null){
            ((ViewGroup) moPubView.getParent()).removeView(moPubView);
        }
    }

    @Override
    public void requestAd() {
        super.requestAd();

    }

    @Override
    public void updateUserDidProvideConsent(boolean didProvideConsent) {
        d.k.c.a0.f_2.c().b(didProvideConsent);
    }

    @Override
    public String sdkVersion() {
        return "5.16.4";
    }
}
