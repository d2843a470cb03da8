/*
 * Decides when full-screen interstitial and app-open (AOA) ads may be shown, presents them through
 * mediation providers, and follows each shown ad to its end for analytics, music and a listener.
 * Config values from updateWithFlightConfig, and counters fed by background/foreground events and
 * pet actions, drive the shouldShow* checks; most of them end in shouldShowAd(KooAdType), which
 * looks at purchase status, whether an ad is already in flight, and provider readiness. The show
 * methods record the current ad, mark an ad as active and call presentAd. Provider callbacks then
 * clear the active flag, log success or failure, notify the listener and resume music. One shared
 * instance holds all state, and initializeManager, setAppOpenAdManager and refreshProviders must
 * run before readiness checks and preloading work.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.NonNull;

import com.solrino.core.KooAdType;
import com.solrino.core.SolriNoListeners;
import com.solrino.core.SolriNoProvider;
import com.solrino.core.SolriNoProviderError;
import com.alvolor.sharedlibs.core.events.EventTriggerBackground;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.AdProviderHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.interfaces.AdsManagerInterface;
import com.alvolor.watchxpetandroid.models.ad.AppOpenAd;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.systems.uservaluetracking.UserValueTracker;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Receives callbacks for both interstitial and AOA providers, plus app background/foreground
 * events. Whichever ad type a provider belongs to, its callbacks update the same shared fields.
 */
public class InterstitialManager implements SolriNoListeners.SolriNoInterstitialListener, EventListener, SolriNoListeners.SolriNoAOAListener {

    /**
     * Holder idiom: the JVM creates the instance the first time getInstance reads this field, and
     * class initialization makes that creation happen once.
     */
    public static final class InterstitialManagerHolder {
        public static final InterstitialManager instance = new InterstitialManager();
    }
    /**
     * Set by initializeManager. isAdReadyToPlay, preloading and refreshProviders dereference it,
     * so they fail until it is set.
     */
    public AdsManagerInterface adsManager;
    // Whether preloading of ads is currently running
    public boolean isPreloadingAds = false;
    /**
     * Stays false until refreshProviders runs; canStartPreloadingAds refuses preloading before
     * then.
     */
    public boolean providersRefreshed = false;

    /**
     * Dereferenced without a null check by the dismiss and fail callbacks whenever a current ad is
     * tracked, so it must be set before any ad is shown.
     */
    public InterstitialManagerListener listener;

    /**
     * Non-null from showInterstitialAd until a dismiss or failure callback clears it. While it is
     * non-null, shouldShowAd refuses another interstitial.
     */
    public InterstitialAd currentInterstitialAd;
    /**
     * Same lifecycle as currentInterstitialAd, but for showAOAAd and the AOA callbacks.
     */
    public AppOpenAd currentAppOpenAd;
    public boolean didFailToPresentAd;

    public boolean interstitialForIAPUserEnabled;
    public boolean interstitialAdEnabled;
    /**
     * Minimum gap in seconds between the last dismissal and an ad after pet selection. The default
     * is 30.
     */
    public long interstitialSecondsInterval;
    /**
     * Epoch milliseconds of the last dismissal. At 0, the elapsed-time checks treat the interval
     * as already passed.
     */
    public long lastInterstitialDismissTime;

    public boolean isInterstitialAfterMultitaskEnabled;
    public long interstitialMultitaskTimeInterval;
    /**
     * Cleared when an ad is presented and set when its success is logged on dismiss; a failed
     * presentation leaves it false.
     */
    public boolean wasSuccessInterstitialAdLogged;

    /**
     * Seconds to wait after the last dismissal before an ad on a minigame result screen.
     */
    public long interstitialAdMinigameResultScreenInterval;

    public boolean interstitialAdMultitaskCountEnabled;
    public boolean hasShownInterstitialAd;
    public boolean isInterstitialAdActive;
    public int interstitialAdMultitaskCountTrigger;
    /**
     * Counts app backgroundings via onEvent; it only goes back to 0 through resetMultitaskCounter.
     */
    public int multitaskCounter;

    public boolean interstitialAdActionCountEnabled;
    public int interstitialAdActionCountTrigger;
    /**
     * Counts pet actions; compared with interstitialAdActionCountTrigger by both pet-action
     * checks.
     */
    public int petActionCounter;

    /**
     * Epoch milliseconds of the last background event, read by hasMultitaskTimeIntervalElapsed.
     */
    public long lastBackgroundTime;
    public boolean interstitialBackgroundRequestEnabled;
    /**
     * While backgrounded, providers' no-fill retry timing is scaled by this factor (default 10)
     * instead of preloading being stopped.
     */
    public int interstitialBackgroundNoFillRetryMultiplier;
    public boolean noFillInterstitialLoggingEnabled;
    /**
     * Needed by refreshProviders, which reads it without a null check. Most AOA checks return
     * false while it is null.
     */
    public AppOpenAdManager appOpenAdManager;

    /**
     * Package-private so that code outside this package reaches the instance only through
     * getInstance.
     */
    InterstitialManager(){
    }

    public static InterstitialManager getInstance(){
        return InterstitialManager.InterstitialManagerHolder.instance;
    }

    public static boolean interstitialAdActive() {
        return getInstance().isInterstitialAdActive;
    }

    /**
     * True when AdProviderHelper has any best provider for the type; readiness to present is
     * checked separately by isAdReadyToPlay.
     */
    public static boolean isAdAvailable(KooAdType adType) {
        return AdProviderHelper.getBestAd(adType) != null;
    }

    /**
     * When AOA replaces interstitials, an interstitial slot counts as available if an AOA provider
     * exists.
     */
    public static boolean isInterstitialAdAvailable() {
        InterstitialManager adsManager = getInstance();
        return AdProviderHelper.getBestAd(adsManager.isAOAReplacingInterstitialEnabled() ? KooAdType.KooAdTypeAOA : KooAdType.KooAdTypeInterstitial) != null;
    }

    public static void setInterstitialManagerListener(InterstitialManagerListener interstitialManagerListener) {
        InterstitialManager manager = getInstance();
        manager.listener = interstitialManagerListener;
    }

    /**
     * Resolves the slot type the same way showInterstitialAd does, so the check matches the ad
     * that would be shown.
     */
    public static boolean shouldShowAd() {
        InterstitialManager manager = getInstance();
        return shouldShowAd(manager.isAOAReplacingInterstitialEnabled() ? KooAdType.KooAdTypeAOA : KooAdType.KooAdTypeInterstitial);
    }

    public static boolean shouldShowAdInterstitialAdWithIAP() {
        InterstitialManager manager = getInstance();
        // True when ads are allowed for purchasers, or when the user has no purchase record.
        return manager.interstitialForIAPUserEnabled || !UserValueTracker.sharedInstance().hasInAppPurchaseRecord();
    }

    public static void showAOAAd(String source) {
        InterstitialManager manager = getInstance();
        // Chosen here without a readiness check; callers are expected to have asked shouldShowAd
        // first.
        SolriNoProvider provider = AdProviderHelper.getBestAd(KooAdType.KooAdTypeAOA);

        if (provider != null) {
            // Set before presentAd so shouldShowAd refuses a second ad while this one is on
            // screen. The dismiss and failure callbacks clear it.
            manager.isInterstitialAdActive = true;
            AppOpenAd appOpenAd = new AppOpenAd();
            appOpenAd.provider = provider;
            appOpenAd.appOpenAdSource = source;
            appOpenAd.value = provider.eventValue();
            manager.currentAppOpenAd = appOpenAd;
            appOpenAd.adWasClicked = false;
            GameHandler.sharedInstance().getAnalyticsManager().logAOAAd(appOpenAd, MetricsConstants.Status.ATTEMPT, "");
            manager.wasSuccessInterstitialAdLogged = false;
            manager.didFailToPresentAd = false;
            // The source is passed as custom data under the key "source", the same key
            // didPresentAdWithInformation reads from its callback map.
            HashMap<String, String> customData = new HashMap<String, String>();
            customData.put("source", source);
            provider.setCustomData(customData);
            provider.presentAd();
            // Set after presentAd returns, whether or not the provider later reports a failure.
            manager.hasShownInterstitialAd = true;
        } else {
            // No provider: music is resumed, and a no-fill event is logged only if
            // noFillInterstitialLoggingEnabled.
            WatchPetSoundManager.getInstance().playMusic();
            manager.logNoFill(source);
        }
    }

    public static void showInterstitialAd(String source){
        InterstitialManager interstitialManager = InterstitialManager.getInstance();
        // With AOA replacing interstitials, an AOA provider is stored in an InterstitialAd. Its
        // callbacks then arrive through the AOA listener, which is why didDismissAdWithInformation
        // also checks currentInterstitialAd.
        SolriNoProvider provider = AdProviderHelper.getBestAd(interstitialManager.isAOAReplacingInterstitialEnabled() ? KooAdType.KooAdTypeAOA : KooAdType.KooAdTypeInterstitial);

        if (provider != null){
            // Marked active before presentAd so that a second ad is refused while this one is on
            // screen. The dismiss and failure callbacks clear it.
            interstitialManager.isInterstitialAdActive = true;
            InterstitialAd interstitialAd = new InterstitialAd();
            interstitialAd.provider = provider;
            interstitialAd.interstitialAdSource = source;
            interstitialAd.value = provider.eventValue();
            interstitialManager.currentInterstitialAd = interstitialAd;
            interstitialAd.adWasClicked = false;
            GameHandler.sharedInstance().getAnalyticsManager().logInterstitialAd(interstitialAd, MetricsConstants.Status.ATTEMPT, "");
            interstitialManager.wasSuccessInterstitialAdLogged = false;
            interstitialManager.didFailToPresentAd = false;
            provider.presentAd();
            interstitialManager.hasShownInterstitialAd = true;
        }
        else{
            WatchPetSoundManager.getInstance().playMusic();
            interstitialManager.logNoFill(source);
        }
    }

    /**
     * Boolean settings are stored as ints, and only the value 1 means enabled. For example,
     * "interstitialAdEnabled": 2 disables ads, and a missing key uses the default shown (1, so
     * enabled).
     */
    public static void updateWithFlightConfig(Config config){
        InterstitialManager manager = getInstance();

        manager.interstitialForIAPUserEnabled = JSONGetterHelper.getInt(config.adSettings, "interstitialForIAPUser", 1) == 1;
        manager.interstitialAdEnabled = JSONGetterHelper.getInt(config.adSettings, "interstitialAdEnabled", 1) == 1;
        manager.interstitialSecondsInterval = JSONGetterHelper.getLong(config.adSettings,"interstitialSecondsInterval", 30L);
        manager.isInterstitialAfterMultitaskEnabled = JSONGetterHelper.getInt(config.adSettings,"isInterstitialAfterMultitaskEnabled", 0) == 1;
        manager.interstitialMultitaskTimeInterval = JSONGetterHelper.getLong(config.adSettings,"interstitialMultitaskTimeInterval", 600L);
        manager.interstitialAdMinigameResultScreenInterval = JSONGetterHelper.getInt(config.adSettings, "interstitialAdMinigameResultScreenInterval", 30);
        manager.interstitialAdMultitaskCountEnabled = JSONGetterHelper.getInt(config.adSettings,"interstitialAdMultitaskCountEnabled", 1) == 1;
        manager.interstitialAdMultitaskCountTrigger = JSONGetterHelper.getInt(config.adSettings,"interstitialAdMultitaskCountTrigger", 30);
        manager.interstitialAdActionCountEnabled = JSONGetterHelper.getInt(config.adSettings,"interstitialAdActionCountEnabled", 0) == 1;
        manager.interstitialAdActionCountTrigger = JSONGetterHelper.getInt(config.adSettings,"interstitialAdActionCountTrigger", 30);
        manager.noFillInterstitialLoggingEnabled = JSONGetterHelper.getInt(config.adSettings,"noFillInterstitialLoggingEnabled", 0) == 1;
        manager.interstitialBackgroundRequestEnabled = JSONGetterHelper.getInt(config.adSettings,"interstitialBackgroundRequestEnabled", 0) == 1;
        manager.interstitialBackgroundNoFillRetryMultiplier = JSONGetterHelper.getInt(config.adSettings,"interstitialBackgroundNoFillRetryMultiplier", 10);
    }

    /**
     * Elapsed whole seconds since lastBackgroundTime, truncated by toSeconds. With a 600 s
     * interval, 599,999 ms gives 599 and false, while 600,000 ms gives true. If the app was never
     * backgrounded, the time is 0 and the result is true.
     */
    public final boolean hasMultitaskTimeIntervalElapsed(){
        Date dismissDate = new Date(lastBackgroundTime);
        long diff = new Date().getTime() - dismissDate.getTime();
        long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);

        return diffSeconds >= interstitialMultitaskTimeInterval;
    }

    /**
     * AOA takes over interstitial slots only when an AppOpenAdManager is set, AOA is enabled, and
     * its cap config turns replacement on.
     */
    public final boolean isAOAReplacingInterstitialEnabled() {
        if (appOpenAdManager == null) return false;
        if (!appOpenAdManager.isAOAEnabled()) return false;
        return appOpenAdManager.getAdCapConfig().replaceInterstitialEnabled;
    }

    /**
     * By default we can load ads, ad managers that extends this can override this in particular situations
     * @return boolean if we're able to load ads
     */
    public boolean canLoadAds(){
        return true;
    }

    /**
     * All three conditions must hold: providers refreshed, interstitials enabled both in config
     * and globally, and canLoadAds allowing it.
     */
    public boolean canStartPreloadingAds() {
        // If ad providers were not initialized, skip this
        if (!providersRefreshed) {
            return false;
        }
        // If ads are disabled, skip this
        if (!isAdsEnabled()) {
            return false;
        }
        // By default we can start preloading ads, each ad manager will override this
        if (!canLoadAds()) {
            return false;
        }

        return true;
    }

    @Override
    public void didClickAdWithInformation(SolriNoProvider provider) {
        InterstitialManager manager = getInstance();
        if (manager.currentInterstitialAd != null){
            manager.currentInterstitialAd.adWasClicked = true;
        }
    }

    @Override
    public void didDismissAdWithInformation(SolriNoProvider provider, HashMap<String, Object> hashMap) {
        InterstitialManager manager = getInstance();
        manager.isInterstitialAdActive = false;

        // The dismissal time restarts the interstitial spacing only when AOA stands in for
        // interstitials, so an AOA shown on its own leaves that timer alone.
        if (isAOAReplacingInterstitialEnabled()) {
            manager.lastInterstitialDismissTime = new Date().getTime();
        }

        if (manager.currentAppOpenAd != null) {
            if (hashMap != null) {
                InterstitialManager currentInterstitialManager = getInstance();
                // Mediation revenue and network name are copied only when they have the expected
                // types; a value of any other type is ignored.
                if (hashMap.containsKey("EVENT_VALUE")) {
                    Object value = hashMap.get("EVENT_VALUE");
                    if (value != null && value instanceof Double) {
                        double val = (Double) value;
                        currentInterstitialManager.currentAppOpenAd.setMediationEventValue(val);
                    }
                }

                if (hashMap.containsKey("MEDIATION_NAME")) {
                    Object value = hashMap.get("MEDIATION_NAME");
                    if (value != null && value instanceof String) {
                        String val = (String) value;
                        currentInterstitialManager.currentAppOpenAd.setMediationName(val);
                    }
                }

            }

            manager.listener.didDismissAppOpenAdFromProvider(provider, manager.currentAppOpenAd);
            // A user-value success is counted for an AOA only in replacement mode, where it counts
            // as an interstitial.
            if (isAOAReplacingInterstitialEnabled()) {
                UserValueTracker.sharedInstance().logInterstitialSuccess();
            }
            GameHandler.sharedInstance().getAnalyticsManager().logAOAAd(manager.currentAppOpenAd, MetricsConstants.Status.SUCCESS, "");
            manager.wasSuccessInterstitialAdLogged = true;
        }
        // Cleared even when no AppOpenAd was tracked, so the next shouldShowAd(AOA) sees an empty
        // slot.
        manager.currentAppOpenAd = null;
        // Comparing provider identity ensures only the interstitial shown through this same
        // provider is closed here.
        if (manager.currentInterstitialAd != null && manager.currentInterstitialAd.provider == provider) {
            manager.listener.didDismissInterstitialAdFromProvider(provider, manager.currentInterstitialAd);
            UserValueTracker.sharedInstance().logInterstitialSuccess();
            GameHandler.sharedInstance().getAnalyticsManager().logInterstitialAd(manager.currentInterstitialAd, MetricsConstants.Status.SUCCESS, "");
            manager.wasSuccessInterstitialAdLogged = true;
            manager.currentInterstitialAd = null;
        }

        // Resumes music paused by the present callback, and runs even when neither ad was tracked.
        WatchPetSoundManager.getInstance().playMusic();
    }

    @Override
    public void didFailToPresentInterstitialAdWithInformation(SolriNoProvider provider, HashMap<String, String> hashMap, SolriNoProviderError error) {
        InterstitialManager manager = getInstance();

        manager.didFailToPresentAd = true;
        manager.isInterstitialAdActive = false;
        String details = "no_details";

        if (hashMap != null){
            if (hashMap.containsKey("details")) {
                details = hashMap.get("details");
            }
            if (hashMap.containsKey("MEDIATION_NAME")) {
                String mediationName = hashMap.get("MEDIATION_NAME");
                if (mediationName != null && manager.currentInterstitialAd != null) {
                    manager.currentInterstitialAd.setMediationName(mediationName);
                }
            }

        }


        // The listener is told only when an interstitial was tracked. Without one, only the flags
        // and music change.
        if (manager.currentInterstitialAd != null) {
            GameHandler.sharedInstance().getAnalyticsManager().logInterstitialAd(manager.currentInterstitialAd, MetricsConstants.Status.FAILED, details);
            manager.listener.didFailToPresentInterstitialAd(manager.currentInterstitialAd);
        }
        // The slot is cleared on failure too.
        manager.currentInterstitialAd = null;

        WatchPetSoundManager.getInstance().playMusic();
    }

    @Override
    public void didFailToPresentAdWithInformation(SolriNoProvider provider, HashMap<String, String> hashMap, SolriNoProviderError error) {
        InterstitialManager manager = getInstance();

        manager.didFailToPresentAd = true;
        manager.isInterstitialAdActive = false;
        String details = "no_details";

        if (hashMap != null){
            if (hashMap.containsKey("details")) {
                details = hashMap.get("details");
            }
            if (hashMap.containsKey("MEDIATION_NAME")) {
                String mediationName = hashMap.get("MEDIATION_NAME");
                if (mediationName != null && manager.currentAppOpenAd != null) {
                    manager.currentAppOpenAd.setMediationName(mediationName);
                }
            }

        }

        if (manager.currentAppOpenAd != null) {
            GameHandler.sharedInstance().getAnalyticsManager().logAOAAd(manager.currentAppOpenAd, MetricsConstants.Status.FAILED, details);
            manager.listener.didFailToPresentAppOpenAd(manager.currentAppOpenAd);
        }
        manager.currentAppOpenAd = null;

        WatchPetSoundManager.getInstance().playMusic();
    }

    @Override
    public void didPresentInterstitialAdWithInformation(SolriNoProvider provider, HashMap<String, Object> hashMap) {
        // Announces that the app effectively leaves the foreground for the ad, and pauses music
        // until a dismiss or failure callback resumes it.
        EagerEventDispatcher.dispatch(new EventTriggerBackground("AD_INTERSTITIAL"));
        WatchPetSoundManager.getInstance().pauseMusic();
    }

    @Override
    public void didDismissInterstitialAdWithInformation(SolriNoProvider provider, HashMap<String, Object> hashMap) {
        InterstitialManager manager = getInstance();
        manager.isInterstitialAdActive = false;
        // Always restarts the spacing timer read by the minigame and pet-selection checks.
        manager.lastInterstitialDismissTime = new Date().getTime();

        if (manager.currentInterstitialAd != null) {
            if (hashMap != null) {
                InterstitialManager currentInterstitialManager = getInstance();
                if (hashMap.containsKey("EVENT_VALUE")) {
                    Object value = hashMap.get("EVENT_VALUE");
                    if (value != null && value instanceof Double) {
                        double val = (Double) value;
                        currentInterstitialManager.currentInterstitialAd.setMediationEventValue(val);
                    }
                }

                if (hashMap.containsKey("MEDIATION_NAME")) {
                    Object value = hashMap.get("MEDIATION_NAME");
                    if (value != null && value instanceof String) {
                        String val = (String) value;
                        currentInterstitialManager.currentInterstitialAd.setMediationName(val);
                    }
                }

            }

            manager.listener.didDismissInterstitialAdFromProvider(provider, manager.currentInterstitialAd);
            UserValueTracker.sharedInstance().logInterstitialSuccess();
            GameHandler.sharedInstance().getAnalyticsManager().logInterstitialAd(manager.currentInterstitialAd, MetricsConstants.Status.SUCCESS, "");
            manager.wasSuccessInterstitialAdLogged = true;
        }
        // Cleared unconditionally so that a stale ad cannot block shouldShowAd.
        manager.currentInterstitialAd = null;

        WatchPetSoundManager.getInstance().playMusic();
    }

    /**
     * The listener interfaces require these callbacks, but load failures, presentation attempts
     * and rewards change no state here.
     */
    @Override
    public void didFailToLoadAd(SolriNoProvider provider, HashMap<String, String> hashMap) {

    }

    @Override
    public void didAttempToPresentInsterstitialAdWithInformation(SolriNoProvider provider, HashMap<String, String> hashMap) {

    }

    @Override
    public void didGiveRewardWithInformation(SolriNoProvider provider, HashMap<String, String> hashMap, double v) {

    }

    @Override
    public void didAttempToPresentAdWithInformation(SolriNoProvider provider, HashMap<String, String> hashMap) {

    }

    /**
     * Same truncating arithmetic as the multitask check, measured from the last dismissal. With a
     * 30 s interval, a dismissal 45 s ago passes; with no dismissal yet, the time is 0 and the
     * check passes.
     */
    public boolean hasInterstitialAdTimeIntervalElapsedForMinigame(){
        Date dismissDate = new Date(lastInterstitialDismissTime);
        long diff = new Date().getTime() - dismissDate.getTime();
        long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);

        return diffSeconds >= interstitialAdMinigameResultScreenInterval;
    }

    public void incrementMultitaskCounter(){
        // The compound assignment converts the sum back to int, so each call adds exactly one.
        multitaskCounter += 1.0;
    }

    public void incrementPetActionCounter(){
        petActionCounter += 1.0;
    }

    /**
     * Registers this object for both interstitial and AOA callbacks; adsManager is non-null from
     * here on.
     */
    public void initializeManager(@NonNull AdsManagerInterface adsManager) {
        this.adsManager = adsManager;
        this.adsManager.setInterstitialListener(this);
        this.adsManager.setAOAListener(this);
    }

    public boolean isAdReadyToPlay(KooAdType adType) {
        // Asks the ads manager rather than AdProviderHelper, so shouldShowAd needs both lookups to
        // agree on a provider.
        SolriNoProvider provider = this.adsManager.getAvailableProviderOfType(adType);
        // Check if the provider exists and is ready to play the ad
        return provider != null && provider.isReadyToPresentAd();
    }

    public boolean isAdsEnabled() {
        // Both the config flag and the global availability switch must be on.
        return interstitialAdEnabled && AdAvailabilityHelper.isAdsEnabled();
    }
    public boolean isIntersititalForIAPUserEnabled(){
        return interstitialForIAPUserEnabled;
    }
    public boolean isInterstitialAdEnabled(){
        return interstitialAdEnabled;
    }

    public boolean isInterstitialAdReadyToPlay() {
        // Same type switch as showInterstitialAd, so readiness is checked on the kind of provider
        // that would present.
        SolriNoProvider provider = this.adsManager.getAvailableProviderOfType(isAOAReplacingInterstitialEnabled() ? KooAdType.KooAdTypeAOA : KooAdType.KooAdTypeInterstitial);
        // Check if Interstitial provider exists and is ready to play the ad
        return provider != null && provider.isReadyToPresentAd();
    }

    public void logNoFill(String interstitialAdSource){
        if (noFillInterstitialLoggingEnabled) {
            GameHandler.sharedInstance().getAnalyticsManager().logWaterfallInterstitialNoFill(interstitialAdSource);
        }
    }

    @Override
    public void onEvent(@NonNull Event event) {
        // On background, either stops preloading or slows no-fill retries; in both cases it stamps
        // the time and counts one multitask.
        if (event.getId() == R.string.event_app_entered_background) {
            // If background requests disabled, we stop loading ads
            // Otherwise we set their retry times so that their calls during background time is limited.
            if (!interstitialBackgroundRequestEnabled) {
                stopPreloadingAds(false);
            }
            else {
                setNoFillRetryMultiplierOfProviders(interstitialBackgroundNoFillRetryMultiplier);
            }
            lastBackgroundTime = new Date().getTime();
            incrementMultitaskCounter();
        }
        else if (event.getId() == R.string.event_app_entered_foreground){
            // If background requests disabled, we start loading ads again
            // Else we set the retry times of the providers normally so they can request immediately again.
            if (!interstitialBackgroundRequestEnabled && canStartPreloadingAds()) {
                startPreloadingAds();
            }
            else {
                setNoFillRetryMultiplierOfProviders(1);
            }
        }
    }

    public void refreshProviders() {
        // Interstitial providers are always refreshed, and AOA providers only when the cap config
        // enables AOA. Setting providersRefreshed afterwards opens canStartPreloadingAds.
        adsManager.refreshProvidersOfType(KooAdType.KooAdTypeInterstitial);
        if (appOpenAdManager.getAdCapConfig().aoaEnabled) {
            adsManager.refreshProvidersOfType(KooAdType.KooAdTypeAOA);
        }
        providersRefreshed = true;
    }

    public void resetAdActionCounter(){
        petActionCounter = 0;
    }

    public void resetMultitaskCounter(){
        multitaskCounter = 0;
    }

    public void setAppOpenAdManager(AppOpenAdManager appOpenAdManager) {
        this.appOpenAdManager = appOpenAdManager;
    }

    public void setNoFillRetryMultiplierOfProviders(int multiplier) {
        // Uses the GameHandler ads manager, not the field, and silently does nothing when it is
        // null. The multiplier applies to every active provider of any type, not only
        // interstitials.
        AdsManagerInterface adsManager = GameHandler.sharedInstance().getAdsManager();
        if (adsManager == null) return;
        for (SolriNoProvider provider : adsManager.getActiveProvidersOfType(KooAdType.KooAdTypeAny)) {
            if (provider != null) {
                provider.setNoFillRetryMultiplier(multiplier);
            }
        }
    }

    /**
     * Guard flag: after the first call registers both events, later calls do nothing.
     */
    public boolean multitaskListenersRegistered;
    public void setupMultitaskListeners() {
        if (!multitaskListenersRegistered) {
            EagerEventDispatcher.addListener(R.string.event_app_entered_foreground, InterstitialManager.getInstance());
            EagerEventDispatcher.addListener(R.string.event_app_entered_background, InterstitialManager.getInstance());
            multitaskListenersRegistered = true;
        }
    }

    /**
     * Needs AOA and pet-action AOA enabled and the pet action counter at its trigger. With a
     * trigger of 30, the 29th action returns false and the 30th reaches shouldShowAd(AOA).
     * interstitialAdActionCountEnabled is not consulted.
     */
    public boolean shouldShowAOAAfterPetAction(){
        if (appOpenAdManager == null) return false;
        if (!appOpenAdManager.isAOAEnabled()) return false;
        if (!appOpenAdManager.isPetActionAOAEnabled()) return false;
        InterstitialManager manager = getInstance();
        if (manager.petActionCounter < manager.interstitialAdActionCountTrigger) {
            return false;
        }
        return shouldShowAd(KooAdType.KooAdTypeAOA);
    }

    /**
     * Needs an AppOpenAdManager with AOA and resume AOA enabled, then the general AOA gate.
     */
    public boolean shouldShowAOAResume(){
        if (appOpenAdManager == null) return false;
        if (!appOpenAdManager.isAOAEnabled()) return false;
        if (!appOpenAdManager.showResumeAOAEnabled()) return false;
        return shouldShowAd(KooAdType.KooAdTypeAOA);
    }

    /**
     * Defers entirely to the AppOpenAdManager; no ad availability or purchase status is checked
     * here.
     */
    public boolean shouldShowAOAResumeAOAToggle() {
        if (!appOpenAdManager.canShowResumeAOAToggle()) return false;
        if (!appOpenAdManager.canShowResumeAOA()) return false;
        return true;
    }

    /**
     * After the toggle check, either the multitask count reaching its trigger or the time since
     * backgrounding passing its interval is enough. No enable flags or shouldShowAd are consulted.
     */
    public boolean shouldShowAOAResumeINTToggle() {
        if (!appOpenAdManager.canShowResumeINTToggle()) return false;

        boolean showInterstitialAfterMultitasking = false;
        // Show interstitial after multitask count threshold
        if (multitaskCounter >= interstitialAdMultitaskCountTrigger) {
            showInterstitialAfterMultitasking = true;
        }
        // Show interstitial after multitask time interval threshold
        else if (hasMultitaskTimeIntervalElapsed()) {
            showInterstitialAfterMultitasking = true;
        }
        return showInterstitialAfterMultitasking;
    }

    public boolean shouldShowInterstitialAdAfterMinigame(){
        InterstitialManager manager = getInstance();
        // Requires both the general gate and the minigame spacing since the last dismissal.
        return shouldShowAd() && manager.hasInterstitialAdTimeIntervalElapsedForMinigame();
    }

    /**
     * The count path needs the count flag, and the time path needs
     * isInterstitialAfterMultitaskEnabled. For example, with a trigger of 30 and a counter of 12,
     * the first path fails and the time path is tried. shouldShowAd may run twice.
     */
    public boolean shouldShowInterstitialAdAfterMultitasking(){
        InterstitialManager manager = getInstance();
        boolean showInterstitialAfterMultitasking = false;
        // Show interstitial after multitask count threshold
        if (interstitialAdMultitaskCountEnabled && manager.multitaskCounter >= manager.interstitialAdMultitaskCountTrigger && shouldShowAd()) {
            showInterstitialAfterMultitasking = true;
        }
        // Show interstitial after multitask time interval threshold
        else if (shouldShowAd() && manager.hasMultitaskTimeIntervalElapsed() && manager.isInterstitialAfterMultitaskEnabled) {
            showInterstitialAfterMultitasking = true;
        }
        return showInterstitialAfterMultitasking;
    }

    /**
     * Disabled by default through the config flag. Once enabled, the counter must reach its
     * trigger before the general gate is asked.
     */
    public boolean shouldShowInterstitialAdAfterPetAction(){
        if (!interstitialAdActionCountEnabled) return false;
        InterstitialManager manager = getInstance();
        if (manager.petActionCounter < manager.interstitialAdActionCountTrigger) {
            return false;
        }
        return shouldShowAd();
    }

    public boolean shouldShowInterstitialAdAfterPetSelection(){
        InterstitialManager manager = getInstance();
        if (!shouldShowAd()) return false;
        Date dismissDate = new Date(manager.lastInterstitialDismissTime);
        long diff = new Date().getTime() - dismissDate.getTime();
        // Whole seconds since the last dismissal must reach interstitialSecondsInterval. With the
        // default 30, a dismissal 29.9 s ago gives 29 and false.
        return TimeUnit.MILLISECONDS.toSeconds(diff) >= manager.interstitialSecondsInterval;
    }

    /**
     * The global ad switch is checked first, then purchase status, then the per-type flags. Every
     * condition must pass.
     */
    public static boolean shouldShowAd(KooAdType adType){
        if (!AdAvailabilityHelper.isAdsEnabled()) return false;

        InterstitialManager manager = getInstance();
        /*
            Unless ads are enabled for IAP users, no ad is shown while the
            UserValueTracker is missing or the user has an in app purchase record.
         */
        if (!manager.interstitialForIAPUserEnabled && (UserValueTracker.sharedInstance() == null || UserValueTracker.sharedInstance().hasInAppPurchaseRecord())) {
            return false;
        }
        boolean interstitialAdEnabled = manager.interstitialAdEnabled;
        // Bypass interstitialAdEnabled for AOA, AOA toggle has its own toggle in capconfig
        if (adType == KooAdType.KooAdTypeAOA) {
            interstitialAdEnabled = true;
        }
        boolean isCurrentAdNull = true;
        // For types other than interstitial and AOA, isCurrentAdNull stays true, so no current-ad
        // slot blocks them.
        switch (adType) {
            case KooAdTypeInterstitial:
                isCurrentAdNull = manager.currentInterstitialAd == null;
                break;
            case KooAdTypeAOA:
                isCurrentAdNull = manager.currentAppOpenAd == null;
                break;
        }

        // For example, for an AOA with the config flag off, an AOA provider found but not ready,
        // the result is false on readiness alone.
        boolean shouldShowAd = interstitialAdEnabled
                && !manager.isInterstitialAdActive
                && isAdAvailable(adType)
                && isCurrentAdNull
                && manager.isAdReadyToPlay(adType);

        return shouldShowAd;
    }

    /**
     * Both types start together, and isPreloadingAds is set only when one of the branches runs. A
     * purchaser who is barred from ads leaves it false, so a later call checks again.
     */
    public void startPreloadingAds() {
        // If already preloading ads, skip this.
        if (isPreloadingAds){
            return;
        }

        // If interstitialForIAPUserEnabled is true, we do not have to check current user track status
        // We just make our adsManager to preload ads
        if (isIntersititalForIAPUserEnabled()){
            adsManager.startPreloadingAdsOfType(KooAdType.KooAdTypeInterstitial);
            adsManager.startPreloadingAdsOfType(KooAdType.KooAdTypeAOA);
            isPreloadingAds = true;
        }
        // If interstitialForIAPUserEnabled(ad enabled) is false, We need to check if User has no in app purchase record
        else if (!UserValueTracker.sharedInstance().hasInAppPurchaseRecord()) {
            adsManager.startPreloadingAdsOfType(KooAdType.KooAdTypeInterstitial);
            adsManager.startPreloadingAdsOfType(KooAdType.KooAdTypeAOA);
            isPreloadingAds = true;
        }
    }

    /**
     * With wasIAPUser true and ads allowed for purchasers, nothing stops and isPreloadingAds keeps
     * its value.
     */
    public void stopPreloadingAds(boolean wasIAPUser) {
        // For IAP users, preloading only stops when ads are disabled for IAP users.
        if (wasIAPUser){
            // Ads are disabled for IAP users, so stop the loading of ads
            if (!isIntersititalForIAPUserEnabled()){
                adsManager.stopPreloadingAdsOfType(KooAdType.KooAdTypeInterstitial);
                adsManager.stopPreloadingAdsOfType(KooAdType.KooAdTypeAOA);
                isPreloadingAds = false;
            }
        }
        else {
            // Otherwise we just stop preloading ads, as this user is not considered an IAP user
            adsManager.stopPreloadingAdsOfType(KooAdType.KooAdTypeInterstitial);
            adsManager.stopPreloadingAdsOfType(KooAdType.KooAdTypeAOA);
            isPreloadingAds = false;
        }
    }

    /**
     * SolriNoAOAListener
     */
    @Override
    public void didPresentAdWithInformation(SolriNoProvider provider, HashMap<String, Object> hashMap) {
        EagerEventDispatcher.dispatch(new EventTriggerBackground("AD_AOA"));
        WatchPetSoundManager.getInstance().pauseMusic();
        String aoaSource = "";
        try {
            aoaSource = (String) hashMap.get("source");
        }
        catch(Exception e) {}
        // Dereferences appOpenAdManager, so an AOA must not be presented before
        // setAppOpenAdManager.
        appOpenAdManager.onAOAShown(aoaSource);
    }

    /**
     * Callbacks this manager sends to the listener set through setInterstitialManagerListener.
     * Dismissals carry the presenting provider, failures only the ad record.
     */
    public interface InterstitialManagerListener {
        void didDismissAppOpenAdFromProvider(SolriNoProvider provider, AppOpenAd appOpenAd);

        void didDismissInterstitialAdFromProvider(SolriNoProvider provider, InterstitialAd interstitialAd);

        void didFailToPresentAppOpenAd(AppOpenAd appOpenAd);

        void didFailToPresentInterstitialAd(InterstitialAd interstitialAd);
    }

}
