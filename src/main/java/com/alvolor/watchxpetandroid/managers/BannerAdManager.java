/*
 * Requests, shows and refreshes banner ads through one shared instance that also receives the ad
 * library's banner callbacks and the app's background and foreground events.
 * showBannerAd(activity, fragment) stores the holder and starts a request. loadBestBanner picks
 * the higher-valued of the ready bidder provider and the first waterfall provider; a bidder result
 * goes straight to didReceiveBannerAdWithInformation, while a waterfall fetch is guarded by a
 * timeout. A received banner is presented if the listener allows it, or else kept as pending, and
 * startBannerRefresh schedules the next loadBestBanner. The flags refreshAllowed and
 * bannerRequested and the fetching, shown and pending providers tie these steps together, and all
 * delayed work runs on the main looper.
 */
package com.alvolor.watchxpetandroid.managers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.solrino.core.KooAdType;
import com.solrino.core.SolriNoBidderInterface;
import com.solrino.core.SolriNoListeners;
import com.solrino.core.SolriNoProvider;
import com.solrino.core.SolriNoProviderError;
import com.solrino.providers.SolriNoBannerProvider;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.fragments.BannerAdsHolderFragment;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.AdProviderHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.models.ad.BannerAd;
import com.alvolor.watchxpetandroid.systems.uservaluetracking.UserValueTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Static methods needed by Banner Ads.
 *
 */
public class BannerAdManager implements SolriNoListeners.SolriNoBannerListener, EventListener {

    /**
     * Keys read from the flight config's ad settings by updateWithFlightConfig; each flag key is
     * on when its value is 1.
     */
    public static final String BANNER_ADS_ENABLED = "bannerAdsEnabled";
    public static final String BANNER_ADS_ENABLED_FOR_LIFESTYLE_ACTIVITIES = "bannerAdsEnabledForLifestyleActivities";
    public static final String BANNER_ADS_ENABLED_FOR_MINIGAMES = "bannerAdsEnabledForMinigames";
    public static final String BANNER_ADS_MANUAL_REFRESH = "bannerAdsManualRefresh";
    public static final String BANNER_ADS_NO_CALLBACK_TIMEOUT = "bannerAdsNoCallbackTimeout";
    public static final String BANNER_ADS_NO_PROVIDER_TIMEOUT = "bannerAdsNoProviderTimeout";
    public static final String BANNER_ADS_REFRESH_INTERVAL = "bannerAdsRefreshInterval";
    public static final String BANNER_BACKGROUND_REQUEST = "bannerBackgroundRequestEnabled";
    public static final String LOG_NO_WATERFALL_FILL_BANNER= "noFillBannerLoggingEnabled";


    /**
     * Implemented by the screen hosting banners: the two availability checks gate requesting and
     * showing, and the two callbacks report each outcome.
     */
    public interface BannerAdManagerListener {
        public boolean isBannerRequestAvailable();
        public boolean isBannerShowAvailable();
        public void didFailToPresentBannerAd(BannerAd bannerAd);
        public void didPresentBannerAd(BannerAd bannerAd);
    }

    /**
     * Weak references keep the listener and holder fragment from being held alive by this
     * singleton, so get() may return null at any time.
     */
    public WeakReference<BannerAdManagerListener> listenerRef = new WeakReference<>(null);
    public WeakReference<BannerAdsHolderFragment> holderFragmentRef = new WeakReference<>(null);

    public boolean listenersRegistered = false;

    // Config Variables
    public boolean bannerAdsEnabled;
    public boolean bannerAdsEnabledForMinigames;
    public boolean bannerAdsEnabledForLifestyleActivities;
    public boolean bannerAdsManualRefresh;
    public int refreshIntervalSeconds;
    public int noProviderTimeoutSeconds;
    public int noCallbackTimeoutSeconds;
    public boolean backgroundRequestEnabled;
    public boolean noFillLoggingEnabled;

    /**
     * hasActiveBanner is set when an existing banner is shown again in a new activity, and cleared
     * when ads are disabled or a banner cannot be shown again.
     */
    public boolean hasActiveBanner;
    public boolean refreshAllowed;
    /**
     * True while a request is outstanding or a banner is loaded; it stops showBannerAd from
     * starting a second request until it is cleared.
     */
    public boolean bannerRequested;
    public ArrayList<SolriNoProvider> activeProviders;
    /**
     * Provider whose waterfall fetch is in flight; failure callbacks from any other provider are
     * ignored.
     */
    public SolriNoBannerProvider fetchingProvider;
    public SolriNoBannerProvider shownBannerProvider;
    /**
     * A received banner held back because the listener did not allow showing; shown later by
     * showPendingBannerAd.
     */
    public SolriNoBannerProvider pendingBannerProvider;
    public Activity activity;

    // Handlers
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    public Runnable timeoutRunnable;
    public Runnable refreshRunnable;


    /**
     *
     * Singleton Holder
     *
     */
    public static final class BannerAdHolder {
        public static final BannerAdManager instance = new BannerAdManager();
    }

    // Singleton
    public static BannerAdManager getInstance () {
        return BannerAdHolder.instance;
    }

    public static BannerAdManagerListener getBannerAdManagerListener() {
        return getInstance().listenerRef.get();
    }

    public static boolean haveActiveBanner() {
        return getInstance().hasActiveBanner;
    }

    /**
     * Always true; banners are gated only by the other checks.
     */
    public static boolean isAbleToDisplayBanners() { return true; }

    public static boolean isBannerAdAvailable() {
        return (AdProviderHelper.getBestAd(KooAdType.KooAdTypeBanner) != null);
    }

    public static boolean isBannerAdsEnabled() {
        return getInstance().bannerAdsEnabled;
    }

    public static boolean isBannerAdsEnabledForLifestyleActivities() {
        BannerAdManager instance = getInstance();
        return (instance.bannerAdsEnabled && instance.bannerAdsEnabledForLifestyleActivities);
    }

    public static boolean isBannerAdsEnabledForMinigames() {
        BannerAdManager instance = getInstance();
        return (instance.bannerAdsEnabled && instance.bannerAdsEnabledForMinigames);
    }

    /**
     * Replaces the waterfall list with a fresh one from the ads manager, undoing the removals made
     * after failed fetches.
     */
    public static void refreshActiveProviders() {
        BannerAdManager instance = getInstance();
        instance.activeProviders = GameHandler.sharedInstance().getAdsManager().getActiveWaterfallProvidersOfType(KooAdType.KooAdTypeBanner);
    }

    public static void refreshProviders() {
        GameHandler.sharedInstance().getAdsManager().refreshProvidersOfType(KooAdType.KooAdTypeBanner);
        refreshActiveProviders();
    }

    public static void removeBannerAd() {
        BannerAdManager instance = getInstance();
        if (instance.shownBannerProvider != null) {
            instance.shownBannerProvider.removeAd();
            instance.shownBannerProvider = null;
        }
    }

    public static void setBannerAdManagerListener(BannerAdManagerListener listener) {
        getInstance().listenerRef = new WeakReference<BannerAdManagerListener>(listener);
    }

    public static boolean shouldShowBannerAd() {
        BannerAdManager instance = getInstance();
        // As a side effect, disabling ads also clears hasActiveBanner; the answer is true only
        // when ads and banners are both enabled.
        boolean adsDisabled = !AdAvailabilityHelper.isAdsEnabled();

        if (adsDisabled) {
            instance.hasActiveBanner = false;
        }

        if (!instance.bannerAdsEnabled || adsDisabled) {
            return false;
        }

        return true;
    }

    /**
     * Re-enables refresh and passes the holder fragment to every bidder banner provider so a
     * bidder banner can render there. A new request starts only if none is outstanding; the first
     * call records the activity, so the later activity check does nothing. A later call from a
     * different activity shows the current banner again there as not new.
     */
    public static void showBannerAd(Activity activity, BannerAdsHolderFragment holderFragment) {
        BannerAdManager instance = getInstance();
        if (!instance.bannerAdsEnabled) {
            return;
        }

        instance.holderFragmentRef = new WeakReference<>(holderFragment);

        instance.refreshAllowed = true;

        ArrayList<SolriNoProvider> bidderProviders = GameHandler.sharedInstance().getAdsManager().getActiveBidderProvidersOfType(KooAdType.KooAdTypeBanner);
        for (SolriNoProvider activeProvider : bidderProviders) {
            if (activeProvider instanceof SolriNoBannerProvider) {
                SolriNoBannerProvider provider = (SolriNoBannerProvider) activeProvider;
                provider.setBannerAdsHolderFragment(instance.holderFragmentRef.get());
            }
        }

        if (!instance.bannerRequested) {
            instance = getInstance();
            instance.activity = activity;

            getInstance().loadBestBanner();
        }

        if (instance.activity != activity) {
            instance.activity = activity;

            if (instance.shownBannerProvider != null) {
                instance.hasActiveBanner = true;
                getInstance().presentBanner(instance.shownBannerProvider, false);
            }
        }

    }

    /**
     * Shows the banner again in the activity and holder it was last asked for, e.g. after the
     * banner ad unit changed. Does nothing before the first showBannerAd.
     */
    public static void showActionableBanner() {
        BannerAdManager instance = getInstance();
        BannerAdsHolderFragment holderFragment = instance.holderFragmentRef.get();
        // Stops unless an earlier showBannerAd left both an activity and a live holder fragment
        // and banners may be shown.
        if (instance.activity == null || holderFragment == null || !shouldShowBannerAd()) {
            return;
        }
        showBannerAd(instance.activity, holderFragment);
    }

    /**
     * Load the best available ad for the current state.
     */
    public final void loadBestBanner() {
        // With refresh off, clearing bannerRequested lets the next showBannerAd start a new
        // request.
        if (!refreshAllowed) {
            bannerRequested = false;
            return;
        }

        SolriNoBannerProvider bidderProvider = (SolriNoBannerProvider) GameHandler.sharedInstance().getAdsManager().getAvailableProviderOfType(KooAdType.KooAdTypeBanner);
        SolriNoBannerProvider waterfallProvider = null;

        // Only the head of the waterfall list competes; failed providers are removed, so the next
        // call tries the next entry.
        if (activeProviders != null && !activeProviders.isEmpty()) {
            waterfallProvider = (SolriNoBannerProvider) activeProviders.get(0);
        } else {
            // An empty list is logged and reloaded for later calls, but this call can still use
            // the bidder.
            if (noFillLoggingEnabled) {
                GameHandler.sharedInstance().getAnalyticsManager().logWaterfallBannerNoFill();
            }
            refreshActiveProviders();
        }

        SolriNoBannerProvider bestProvider = null;

        if (bidderProvider != null && waterfallProvider != null) {
            // Compared by eventValue, with ties going to the bidder: bidder 1.5 against waterfall
            // 1.2 picks the bidder, 1.2 against 1.2 picks the bidder too.
            bestProvider = (bidderProvider.eventValue() >= waterfallProvider.eventValue()) ? bidderProvider : waterfallProvider;
        } else if (bidderProvider != null) {
            bestProvider = bidderProvider;
        } else if (waterfallProvider != null) {
            bestProvider = waterfallProvider;
        }

        // With no candidate, nothing is requested and bannerRequested keeps its value.
        if (bestProvider == null) return;

        bannerRequested = true;

        SolriNoBannerProvider provider = fetchingProvider = bestProvider;

        provider.setBannerAdsHolderFragment(holderFragmentRef.get());

        // A bidder already holds a loaded ad, so its data is delivered synchronously through the
        // same receive callback, with no fetch or timeout.
        if (provider instanceof SolriNoBidderInterface) {
            // Just immediately call if we already did a request.
            didReceiveBannerAdWithInformation(provider, provider.getCustomData());
        } else {
            provider.fetchBannerAd();

            // If the provider neither loads nor fails in time, the timeout reports an internal
            // error through the normal failure path.
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    didFailToReceiveBannerAdWithError(provider, SolriNoProviderError.SolriNoProviderErrorInternal);
                }
            };
            // Seconds converted to milliseconds: the default 30 gives 30000. Before
            // updateWithFlightConfig the value is 0, so the timeout fires on the next loop pass.
            timeoutHandler.postDelayed(timeoutRunnable, noCallbackTimeoutSeconds * 1000L);
        }
    }

    /**
     * Registers this object for banner callbacks and turns banners on with default flags until a
     * flight config arrives.
     */
    public void initializeManagers(){
        GameHandler.sharedInstance().getAdsManager().setBannerListener(this);

        bannerAdsEnabled = true;
        bannerAdsEnabledForMinigames = true;
        bannerAdsEnabledForLifestyleActivities = true;
        refreshAllowed = true;
    }

    @Override
    public void onEvent(@NonNull Event event)
    {
        // In the background, further loads stop unless background requests are enabled, and bidder
        // preloading stops either way.
        if (event.getId() == R.string.event_app_entered_background){
            if (!backgroundRequestEnabled) {
                refreshAllowed = false;
            }
            GameHandler.sharedInstance().getAdsManager().stopPreloadingBiddersOfType(KooAdType.KooAdTypeBanner);

        } else if (event.getId() == R.string.event_app_entered_foreground) {
            refreshAllowed = true;

        }
    }

    public void resumeBannerRefresh() {
        // Restarts refresh only when banners may be shown and the listener can still take
        // requests.
        if (!shouldShowBannerAd() || listenerRef == null) return;

        BannerAdManagerListener listener = listenerRef.get();
        if (listener != null && listener.isBannerRequestAvailable()) {
            startBannerRefresh();
        }
    }

    public void setBannerAdsHolderFragment(BannerAdsHolderFragment fragment) {
        getInstance().holderFragmentRef = new WeakReference<BannerAdsHolderFragment>(fragment);
    }

    public void setIsShowingIAPStore(boolean isShowingIAPStore) {
    }

    public void setupMultitaskListeners() {
        // The flag keeps the shared instance from being registered twice for the same events.
        if (!listenersRegistered) {
            EagerEventDispatcher.addListener(R.string.event_app_entered_foreground, BannerAdManager.getInstance());
            EagerEventDispatcher.addListener(R.string.event_app_entered_background, BannerAdManager.getInstance());
            listenersRegistered = true;
        }
    }

    public void showPendingBannerAd() {
        if (!shouldShowBannerAd()) return;

        if (pendingBannerProvider != null) {
            // Reuses the normal show path, so the pending banner is kept again if showing is still
            // not allowed.
            showBannerAd(pendingBannerProvider);
        }
    }

    public void stopBannerRefresh() {
        // Clearing refreshAllowed makes any later loadBestBanner return early; a scheduled refresh
        // is cancelled only in manual refresh mode.
        refreshAllowed = false;
        if (bannerAdsManualRefresh && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);

            GameHandler.sharedInstance().getAdsManager().stopPreloadingBiddersOfType(KooAdType.KooAdTypeBanner);
        }
    }

    public void updateWithFlightConfig(Config flightConfig){
        JSONObject adSettings = flightConfig.adSettings;

        // Missing keys default to enabled flags and 30-second intervals and timeouts.
        bannerAdsEnabled = (JSONGetterHelper.getInt(adSettings, BANNER_ADS_ENABLED, 1) == 1);
        bannerAdsEnabledForMinigames = (JSONGetterHelper.getInt(adSettings, BANNER_ADS_ENABLED_FOR_MINIGAMES, 1) == 1);
        bannerAdsEnabledForLifestyleActivities = (JSONGetterHelper.getInt(adSettings, BANNER_ADS_ENABLED_FOR_LIFESTYLE_ACTIVITIES, 1) == 1);
        backgroundRequestEnabled = (JSONGetterHelper.getInt(adSettings, BANNER_BACKGROUND_REQUEST, 1) == 1);
        bannerAdsManualRefresh = (JSONGetterHelper.getInt(adSettings, BANNER_ADS_MANUAL_REFRESH, 1) == 1);
        refreshIntervalSeconds = JSONGetterHelper.getInt(adSettings, BANNER_ADS_REFRESH_INTERVAL, 30);
        noProviderTimeoutSeconds = JSONGetterHelper.getInt(adSettings, BANNER_ADS_NO_PROVIDER_TIMEOUT, 30);

        noCallbackTimeoutSeconds = JSONGetterHelper.getInt(adSettings, BANNER_ADS_NO_CALLBACK_TIMEOUT, 30);
        noFillLoggingEnabled  = (JSONGetterHelper.getInt(adSettings, LOG_NO_WATERFALL_FILL_BANNER, 1) == 1);
    }

    /**
     * Always 0.
     */
    public int getRequiredLevelCompleted() {
        return 0;
    }

    /**
     * Shows a received banner if the listener allows it, replacing a banner from a different
     * provider, then schedules the next refresh if requests are still allowed; otherwise keeps it
     * as pending.
     */
    public void showBannerAd(SolriNoBannerProvider provider) {
        if (listenerRef == null) return;

        BannerAdManagerListener listener = listenerRef.get();
        if (listener != null && listener.isBannerShowAvailable()) {
            if (shownBannerProvider != null && shownBannerProvider != provider) {
                // The old ad is removed only when another provider takes over, so a provider
                // refreshing itself keeps its slot.
                shownBannerProvider.removeAd();
            }
            shownBannerProvider = provider;

            presentBanner(provider, true);
            pendingBannerProvider = null;

            if (listener.isBannerRequestAvailable()) {
                startBannerRefresh();
            }
        } else {
            pendingBannerProvider = provider;
        }
    }

    // SolriNo Listeners
    @Override
    public void didAttemptToPresentBannerAdWithInformation(SolriNoProvider provider, HashMap<String, String> data) {

    }

    @Override
    public void didDismissBannerAdWithInformation(SolriNoProvider provider, HashMap<String, Object> data) {

    }

    @Override
    public void didFailToReceiveBannerAdWithError(SolriNoProvider provider, SolriNoProviderError error) {
        BannerAdManager instance = getInstance();
        // Every failure is counted for the session, including late ones ignored below.
        UserValueTracker.sharedInstance().addBannerLoadFailsForSession();
        // Providers are matched by identifier, so failures from a provider that is no longer
        // fetching, such as after its timeout already fired, do nothing more.
        if (instance.fetchingProvider == null || !instance.fetchingProvider.identifier().equals(provider.identifier())) {
            return;
        }

        if (instance.timeoutRunnable != null) {
            // Clears every pending timeout, so a fetch that fails early cannot later fail a second
            // time by timeout.
            instance.timeoutHandler.removeCallbacksAndMessages(null);
        }

        SolriNoBannerProvider solriNoAdProvider = (SolriNoBannerProvider) provider;

        // Dropping the failed provider lets the next loadBestBanner try the next waterfall entry.
        instance.activeProviders.remove(solriNoAdProvider);

        // When no waterfall provider is left and no bidder is ready, the list is reloaded and a
        // retry waits noProviderTimeoutSeconds; fetchingProvider and bannerRequested stay set
        // meanwhile.
        if (instance.activeProviders.isEmpty() && (SolriNoBannerProvider) GameHandler.sharedInstance().getAdsManager().getAvailableProviderOfType(KooAdType.KooAdTypeBanner) == null) {
            // All providers have been exhausted
            refreshActiveProviders();

            // Do not attempt to remove ads from shown slot if already shown;
            if (shownBannerProvider != null && shownBannerProvider != solriNoAdProvider) {
                shownBannerProvider.removeAd();
            }

            // Do a timer based retry
            Runnable retryTask = new Runnable() {
                @Override
                public void run() {
                    loadBestBanner();
                }
            };
            instance.retryHandler.postDelayed(retryTask, noProviderTimeoutSeconds * 1000L);

        } else {
            // Otherwise the failure is reported and the next provider is tried at once; if
            // requests are not available, clearing bannerRequested lets a later showBannerAd start
            // over.
            instance.fetchingProvider = null;

            BannerAdManagerListener listener = instance.listenerRef.get();

            if (listener != null && listener.isBannerRequestAvailable()) {
                listener.didFailToPresentBannerAd(BannerAd.bannerAd(provider, false));
                instance.loadBestBanner();
            } else {
                instance.bannerRequested = false;
            }
        }
    }

    @Override
    public void didReceiveBannerAdWithInformation(SolriNoProvider provider, HashMap<String, Object> data) {
        BannerAdManager instance = getInstance();
        // A response cancels the pending timeout so it cannot report a failure for a banner that
        // did load.
        if (instance.timeoutRunnable != null) {
            instance.timeoutHandler.removeCallbacksAndMessages(null);
        }

        instance.fetchingProvider = null;
        showBannerAd((SolriNoBannerProvider) provider);
    }

    @Override
    public void onImpression(SolriNoProvider provider, HashMap<String, Object> data) {

    }

    /**
     * Asks the provider whether it can show this ad, which matters when an old ad is shown again
     * in a new activity. If it can, the ad is placed in the current holder and reported. If not,
     * the shown state is cleared, the waterfall is reloaded and a fresh banner is requested.
     */
    public final void presentBanner(SolriNoBannerProvider provider, boolean isNewAd) {
        BannerAdManager instance = getInstance();

        if (provider.shouldShowIfAdNotNew(isNewAd)) {
            provider.setBannerAdsHolderFragment(holderFragmentRef.get());
            provider.presentAd();
            BannerAdManagerListener listener = listenerRef.get();
            if (listener != null) {
                listener.didPresentBannerAd(BannerAd.bannerAd(provider, isNewAd));
            }
        } else {
            instance.shownBannerProvider = null;
            instance.hasActiveBanner = false;
            instance.bannerRequested = false;

            refreshActiveProviders();

            // Reload banner.
            Activity activity = instance.activity;

            instance = getInstance();
            instance.activity = activity;
            instance.loadBestBanner();
        }
    }

    @Override
    public void willDismissBannerAdWithInformation(SolriNoProvider provider, HashMap<String, String> data) {

    }

    @Override
    public void willPresetBannerAdWithInformation(SolriNoProvider provider, HashMap<String, String> data) {

    }

    public final void startBannerRefresh() {
        // Starting refresh also turns loads back on and resumes bidder preloading.
        refreshAllowed = true;
        GameHandler.sharedInstance().getAdsManager().startPreloadingBiddersOfType(KooAdType.KooAdTypeBanner);

        // Removing the old runnable first keeps at most one scheduled refresh.
        if (refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
        refreshRunnable = () -> loadBestBanner();

        // Scheduled only in manual refresh mode; otherwise no refresh is scheduled here.
        if (bannerAdsManualRefresh) {
            refreshHandler.postDelayed(refreshRunnable, refreshIntervalSeconds * 1000L);
        }
    }
}
