/*
 * Declares what an ad manager built on the SolriNo library offers the app. Callers can look up
 * providers for each KooAdType: all of them, the active ones, only waterfall or only bidder ones,
 * or one available provider. They can also start, stop and refresh preloading, pass app and
 * activity lifecycle events through, and register listeners for each ad format. No implementation
 * is shown here, so call order and threading rules come from the implementing class.
 */
package com.alvolor.watchxpetandroid.interfaces;

import android.app.Activity;
import android.content.Context;

import com.solrino.core.KooAdType;
import com.solrino.core.SolriNoListeners;
import com.solrino.core.SolriNoProvider;
import com.alvolor.watchxpetandroid.fragments.BannerAdsHolderFragment;

import java.util.ArrayList;

/**
 * Interface designed to work with SolriNoManager.
 */
public interface AdsManagerInterface {

    //Getters of providers
    ArrayList<SolriNoProvider> allProviders();
    ArrayList<SolriNoProvider> getActiveProvidersOfType(KooAdType adType);
    ArrayList<SolriNoProvider> getActiveWaterfallProvidersOfType(KooAdType adType);
    ArrayList<SolriNoProvider> getActiveBidderProvidersOfType(KooAdType adType);
    SolriNoProvider getAvailableProviderOfType(KooAdType adType);
    /**
     * Same lookup as above, with one provider to pass over, so a caller can ask for a provider
     * other than a given one.
     */
    SolriNoProvider getAvailableProviderOfTypeExcluding(KooAdType adType, SolriNoProvider excludeProvider);

    //Preloading ad actions
    void refreshAllProviders();
    void refreshProvidersOfType(KooAdType adType);
    /**
     * Preloading is controlled per ad type, and bidder preloading has its own start and stop calls
     * apart from the general ones.
     */
    void startPreloadingAdsOfType(KooAdType adType);
    void startPreloadingBiddersOfType(KooAdType adType);
    void stopPreloadingAdsOfType(KooAdType adType);
    void stopPreloadingBiddersOfType(KooAdType adType);

    //Lifecycle methods
    void initialize(Context context);
    void onConfigUpdate();
    void cancelAd();
    void onAppBackground();
    void onAppForeground();
    void onAppNewSession();

    //ActivityListener methods
    boolean hasActivity();
    /**
     * setupAds and setActivity take the activity that ads attach to; the callbacks below mirror
     * the Android activity lifecycle and receive the root activity.
     */
    void setupAds(Activity rootActivity);
    void setActivity(Activity activity);
    void onCreate(Activity rootActivity);
    void onResume(Activity rootActivity);
    void onPause(Activity rootActivity);
    void onStart(Activity rootActivity);
    void onStop(Activity rootActivity);
    void onDestroy(Activity rootActivity);
    /**
     * Receives the fragment that hosts banner ads.
     */
    void setBannerHolderFragment(BannerAdsHolderFragment bannerAdsHolderFragment);

    //Setters
    void setDeviceForBannerAds(boolean isTablet);
    /**
     * Listener types come from SolriNoListeners; video ads and the general optional hook take its
     * optional listener variants.
     */
    void setBannerListener(SolriNoListeners.SolriNoBannerListener listener);
    void setInterstitialListener(SolriNoListeners.SolriNoInterstitialListener listener);
    void setVideoAdListener(SolriNoListeners.SolriNoVideoAdListenerOptional listener);
    void setOptionalListener(SolriNoListeners.SolriNoListenerOptional listener);
    void setAOAListener(SolriNoListeners.SolriNoAOAListener listener);


}
