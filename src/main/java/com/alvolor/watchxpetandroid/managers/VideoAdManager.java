/*
 * Wraps rewarded video ads for the game behind one lazily created shared instance that reads its
 * limits from the game config, asks an AdsManagerInterface for ready providers and acts as that
 * manager's video ad listener. A play call records the ad's source in pendingVideoAdSource and
 * pauses music, and the later dismiss or fail callback uses that source to update per-screen watch
 * counters on User.instance, resume music and notify one VideoAdManagerListener. initializeManager
 * must run before anything that touches mAdsManager; setupMultitaskListeners ties preloading to
 * app background and foreground events. Per-screen caps and the free pack cooldown are computed
 * from timestamps stored on the user.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrino.core.KooAdType;
import com.solrino.core.SolriNoListeners;
import com.solrino.core.SolriNoProvider;
import com.solrino.core.SolriNoProviderError;
import com.solrino.providers.SolriNoBaseProvider;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.AdProviderHelper;
import com.alvolor.watchxpetandroid.helpers.AppEnteredBackgroundHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.interfaces.AdsManagerInterface;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;
import com.alvolor.watchxpetandroid.systems.uservaluetracking.UserValueTracker;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class VideoAdManager implements SolriNoListeners.SolriNoVideoAdListenerOptional, EventListener {

    public static final String LIFESTYLE_WATCH_AD_MAX_ADS = "lifestyleCompleteScreenWatchAdMaxAds";
    public static final String LIFESTYLE_WATCH_AD_RESET_HOURS = "lifestyleCompleteScreenWatchAdResetHours";
    public static final String WATCH_AD_MAX_ADS = "minigameCompleteScreenWatchAdMaxAds";
    public static final String WATCH_AD_RESET_HOURS = "minigameCompleteScreenWatchAdResetHours";
    public static final String WATCH_AD_REWARD_MULTIPLIER = "minigameCompleteScreenWatchAdRewardMultiplier";
    public static final String WATCH_AD_ENABLED = "rewardedVideoAdEnabled";
    /**
     * Created on the first call to sharedInstance(), which every static helper here goes through.
     */
    public static VideoAdManager sharedInstance;

    public int minigameRewardMultiplier;
    public int minigameMaxAds;
    public int minigameResetHours;
    public int lifestyleMaxAds;
    public int lifestyleResetHours;
    /**
     * Holds milliseconds once updateWithGameConfig has run, although the config value it comes
     * from is in seconds.
     */
    public long freePackRVInterval; // Time when allow user to watch an RV to get free pack, default is 30 minutes
    public boolean videoAdEnabled;

    public interface VideoAdManagerListener
    {
        void successfullyPlayed(VideoAd videoAd);
        void failedToPlayVideoAd(VideoAd videoAd, String error);
        void isAttemptingToPlayVideoAd(VideoAd videoAd);
        void didPreloadVideoAd(VideoAd videoAd);
    }

    /**
     * Single receiver of play, fail, attempt and preload callbacks; setting a new one replaces the
     * old, and null silences them.
     */
    public VideoAdManagerListener listener;
    public static int getMinigameRewardMultiplier() {
        return VideoAdManager.sharedInstance().minigameRewardMultiplier;
    }

    /**
     * Set just before an ad is presented so the asynchronous provider callbacks can tell which
     * screen asked for it; the fail path sets it to an empty string, the dismiss path leaves it as
     * is.
     */
    public String pendingVideoAdSource;
    public boolean noFillLoggingEnabled;
    public boolean backgroundRequestEnabled;

    public AdsManagerInterface mAdsManager;

    /**
     * Guards setupMultitaskListeners so repeated calls do not register the singleton twice with
     * the dispatcher.
     */
    public boolean listenersRegistered;

    public boolean shouldPreloadOnForeground = false;
    /**
     * True between startPreloadingVideoAds and stopPreloadingAds, so a second start request does
     * nothing.
     */
    public boolean isPreloading = false;

    /**
     * Builds the instance on first use and returns the same one afterwards.
     */
    public static VideoAdManager sharedInstance()
    {
        if (VideoAdManager.sharedInstance == null)
        {
            VideoAdManager.sharedInstance = new VideoAdManager();
            VideoAdManager.sharedInstance.listenersRegistered = false;
        }

        return VideoAdManager.sharedInstance;
    }

    public static void setVideoAdManagerListener(VideoAdManagerListener listener)
    {
        VideoAdManager.sharedInstance().listener = listener;
    }

    /**
     * Flags are stored as ints where only exactly 1 counts as on, so 0, 2 or a missing key with
     * default 0 all read as false. With no ad settings the minigame gets a multiplier of 3 and 3
     * ads per 24 hours, lifestyle gets 3 ads per 24 hours, and video ads are enabled.
     */
    public static void updateWithGameConfig(Config config)
    {
        VideoAdManager videoAdManager = VideoAdManager.sharedInstance();

        videoAdManager.noFillLoggingEnabled = JSONGetterHelper.getInt(config.adSettings, "noFillRewardedVideoLoggingEnabled", 0) == 1;
        videoAdManager.backgroundRequestEnabled = JSONGetterHelper.getInt(config.adSettings, "rewardedVideoBackgroundRequestEnabled", 0) == 1;
        videoAdManager.minigameRewardMultiplier = JSONGetterHelper.getInt(config.adSettings, WATCH_AD_REWARD_MULTIPLIER, 3);
        videoAdManager.minigameMaxAds = JSONGetterHelper.getInt(config.adSettings, WATCH_AD_MAX_ADS, 3);
        videoAdManager.minigameResetHours = JSONGetterHelper.getInt(config.adSettings, WATCH_AD_RESET_HOURS, 24);
        videoAdManager.videoAdEnabled = JSONGetterHelper.getInt(config.adSettings, WATCH_AD_ENABLED, 1) == 1;
        // Adding lifestyle fields
        videoAdManager.lifestyleMaxAds = JSONGetterHelper.getInt(config.adSettings, LIFESTYLE_WATCH_AD_MAX_ADS, 3);
        videoAdManager.lifestyleResetHours = JSONGetterHelper.getInt(config.adSettings, LIFESTYLE_WATCH_AD_RESET_HOURS, 24);
        // interval in second
        videoAdManager.freePackRVInterval = JSONGetterHelper.getLong(config.adSettings, "lastFreePackRVTimeStamp", 1800);
        // Example: the default of 1800 seconds becomes 1,800,000 ms, the unit compared against
        // System.currentTimeMillis() in the cooldown checks.
        videoAdManager.freePackRVInterval *= 1000; // convert to milisecond
    }

    /**
     * Looks through AdProviderHelper rather than mAdsManager, so it can work before
     * initializeManager has run.
     */
    public static boolean isVideoAdAvailable()
    {
        return AdProviderHelper.getBestAd(KooAdType.KooAdTypeVideo) != null;
    }

    public boolean isEnabled()
    {
        return videoAdEnabled;
    }

    /**
     * Initialize with the AdsManager interface and register as its video ad listener.
     * @param adsManager
     */
    public void initializeManager(@NonNull AdsManagerInterface adsManager)
    {
        mAdsManager = adsManager;
        mAdsManager.setVideoAdListener(this);
    }

    public void setupMultitaskListeners()
    {
        if (!listenersRegistered)
        {
            // Registers the singleton rather than this, so events only ever reach the shared
            // instance.
            EagerEventDispatcher.addListener(R.string.event_app_entered_foreground, VideoAdManager.sharedInstance);
            EagerEventDispatcher.addListener(R.string.event_app_entered_background, VideoAdManager.sharedInstance);

            listenersRegistered = true;
        }
    }

    /**
     * Flags that the next foreground event should restart preloading of the refreshed providers.
     */
    public void refreshProviders()
    {
        mAdsManager.refreshProvidersOfType(KooAdType.KooAdTypeVideo);

        this.shouldPreloadOnForeground = true;
    }

    /**
     * Does nothing when no provider is available, without setting the source. If a provider exists
     * but is not ready, the source is still recorded yet nothing plays and no callback follows.
     */
    public void playAvailableVideoAd(@NonNull String videoAdSource)
    {
        VideoAd ad = this.getAvailableVideoAd();
        if (ad == null) {
            return;
        }

        this.pendingVideoAdSource = videoAdSource;
        if (ad.provider.isReadyToPresentAd())
        {
            ad.provider.presentAd();
            // Music is paused only when an ad was actually presented; the dismiss and fail
            // callbacks resume it.
            WatchPetSoundManager.getInstance().pauseMusic();
        }
    }

    /**
     * Each guard returns without changing isPreloading: already preloading, video ads disabled by
     * config, or an active subscription.
     */
    public void startPreloadingVideoAds()
    {
        if (isPreloading)
        {
            return;
        }

        // Check enable flag for Video Ad
        if (!this.isEnabled()) {
            return;
        }

        if (SubscriptionManager.getInstance().hasActiveSubscription())
        {
            return;
        }

        this.mAdsManager.startPreloadingAdsOfType(KooAdType.KooAdTypeVideo);
        isPreloading = true;
    }

    public void stopPreloadingAds()
    {
        this.mAdsManager.stopPreloadingAdsOfType(KooAdType.KooAdTypeVideo);
        isPreloading = false;
    }

    public void logNoFill(String reason)
    {
        if (noFillLoggingEnabled)
        {
            GameHandler.sharedInstance().getAnalyticsManager().logWaterfallRewardedVideoNoFill(reason);
        }
    }

    /**
     * Returns null when the ads manager has no video provider; otherwise wraps the provider in a
     * VideoAd with the concrete base provider type the VideoAd factory needs.
     */
    public VideoAd getAvailableVideoAd()
    {
        SolriNoProvider availableVideoAdProvider = this.mAdsManager.getAvailableProviderOfType(KooAdType.KooAdTypeVideo);

        if (availableVideoAdProvider == null)
        {
            return null;
        }

        return VideoAd.videoAdWithSolriNoProvider((SolriNoBaseProvider)availableVideoAdProvider);
    }

    /**
     * Used for the waterfall fallback so the provider that just failed is not picked again.
     */
    @Nullable
    public VideoAd getAvailableVideoAdExcluding(SolriNoProvider excludedProvider)
    {
        SolriNoProvider availableVideoAdProvider = this.mAdsManager.getAvailableProviderOfTypeExcluding(KooAdType.KooAdTypeVideo,
                excludedProvider);

        if (availableVideoAdProvider == null)
        {
            return null;
        }

        return VideoAd.videoAdWithSolriNoProvider((SolriNoBaseProvider)availableVideoAdProvider);
    }

    /**
     * All three checks must pass: a provider from the ads manager, that provider ready to present,
     * and a best ad from AdProviderHelper. The two lookups use different sources, so both must
     * agree an ad exists.
     */
    public boolean canShowVideoAd()
    {
        VideoAd videoAd = this.getAvailableVideoAd();
        if (videoAd == null)
        {
            return false;
        }

        if (!videoAd.provider.isReadyToPresentAd())
        {
            return false;
        }

        if (!isVideoAdAvailable())
        {
            return false;
        }

        return true;
    }

    /**
     * The cap is checked first, so a capped screen reports false even when an ad is ready.
     */
    public boolean canShowVideoAdOnLifestyleCompleteScreen()
    {
        if (isLifestyleCompleteScreenRVLimitReached()) {
            return false;
        }

        return canShowVideoAd();
    }

    public boolean canShowVideoAdOnMinigameCompleteScreen()
    {
        if (isMinigameCompleteScreenRVLimitReached())
        {
            return false;
        }

        return canShowVideoAd();
    }

    /**
     * Besides answering, this resets the window: once the hours since the first ad of the window
     * reach minigameResetHours, both timestamp and count on the user go back to 0. toHours
     * truncates, so with 24 reset hours an elapsed 23 h 59 min gives 23 and keeps the count. With
     * a max of 3, counts 0 to 2 allow an ad and 3 blocks it.
     */
    public boolean isMinigameCompleteScreenRVLimitReached()
    {
        User user = User.instance;
        long DURATION_HOUR;
        if (user.getLastWatchedMinigameCompleteScreenAdTimeStamp() > 0) {
            long now = new Date().getTime();
            DURATION_HOUR = TimeUnit.MILLISECONDS.toHours(
                    now - user.getLastWatchedMinigameCompleteScreenAdTimeStamp());
            if (DURATION_HOUR >= minigameResetHours) {
                user.setLastWatchedMinigameCompleteScreenAdTimeStamp(0);
                user.setMinigameCompleteScreenWatchedAdCount(0);
            }
        }

        return user.getMinigameCompleteScreenWatchedAdCount() >= minigameMaxAds;
    }

    /**
     * Same window logic as the minigame check, using the lifestyle timestamp, count, reset hours
     * and cap.
     */
    public boolean isLifestyleCompleteScreenRVLimitReached()
    {
        User user = User.instance;
        long DURATION_HOUR;
        if (user.getLastWatchedLifestyleCompleteScreenAdTimeStamp() > 0) {
            long now = new Date().getTime();
            DURATION_HOUR = TimeUnit.MILLISECONDS.toHours(
                    now - user.getLastWatchedLifestyleCompleteScreenAdTimeStamp());
            if (DURATION_HOUR >= lifestyleResetHours) {
                user.setLastWatchedLifestyleCompleteScreenAdTimeStamp(0);
                user.setLifestyleCompleteScreenWatchedAdCount(0);
            }
        }

        return user.getLifestyleCompleteScreenWatchedAdCount() >= lifestyleMaxAds;
    }

    public boolean isFreePackRVOnCooldown()
    {
        // Free pack RV is on cooldown if the now and the last timestamp is less than the specified interval in config
        long now = System.currentTimeMillis();
        // The absolute value makes a stored timestamp in the future count the same as one equally
        // far in the past. A stored 0 gives an elapsed time equal to now, far beyond the interval,
        // so no cooldown.
        long elapsedTime = Math.abs(now - User.instance.getLastFreePackRVTimeStamp());

        // Equality still counts as cooling down, so exactly 1,800,000 ms after the last free pack
        // the default interval still blocks.
        return elapsedTime <= this.freePackRVInterval;
    }

    /**
     * Example with the default interval: an elapsed 600,000 ms gives 1,200,000 ms remaining. Past
     * the interval the absolute value returns the overrun instead, so 2,000,000 elapsed gives
     * 200,000; only isFreePackRVOnCooldown tells these cases apart.
     */
    public long freePackRVCooldown()
    {
        long now = System.currentTimeMillis();
        long elapsedTime = Math.abs(now - User.instance.getLastFreePackRVTimeStamp());

        // Remaining cooldown time in milliseconds
        return Math.abs(this.freePackRVInterval - elapsedTime);
    }

    /* SolriNoVideoAdListener Delegate Methods */

    @Override
    public void didDismissVideoAdWithInformation(SolriNoProvider provider, HashMap<String, Object> details)
    {
        VideoAd videoAd = VideoAd.videoAdWithSolriNoProvider((SolriNoBaseProvider)provider);
        if (this.pendingVideoAdSource != null) {
            videoAd.videoAdSource = this.pendingVideoAdSource;
        }
        if (details.containsKey("MEDIATION_NAME")) {
            Object name = details.get("MEDIATION_NAME");
            // The map holds Objects, so the type is checked before the cast.
            if (name != null && name instanceof String) {
                videoAd.setMediationName((String)name);
            }
        }

        if (this.listener != null)
        {
            this.listener.successfullyPlayed(videoAd);
        }

        // Only the two complete screen sources move a cap counter. The window timestamp is set
        // only on the first ad after a reset, so the window runs from that first ad, not the
        // latest.
        if (videoAd.videoAdSource.equals(VideoAd.VIDEO_AD_SOURCE_MINIGAME_COMPLETE_SCREEN)) {
            User.instance.increaseMinigameCompleteScreenWatchedAdCount();
            if (User.instance.getLastWatchedMinigameCompleteScreenAdTimeStamp() == 0) {
                User.instance.setLastWatchedMinigameCompleteScreenAdTimeStamp(new Date().getTime());
            }
        }

        if (videoAd.videoAdSource.equals(VideoAd.VIDEO_AD_SOURCE_LIFESTYLE_COMPLETE_SCREEN)) {
            User.instance.increaseLifestyleCompleteScreenWatchedAdCount();
            if (User.instance.getLastWatchedLifestyleCompleteScreenAdTimeStamp() == 0) {
                User.instance.setLastWatchedLifestyleCompleteScreenAdTimeStamp(new Date().getTime());
            }
        }

        WatchPetSoundManager.getInstance().playMusic();

        // Log details
        User.instance.increaseWatchedRVCount();
        // Records the watch time and the provider's event value for user value tracking, after the
        // local RV count goes up.
        UserValueTracker.sharedInstance().logWatchVideoAd(new Date(), provider.eventValue());

    }

    @Override
    public void didPresentVideoAdWithInformation(SolriNoProvider provider, HashMap<String, Object> details)
    {
    }

    /**
     * Builds the error text the listener receives, then clears the pending source and resumes the
     * music paused when the ad was presented.
     */
    @Override
    public void didFailToPresentVideoAdWithInformation(SolriNoProvider provider, HashMap<String, String> details, SolriNoProviderError error)
    {
        VideoAd videoAd = VideoAd.videoAdWithSolriNoProvider((SolriNoBaseProvider)provider);
        if (this.pendingVideoAdSource != null) {
            videoAd.videoAdSource = this.pendingVideoAdSource;
        }

        String name;

        if (details.containsKey("MEDIATION_NAME"))
        {
            name = details.get("MEDIATION_NAME");
            if (name != null)
            {
                videoAd.setMediationName(name);
            }
        }

        String errorDescription = "Unset Error";

        switch (error)
        {
            case SolriNoProviderErrorInternal:

                // For internal errors the provider's "details" entry becomes both the ad's details
                // and the error text; without that key the text is whatever videoAd.details
                // already held.
                if (details.containsKey("details"))
                {
                    videoAd.details = details.get("details");
                }
                errorDescription = videoAd.details;
                break;

            case SolriNoProviderErrorNotReadyToPresent:
                errorDescription = "Provider wasn't ready to present yet";
                break;

            case SolriNoProviderErrorSkipped:
                errorDescription = "User skipped video";
                break;

            default:
                errorDescription = "Unset Error";
                break;
        }

        if (this.listener != null)
        {
            this.listener.failedToPlayVideoAd(videoAd, errorDescription);
        }
        this.pendingVideoAdSource = "";
        WatchPetSoundManager.getInstance().playMusic();
    }

    @Override
    public void didClickAdWithInformation(SolriNoProvider provider)
    {
    }

    /**
     * The provider asks for the next ad in the waterfall; the current pending source is passed
     * along so the replacement ad is counted for the same screen.
     */
    @Override
    public void showNextAdExcluding(SolriNoProvider excludedProvider, HashMap<String, String> details)
    {
        playAvailableAdExcluding(excludedProvider, this.pendingVideoAdSource);
    }

    @Override
    public void didAttemptToPresentVideoAdWithInformation(SolriNoProvider provider, HashMap<String, String> details) {
        VideoAd videoAd = VideoAd.videoAdWithSolriNoProvider((SolriNoBaseProvider)provider);
        if (this.pendingVideoAdSource != null) {
            videoAd.videoAdSource = this.pendingVideoAdSource;
        }

        // Unlike the other callbacks this one tolerates a null details map.
        if (details != null &&
                details.containsKey("MEDIATION_NAME")) {
            String name = details.get("MEDIATION_NAME");
            if (name != null) {
                videoAd.setMediationName(name);
            }
        }

        if (this.listener != null)
        {
            this.listener.isAttemptingToPlayVideoAd(videoAd);
        }
    }

    @Override
    public void didPreloadVideoAdWithInformation(SolriNoProvider provider, HashMap<String, String> details) {
        // No source is attached here because preloading happens before any play request sets one.
        VideoAd videoAd = VideoAd.videoAdWithSolriNoProvider((SolriNoBaseProvider)provider);
        if (details.containsKey("MEDIATION_NAME")) {
            Object name = details.get("MEDIATION_NAME");
            if (name != null && name instanceof String) {
                videoAd.setMediationName((String)name);
            }
        }

        if (this.listener != null)
        {
            this.listener.didPreloadVideoAd(videoAd);
        }
    }

    /* EventListener Interface Methods */

    @Override
    public void onEvent(@NonNull Event event)
    {
        // Events that arrive before initializeManager are ignored.
        if (mAdsManager == null)
            return;

        if (event.getId() == R.string.event_app_entered_background)
        {
            String details = (String)event.getUserInfo();
            // When background requests are allowed, preloading keeps running in the background.
            // Otherwise it stops only for what AppEnteredBackgroundHelper classes as a true
            // background, judged from the event's user info string.
            if (!this.backgroundRequestEnabled)
            {
                if (AppEnteredBackgroundHelper.isTrueBackground(details))
                {
                    stopPreloadingAds();
                }
            }
        }
        else if (event.getId() == R.string.event_app_entered_foreground)
        {
            // Preloading restarts only once refreshProviders has set the flag;
            // startPreloadingVideoAds still applies its own enabled, subscription and
            // already-preloading checks.
            if (this.shouldPreloadOnForeground)
            {
                startPreloadingVideoAds();
            }
        }
    }

    /**
     * Maps each event type to an analytics status; only failures carry a message, with null turned
     * into an empty string. VideoAdEventType_RewardSuccess matches no case and logs nothing.
     */
    public void logVideoAd(VideoAd videoAd, VideoAdEventType eventType, @Nullable String errorMessage)
    {
        switch (eventType)
        {
            case VideoAdEventType_Attempt:
            {
                AnalyticsManager.getInstance().logVideoAd(videoAd.videoAdSource, videoAd.getMediationName(), videoAd.provider.eventValue(), MetricsConstants.Status.ATTEMPT, "");
                break;
            }
            case VideoAdEventType_Success:
            {
                AnalyticsManager.getInstance().logVideoAd(videoAd.videoAdSource, videoAd.getMediationName(), videoAd.provider.eventValue(), MetricsConstants.Status.SUCCESS, "");
                break;
            }
            case VideoAdEventType_Failure:
            {
                String errorMsg = errorMessage != null ? errorMessage : "";
                AnalyticsManager.getInstance().logVideoAd(videoAd.videoAdSource, videoAd.getMediationName(), videoAd.provider.eventValue(), MetricsConstants.Status.FAILED, errorMsg);
                break;
            }
        }
    }

    public enum VideoAdEventType
    {
        VideoAdEventType_Attempt,
        VideoAdEventType_Success,
        VideoAdEventType_Failure,
        VideoAdEventType_RewardSuccess
    }

    /**
     * Mirrors playAvailableVideoAd but skips the excluded provider and takes the source to keep as
     * a parameter, which becomes the pending source once a replacement ad is found.
     */
    public void playAvailableAdExcluding(SolriNoProvider excludedProvider, String valueUpForOverride) {
        VideoAd ad = getAvailableVideoAdExcluding(excludedProvider);

        if (ad == null) {
            return;
        }

        this.pendingVideoAdSource = valueUpForOverride;
        if (ad.provider.isReadyToPresentAd()) {
            ad.provider.presentAd();
            WatchPetSoundManager.getInstance().pauseMusic();
        }
    }
}
