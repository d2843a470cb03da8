/*
 * Bridges one AppLovin MAX mediation provider per ad type (interstitial, rewarded video, banner,
 * app open) to the app's ad managers and listeners. Lifecycle calls create the providers once from
 * the config's ad settings, give them the current activity, start AppLovin initialization and,
 * once it reports back, request the first ads. Providers report back through the SolriNo callbacks
 * here, which record each ad's state in Crashlytics and tell the optional listener and then the
 * listener for the ad's type. Failed loads and presents schedule a retry on a per-type Timer
 * running a ReloadTask, which onAppBackground cancels. Dismissed non-banner ads request a
 * replacement at once.
 */
package com.alvolor.watchxpetandroid.managers.applovinmax;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.solrino.core.KooAdType;
import com.solrino.core.SolriNoBidderInterface;
import com.solrino.core.SolriNoListeners;
import com.solrino.core.SolriNoProvider;
import com.solrino.core.SolriNoProviderError;
import com.solrino.providers.ApplovinMaxMediationAppOpenProvider;
import com.solrino.providers.ApplovinMaxMediationBannerProvider;
import com.solrino.providers.ApplovinMaxMediationInterstitialProvider;
import com.solrino.providers.ApplovinMaxMediationVideoProvider;
import com.solrino.providers.SolriNoBannerProvider;
import com.solrino.providers.SolriNoBaseProvider;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.fragments.BannerAdsHolderFragment;
import com.alvolor.watchxpetandroid.helpers.AppLovinInitializeHelper;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.interfaces.AdsManagerInterface;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.AppOpenAdManager;
import com.alvolor.watchxpetandroid.managers.BannerAdManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the listener of every provider it creates and as the ads manager the game queries,
 * answering each query with its one provider of the asked type.
 */
public class MaxApplovinManager
        implements SolriNoProvider.SolriNoProviderListenerOptional, AdsManagerInterface {

    /**
     * Keys in the config's adSettings JSON; each value is the AppLovin ad unit ID written as the
     * matching provider's configuration value 1.
     */
    public static final String MAX_INTERSTITIAL_KEY = "maxInterstitial";
    public static final String MAX_RV_KEY = "maxRV";
    public static final String MAX_BANNER_KEY = "maxBanner";
    public static final String MAX_APP_OPEN_KEY = "maxAppOpen";

    /**
     * Every provider callback notifies this listener first, before the listener for the ad's type.
     */
    public SolriNoListeners.SolriNoListenerOptional   optionalListener;// pass-through for managers
    public SolriNoListeners.SolriNoInterstitialListener interstitialAdListener;// pass-through from client (interstitial VC)
    public SolriNoListeners.SolriNoVideoAdListenerOptional videoAdListener;// pass-through from client (video VC)
    public SolriNoListeners.SolriNoBannerListener     bannerListener;
    public SolriNoListeners.SolriNoAOAListener aoaListener;

    /**
     * Starts as a reference to null so get() returns null, not a NullPointerException, before
     * onResume or setActivity stores an activity; being weak, it also turns null once the activity
     * is collected.
     */
    public WeakReference<Activity> activityRef = new WeakReference<Activity>(null);

    /**
     * Created on the first initializeProviders call and reused afterwards; null until then, so
     * requestAds, onAppForeground and the preload methods check for null.
     */
    public ApplovinMaxMediationInterstitialProvider interstitialProvider;
    public ApplovinMaxMediationVideoProvider videoProvider;
    public ApplovinMaxMediationBannerProvider bannerProvider;
    public ApplovinMaxMediationAppOpenProvider appOpenProvider;

    public BannerAdsHolderFragment bannerHolderFragment;

    /**
     * Hold the pending no-fill retry for interstitial, video and app open so onAppBackground can
     * cancel it. Banners are never retried.
     */
    public Timer interstitialReloadTimer;
    public Timer videoReloadTimer;
    private Timer appOpenReloadTimer;

    /**
     * Set by the AppLovin initialization callback and read by onAdRevenue, which replaces a
     * missing or blank value with the string "null".
     */
    public String countryCode;

    //--------------------------------------------------------------------------------------------
    //region LIFECYCLE
    //--------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Activity activity) {
        // Providers are created before AppLovin initialization starts, so its completion callback,
        // which calls requestAds, finds them in place; the video, interstitial and banner managers
        // are refreshed only after that.
        Log.e("MAX", "ONCREATE");
        this.initializeProviders(activity);
        this.initialize(activity.getApplicationContext());

        // Initialize video provider
        GameHandler.sharedInstance().getVideoAdManager().refreshProviders();
        GameHandler.sharedInstance().getVideoAdManager().startPreloadingVideoAds();

        // Initialize interstitial provider
        GameHandler.sharedInstance().getInterstitialManager().refreshProviders();
        GameHandler.sharedInstance().getInterstitialManager().startPreloadingAds();

        // Initialize banner provider
        BannerAdManager.refreshProviders();
    }

    /**
     * Only stores the activity; providers receive it later, on onAppForeground or an
     * initializeProviders call with an activity.
     */
    @Override
    public void onResume(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onConfigUpdate() {
        // Passing null re-reads the ad unit IDs from the updated config but leaves each existing
        // provider's activity as it is, since initializeProviders hands out only a non-null
        // activity.
        this.initializeProviders(null);
    }

    @Override
    public void onAppForeground() {
        // Null if the activity has been collected, in which case each provider is given null.
        Activity activity = activityRef.get();

        if (interstitialProvider != null) {
            interstitialProvider.setActivity(activity);
        }
        if (videoProvider != null) {
            videoProvider.setActivity(activity);
        }
        if (bannerProvider != null) {
            bannerProvider.setActivity(activity);
        }
        if (appOpenProvider != null) {
            appOpenProvider.setActivity(activity);
        }

        // When AppLovin is not yet initialized this re-runs initializeProviders instead of
        // requesting ads; that method does not itself start initialization.
        if (AppLovinInitializeHelper.sharedInstance().isInitialized(activity))
            requestAds();
        else
            this.initializeProviders(activity);
    }

    @Override
    public void onAppBackground() {
        // A cancelled Timer cannot schedule again, so each field is cleared; reloadAd creates a
        // fresh Timer for the next retry.
        if (interstitialReloadTimer != null) {
            interstitialReloadTimer.cancel();
            interstitialReloadTimer = null;
        }
        if (videoReloadTimer != null) {
            videoReloadTimer.cancel();
            videoReloadTimer = null;
        }
        if (appOpenReloadTimer != null) {
            appOpenReloadTimer.cancel();
            appOpenReloadTimer = null;
        }
    }

    @Override
    public void onAppNewSession() {

    }

    //endregion

    //--------------------------------------------------------------------------------------------
    //region AdManager Interface
    //--------------------------------------------------------------------------------------------
    @Override
    public void setupAds(Activity activity) {

    }

    @Override
    public boolean hasActivity() {
        // True only while the stored activity exists and has not been collected.
        return (activityRef.get() != null);
    }

    @Override
    public void setActivity(Activity activity) {
        // Only replaces the reference; providers keep their previous activity until
        // onAppForeground or initializeProviders passes this one on.
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void setDeviceForBannerAds(boolean areBannerAdsDesired) {

    }

    @Override
    public void refreshProvidersOfType(KooAdType type) {

    }

    @Override
    public void refreshAllProviders() {

    }

    @Override
    public ArrayList<SolriNoProvider> getActiveProvidersOfType(KooAdType type) {
        // The list always holds exactly one entry, which is null when that provider is not created
        // yet or the type is none of the four handled.
        ArrayList<SolriNoProvider> providers = new ArrayList<>();
        SolriNoProvider provider = getProviderOfType(type);
        providers.add(provider);

        return providers;
    }

    /**
     * Bidder and waterfall lists give the same single provider, since this manager keeps one
     * provider per type.
     */
    @Override
    public ArrayList<SolriNoProvider> getActiveBidderProvidersOfType(KooAdType type) {
        ArrayList<SolriNoProvider> providers = new ArrayList<>();
        SolriNoProvider provider = getProviderOfType(type);
        providers.add(provider);

        return providers;
    }

    @Override
    public ArrayList<SolriNoProvider> getActiveWaterfallProvidersOfType(KooAdType type) {
        ArrayList<SolriNoProvider> providers = new ArrayList<>();
        SolriNoProvider provider = getProviderOfType(type);
        providers.add(provider);

        return providers;
    }

    @Override
    public ArrayList<SolriNoProvider> allProviders() {
        return null;
    }

    @Override
    public SolriNoProvider getAvailableProviderOfType(KooAdType type) {
        return getProviderOfType(type);
    }

    @Override
    public SolriNoProvider getAvailableProviderOfTypeExcluding(KooAdType type, SolriNoProvider exludedProvider) {
        return getProviderOfType(type);
    }

    @Override
    public void startPreloadingAdsOfType(KooAdType type) {
        // Preloading starts only for an enabled provider, while stopping below does not check the
        // enabled flag.
        SolriNoProvider provider = getProviderOfType(type);
        if (provider != null) {
            if (provider.isEnabled())
                provider.startPreloadingAds();
        }
    }

    @Override
    public void startPreloadingBiddersOfType(KooAdType type) {
        startPreloadingAdsOfType(type);
    }

    @Override
    public void stopPreloadingAdsOfType(KooAdType type) {
        SolriNoProvider provider = getProviderOfType(type);
        if (provider != null)
            provider.stopPreloadingAds();
    }

    @Override
    public void stopPreloadingBiddersOfType(KooAdType type) {
        stopPreloadingAdsOfType(type);
    }

    @Override
    public void showNextAdExluding(SolriNoProvider excludedProvider, HashMap<String, String> konfig) {

    }

    @Override
    public void cancelAd() {

    }
    //endregion

    //--------------------------------------------------------------------------------------------
    //region OTHER/MISC
    //--------------------------------------------------------------------------------------------
    public final SolriNoBaseProvider getProviderOfType(KooAdType type) {
        // Any type other than the four listed, or a provider not yet created, gives null.
        SolriNoBaseProvider provider = null;

        if (type == KooAdType.KooAdTypeInterstitial)
            provider = interstitialProvider;
        else if (type == KooAdType.KooAdTypeVideo)
            provider = videoProvider;
        else if (type == KooAdType.KooAdTypeBanner)
            provider = bannerProvider;
        else if (type == KooAdType.KooAdTypeAOA)
            provider = appOpenProvider;

        return provider;
    }

    /**
     * Schedules one retry of requestAd after the provider's no-fill retry delay; banners return
     * before any timer is made.
     */
    public final void reloadAd(SolriNoProvider mProvider) {
        Log.e("MAX", "reloadAd : " + mProvider);
        if(mProvider instanceof SolriNoBannerProvider){
            // Banner providers are not reloaded here
            return;
        }

        // Every provider that is not a banner must be a SolriNoBaseProvider, or this cast throws
        // ClassCastException.
        SolriNoBaseProvider provider = (SolriNoBaseProvider) mProvider;
        // Timer.schedule reads this as milliseconds and the cast truncates, so 1500.9 waits 1500
        // ms; a negative value makes schedule throw IllegalArgumentException.
        double delay = provider.getNoFillRetryDelay();

        // Set a reload timer to retry
        Timer timer = new Timer();
        if (mProvider == interstitialProvider) {
            if (interstitialReloadTimer != null)
                interstitialReloadTimer.cancel();
            interstitialReloadTimer = timer;
        } else if (mProvider == videoProvider) {
            if (videoReloadTimer != null)
                videoReloadTimer.cancel();
            videoReloadTimer = timer;
        } else if (mProvider == appOpenProvider) {
            if (appOpenReloadTimer != null)
                appOpenReloadTimer.cancel();
            appOpenReloadTimer = timer;
        }
        timer.schedule(new ReloadTask(provider), (long) delay);
    }
    //endregion

    //--------------------------------------------------------------------------------------------
    //region AdProvider Initialization
    //--------------------------------------------------------------------------------------------
    public void initializeApplovin(Context context) {
        Log.e("MAX", "initializeApplovin");
        // The callback stores the country code for onAdRevenue and only then requests the first
        // ads, so this path asks for ads after AppLovin reports it is initialized.
        AppLovinInitializeHelper.sharedInstance().initializeAppLovin(context, countryCode -> {
            Log.e("MAX", "onApplovinInitialized");
            this.countryCode = countryCode;
            requestAds();
        });
    }

    public void requestAds() {
        Log.e("MAX", "requestAds " + interstitialProvider + " " + videoProvider );
        // Interstitial and video are requested only when no ad is already loaded; app open is
        // requested whenever it is enabled, even if one is loaded.
        if (interstitialProvider != null && !interstitialProvider.isReadyToPresentAd()) {
            // Request the first interstitial
            interstitialProvider.requestAd();
        }

        if (videoProvider != null && !videoProvider.isReadyToPresentAd()) {
            // Request the first video
            videoProvider.requestAd();
        }

        if (appOpenProvider != null && appOpenProvider.isEnabled())
            appOpenProvider.requestAd();
    }

    @Override
    public void initialize(Context context) {
        initializeApplovin(context);
    }

    public void initializeProviders(@Nullable Activity activity) {
        Log.e("MAX", "initializeProviders : " + activity);
        // Read fresh on every call, so a config update changes the ad unit IDs of providers that
        // already exist.
        JSONObject adSettings = GameHandler.sharedInstance().getConfig().adSettings;

            // If the applovin max interstitial provider hasn't been created
            String maxInterstitialFill = null;
            // A missing key leaves the ID null, and that null is still written to the provider
            // below, clearing any earlier ID.
            try {
                maxInterstitialFill = adSettings.getString(MAX_INTERSTITIAL_KEY);
            } catch (JSONException e) {
            }
            // Building, identifying and registering this manager as listener happen only on the
            // first call; later calls only update configuration. On a first call with a null
            // activity, as from onConfigUpdate, the provider is initialized with null.
            if (interstitialProvider == null) {
                interstitialProvider = new ApplovinMaxMediationInterstitialProvider();
                interstitialProvider.setIdentifier("interstitial" + ".applovinmax" + ".mediation");
                interstitialProvider.initializeAdProvider(activity);
                interstitialProvider.setListener(this);
            }

            // Applovin AdUnitID
            interstitialProvider.setConfigurationValue1(maxInterstitialFill);

            // If the videoProvider hasn't been created
            String maxVideoId = null;
            try {
                maxVideoId = adSettings.getString(MAX_RV_KEY);
            } catch (JSONException e) {
            }
            if (videoProvider == null) {
                videoProvider = new ApplovinMaxMediationVideoProvider();
                videoProvider.setIdentifier("video" + ".applovinmax" + ".mediation");
                videoProvider.initializeAdProvider(activity);
                videoProvider.setListener(this);
            }

            // Applovin AdUnitID
            videoProvider.setConfigurationValue1(maxVideoId);

            // If the bannerProvider hasn't been created
            String maxBannerId = null;
            try {
                maxBannerId = adSettings.getString(MAX_BANNER_KEY);
            } catch (JSONException e) {
            }
            if (bannerProvider == null) {
                bannerProvider = new ApplovinMaxMediationBannerProvider();
                bannerProvider.setIdentifier("banner" + ".applovinmax" + ".mediation");
                bannerProvider.initializeAdProvider(activity);
                bannerProvider.setListener(this);
            }

            // The check that follows writes the banner ID, and re-shows the banner, only when no
            // ID is set or it differs: with "A" set, a config of "A" does nothing and "B" replaces
            // it and re-shows. A missing key with no ID set re-shows on every call.
            Log.e("MAX", "SET BANNER HOLDER " + bannerHolderFragment);

            // Applovin AdUnitID
            if (bannerProvider.getConfigurationValue1() == null || !bannerProvider.getConfigurationValue1().equals(maxBannerId)) {
                bannerProvider.setConfigurationValue1(maxBannerId);

                // The re-show is posted to the UI thread of the given activity, or else of the
                // activity the banner provider already holds; with neither, the banner is not
                // re-shown here.
                if (activity != null)
                    activity.runOnUiThread(() -> BannerAdManager.showActionableBanner());
                else if (bannerProvider.getActivity() != null )
                    bannerProvider.getActivity().runOnUiThread(() -> BannerAdManager.showActionableBanner());
            }

        // App Open Ad
            // If the appOpenProvider provider hasn't been created
            String maxAppOpenId = null;
            try {
                maxAppOpenId = adSettings.getString(MAX_APP_OPEN_KEY);
            } catch (JSONException e) {
            }
            if (appOpenProvider == null) {
                appOpenProvider = new ApplovinMaxMediationAppOpenProvider();
                appOpenProvider.setIdentifier("appopen" + ".applovinmax" + ".mediation");
                appOpenProvider.initializeAdProvider(activity);
                appOpenProvider.setListener(this);
                // The network validator is attached only when the provider is built.
                appOpenProvider.setNetworkValidator(AppOpenAdManager.getInstance().appOpenNetworkValidator);
            }

            // The enabled flag, unlike the validator, is re-synced with AppOpenAdManager on every
            // call.
            appOpenProvider.setEnabled(AppOpenAdManager.getInstance().isAOAEnabled());

            // Applovin AdUnitID
            appOpenProvider.setConfigurationValue1(maxAppOpenId);

        // Activities are handed out only when non-null, so a call with null keeps whatever
        // activity each provider already has.
        if (activity != null) {
            if (interstitialProvider != null)
                interstitialProvider.setActivity(activity);
            if (videoProvider != null)
                videoProvider.setActivity(activity);
            if (bannerProvider != null)
                bannerProvider.setActivity(activity);
            if (appOpenProvider != null)
                appOpenProvider.setActivity(activity);
        }
    }

    //endregion

    //--------------------------------------------------------------------------------------------
    //region SolriNoProvider
    //--------------------------------------------------------------------------------------------
    @Override
    public void didAttempToPresentAdWithInformation(SolriNoProvider provider, HashMap<String, String> data) {
        // Any exception from the Crashlytics write or the listeners is logged to KaErrorLog and
        // not rethrown.
        try {
            // Non-bidder banners are recorded as Presented as soon as presentation is attempted;
            // every other provider is recorded as AttemptedPresent.
            if (provider.kooAdType() == KooAdType.KooAdTypeBanner && !(provider instanceof SolriNoBidderInterface) )
                CrashlyticsHelper.setString("AD_" + provider.identifier(), "Presented");
            else
                CrashlyticsHelper.setString("AD_" + provider.identifier(), "AttemptedPresent");

            if (this.getmListener() != null) {
                this.getmListener().didAttempToPresentAdWithInformation(provider, data);
            }

            switch (provider.kooAdType()) {
                case KooAdTypeInterstitial:
                    if (this.interstitialAdListener != null)
                        this.interstitialAdListener.didAttempToPresentInsterstitialAdWithInformation(provider, data);
                    break;
                case KooAdTypeVideo:
                    if (this.videoAdListener != null)
                        this.videoAdListener.didAttemptToPresentVideoAdWithInformation(provider, data);
                    break;
                case KooAdTypeBanner:
                    if (this.bannerListener != null)
                        this.bannerListener.didAttemptToPresentBannerAdWithInformation(provider, data);
                    break;
                case KooAdTypeAOA:
                    if (this.aoaListener != null)
                        this.aoaListener.didAttempToPresentAdWithInformation(provider, data);
                default:
                    break;
            }
        }
        catch (Exception exception)
        {
            KaErrorLog.getSharedInstance().logExceptionStack("didAttempToPresentAdWithInformation", "", exception);
        }
    }

    @Override
    public void didPresentAdWithInformation(SolriNoProvider provider, HashMap<String,Object>  data) {
        try {
            // The reverse of the attempt callback: non-bidder banners are recorded as
            // AttemptedPresent here and all others as Presented.
            if (provider.kooAdType() == KooAdType.KooAdTypeBanner && !(provider instanceof SolriNoBidderInterface))
                CrashlyticsHelper.setString("AD_" + provider.identifier(), "AttemptedPresent");
            else
                CrashlyticsHelper.setString("AD_" + provider.identifier(), "Presented");

            if (this.getmListener() != null) {
                this.getmListener().didPresentAdWithInformation(provider, data);
            }

            switch (provider.kooAdType()) {
                case KooAdTypeInterstitial:
                    this.interstitialAdListener.didPresentInterstitialAdWithInformation(provider, data);
                    break;
                case KooAdTypeVideo:
                    this.videoAdListener.didPresentVideoAdWithInformation(provider, data);
                    break;
                // A presented banner reaches its listener as a received ad.
                case KooAdTypeBanner:
                    this.bannerListener.didReceiveBannerAdWithInformation(provider, data);
                    break;
                case KooAdTypeAOA:
                    this.aoaListener.didPresentAdWithInformation(provider, data);
                default:
                    break;
            }
        }
        catch (Exception exception)
        {
            KaErrorLog.getSharedInstance().logExceptionStack("didPresentAdWithInformation", "", exception);
        }
    }

    @Override
    public void didDismissAdWithInformation(SolriNoProvider provider, HashMap<String, Object>  data) {
        // Go ahead and load a new one in preparation for the next call to showVideo
        if (!(provider instanceof SolriNoBannerProvider))
            ((SolriNoBaseProvider) provider).requestAd();
        // The replacement request above runs before Crashlytics and the listeners hear of the
        // dismissal; banners skip it, and every other provider must be a SolriNoBaseProvider for
        // the cast to succeed.
        CrashlyticsHelper.setString("AD_" + provider.identifier(), "Dismissed");
        CrashlyticsHelper.log("Dismissed: " + provider.identifier());

        if (this.getmListener() != null) {
            this.getmListener().didDismissAdWithInformation(provider, data);
        }

        switch (provider.kooAdType()) {
            case KooAdTypeInterstitial:
                this.interstitialAdListener.didDismissInterstitialAdWithInformation(provider, data);
                break;
            case KooAdTypeVideo:
                this.videoAdListener.didDismissVideoAdWithInformation(provider, data);
                break;
            case KooAdTypeBanner:
                this.bannerListener.didDismissBannerAdWithInformation(provider, data);
                break;
           case KooAdTypeAOA:
                this.aoaListener.didDismissAdWithInformation(provider, data);
            default:
                break;
        }
    }

    @Override
    public void didFailToPresentAdWithInformation(SolriNoProvider provider, HashMap<String, String> data, SolriNoProviderError reason) {
        // The retry is scheduled first and outside the try block, so it happens even if the
        // logging or listeners below fail.
        this.reloadAd(provider);

        try{
            // Error values other than the three named stay "Unset", recorded for example as
            // FailedPresent-Unset.
            String errorString = "Unset";
            switch (reason) {
                case SolriNoProviderErrorSkipped:
                    errorString = "Skipped";
                    break;
                case SolriNoProviderErrorInternal:
                    errorString = "Internal";
                    break;
                case SolriNoProviderErrorNotReadyToPresent:
                    errorString = "NotReady";
                    break;

                default:
                    break;
            }

            CrashlyticsHelper.setString("AD_" + provider.identifier(), "FailedPresent-" + errorString);
            CrashlyticsHelper.log("FailedPresent: " + provider.identifier());

            if (this.getmListener() != null) {
                this.getmListener().didFailToPresentAdWithInformation(provider, data, reason);
            }

            switch (provider.kooAdType()) {
                case KooAdTypeInterstitial:
                    this.interstitialAdListener.didFailToPresentInterstitialAdWithInformation(provider, data, reason);
                    break;
                case KooAdTypeVideo:
                    this.videoAdListener.didFailToPresentVideoAdWithInformation(provider, data, reason);
                    break;
                // Banner failures reach their listener as a failure to receive, without the data
                // map.
                case KooAdTypeBanner:
                    this.bannerListener.didFailToReceiveBannerAdWithError(provider, reason);
                    break;
                case KooAdTypeAOA:
                    this.aoaListener.didFailToPresentAdWithInformation(provider, data, reason);
                default:
                    break;
            }
        }
        catch (Exception exception)
        {
            KaErrorLog.getSharedInstance().logExceptionStack("didFailToPresentAdWithInformation", "", exception);
        }
    }

    @Override
    public void didClickAdWithInformation(SolriNoProvider provider) {
        if (this.getmListener() != null) {
            this.getmListener().didClickAdWithInformation(provider);
        }
        // Banner clicks reach only the optional listener, since this switch has no banner case.
        switch (provider.kooAdType()) {
            case KooAdTypeInterstitial:
                if (this.interstitialAdListener != null)
                    this.interstitialAdListener.didClickAdWithInformation(provider);
                break;
            case KooAdTypeVideo:
                if (this.videoAdListener != null)
                    this.videoAdListener.didClickAdWithInformation(provider);
                break;
            case KooAdTypeAOA:
                if (this.aoaListener != null)
                    this.aoaListener.didClickAdWithInformation(provider);
            default:
                break;
        }
    }

    @Override
    public void onImpression(SolriNoProvider provider, HashMap<String,Object> data) {
    }

    @Override
    public void didGiveRewardWithInformation(SolriNoProvider provider, HashMap<String, String> data, double rewardAmount) {
        // Rewards are passed on only for interstitial and app open; banner rewards are ignored.
        if (provider.kooAdType() == KooAdType.KooAdTypeInterstitial) {

            this.interstitialAdListener.didGiveRewardWithInformation(provider, data, rewardAmount);
        }
        else if (provider.kooAdType() == KooAdType.KooAdTypeVideo) {
            // Video rewards are not forwarded here
        }
        else if (provider.kooAdType() == KooAdType.KooAdTypeAOA) {
            this.aoaListener.didGiveRewardWithInformation(provider, data, rewardAmount);
        }
    }

    @Override
    public void didPreloadAdWithInformation(SolriNoProvider provider, HashMap<String,String>  data) {
        Log.e("MAX", "DID PRELOAD AD " + provider);
        CrashlyticsHelper.setString("AD_" + provider.identifier(), "Preloaded");
        CrashlyticsHelper.log("Preloaded: " + provider.identifier());

        if (this.getmListener() != null) {
            this.getmListener().didPreloadAdWithInformation(provider, data);
        }
        // Only video has a type-specific preload callback; other types reach only the optional
        // listener.
        switch (provider.kooAdType()) {
            case KooAdTypeVideo:
                this.videoAdListener.didPreloadVideoAdWithInformation(provider, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void didFailToPreloadAdWithInformation(SolriNoProvider mProvider, String reason) {
        Log.e("MAX", "didFailToPreloadAdWithInformation : " + mProvider + " " + reason);

        // There was a problem; retry after the provider's no-fill retry delay
        reason = reason == null ? "NA" : reason;
        // A null reason is recorded as NA, giving FailedPreload-NA; the retry then follows the
        // same per-type timer rules as failed presents, and banners get none.
        CrashlyticsHelper.setString("AD_" + mProvider.identifier(), "FailedPreload-" + reason);
        CrashlyticsHelper.log("FailedPreload-" + reason + ": " + mProvider.identifier());

        this.reloadAd(mProvider);
    }
    //endregion

    //--------------------------------------------------------------------------------------------
    //region Listener setters
    //--------------------------------------------------------------------------------------------
    @Override
    public void setOptionalListener(SolriNoListeners.SolriNoListenerOptional listener) {
        this.optionalListener = listener;
    }

    @Override
    public void setInterstitialListener(SolriNoListeners.SolriNoInterstitialListener listener) {
        this.interstitialAdListener = listener;
    }

    @Override
    public void setVideoAdListener(SolriNoListeners.SolriNoVideoAdListenerOptional listener) {
        this.videoAdListener = listener;
    }

    @Override
    public void setBannerListener(SolriNoListeners.SolriNoBannerListener listener) {
        this.bannerListener = listener;
    }

    @Override
    public void setAOAListener(SolriNoListeners.SolriNoAOAListener listener) {
        this.aoaListener = listener;
    }
    //endregion

    //--------------------------------------------------------------------------------------------
    //region Other
    //--------------------------------------------------------------------------------------------
    public SolriNoListeners.SolriNoListenerOptional getmListener() {
        // Returns the listener that each provider callback notifies before the type-specific one.
        return optionalListener;
    }

    @Override
    public void setBannerHolderFragment(BannerAdsHolderFragment fragment) {
        this.bannerHolderFragment = fragment;
    }

    @Override
    public void onAdRevenue(MaxAd ad) {
        AnalyticsManager.getInstance().logAdImpression(ad);
    }

    @Override
    public void onAdRevenue(String ad, JSONObject info) {
        // The "null" replacement is stored back into the field, so later impressions send it too
        // unless initialization supplies a code; the caller's info object is changed in place
        // before being logged.
        try {
            // Add country code, or "null" if we didn't get one
            if (countryCode == null || countryCode.trim().length() == 0)
                countryCode = "null";

            info.put("country", countryCode);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so it leaves onAdRevenue rather than being
            // ignored.
            throw new RuntimeException(e);
        }

        AnalyticsManager.getInstance().logAdImpression(ad, info);
    }
    //endregion
}
