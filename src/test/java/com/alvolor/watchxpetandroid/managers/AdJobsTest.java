/*
 * Exercises the interstitial, rewarded video, app-open and banner ad flows through the game's ad
 * managers after GameTestBase has started the game. openScreen drives the ads manager through a
 * screen's create, resume and foreground calls, and registers Screen as the listener of all three
 * managers. It then clears Screen's call log, so each test asserts only the callbacks its own
 * steps cause. Most ad outcomes arrive on the main looper, so the tests idle it before reading the
 * log. The banner test changes the user's ad flags and puts them back in a finally block.
 */
package com.alvolor.watchxpetandroid.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alvolor.watchxpetandroid.core.GameTestBase;
import com.alvolor.watchxpetandroid.fragments.BannerAdsHolderFragment;
import com.alvolor.watchxpetandroid.handlers.RedeemCreditsHandler;
import com.alvolor.watchxpetandroid.managers.applovinmax.MaxApplovinManager;
import com.alvolor.watchxpetandroid.models.ad.AppOpenAd;
import com.alvolor.watchxpetandroid.models.ad.BannerAd;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;
import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditResult;
import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditType;
import com.solrino.core.KooAdType;
import com.solrino.core.SolriNoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad jobs, run through the game's ad managers after the game has started, with the ad units
 * and caps of the shipped config.
 */
public class AdJobsTest extends GameTestBase {

    /** Plays the part of the game screen that listens to the ad managers. */
    static class Screen implements InterstitialManager.InterstitialManagerListener,
            VideoAdManager.VideoAdManagerListener, BannerAdManager.BannerAdManagerListener {
        /**
         * The callbacks in the order they arrived, as tag strings, many with the ad's source
         * appended, so whole sequences can be compared with List.of.
         */
        final List<String> calls = new ArrayList<>();

        public void didDismissAppOpenAdFromProvider(SolriNoProvider p, AppOpenAd ad) { calls.add("aoaDismissed:" + ad.appOpenAdSource); }
        public void didDismissInterstitialAdFromProvider(SolriNoProvider p, InterstitialAd ad) { calls.add("interstitialDismissed:" + ad.interstitialAdSource); }
        public void didFailToPresentAppOpenAd(AppOpenAd ad) { calls.add("aoaFailed"); }
        public void didFailToPresentInterstitialAd(InterstitialAd ad) { calls.add("interstitialFailed"); }
        public void successfullyPlayed(VideoAd ad) { calls.add("reward:" + ad.videoAdSource); }
        public void failedToPlayVideoAd(VideoAd ad, String error) { calls.add("videoFailed"); }
        public void isAttemptingToPlayVideoAd(VideoAd ad) { calls.add("videoAttempt"); }
        public void didPreloadVideoAd(VideoAd ad) { calls.add("videoLoaded"); }
        /**
         * Both banner checks always answer yes, so the listener never blocks a banner request or
         * show.
         */
        public boolean isBannerRequestAvailable() { return true; }
        public boolean isBannerShowAvailable() { return true; }
        public void didFailToPresentBannerAd(BannerAd ad) { calls.add("bannerFailed"); }
        public void didPresentBannerAd(BannerAd ad) { calls.add("bannerShown"); }
    }

    /**
     * The concrete ads manager, whose appOpenProvider and bannerProvider fields the tests read.
     */
    private MaxApplovinManager ads;
    private FragmentActivity activity;
    private final Screen screen = new Screen();

    @Before
    public void openScreen() {
        ads = (MaxApplovinManager) game.getAdsManager();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // WatchPetActivity.onCreate and onResume, then the app's foreground event
        ads.onCreate(activity);
        ads.setActivity(activity);
        ads.onResume(activity);
        ads.onAppForeground();
        InterstitialManager.setInterstitialManagerListener(screen);
        VideoAdManager.setVideoAdManagerListener(screen);
        BannerAdManager.setBannerAdManagerListener(screen);
        ShadowLooper.idleMainLooper();
        screen.calls.clear();
    }

    @Test
    public void interstitialComesAfterTheConfiguredPetActionsAndNotAgainWithinItsInterval() {
        InterstitialManager manager = InterstitialManager.getInstance();
        // The trigger of 5 pet actions comes from the shipped config.
        assertEquals(5, manager.interstitialAdActionCountTrigger);
        assertTrue(manager.isInterstitialAdReadyToPlay());
        // The counter is reset so that the count below starts from zero, whatever setup did to it.
        manager.resetAdActionCounter();

        // MainPetTabFragment.didPetAction
        for (int action = 1; action < 5; action++) {
            manager.incrementPetActionCounter();
            assertFalse(manager.shouldShowInterstitialAdAfterPetAction());
        }
        manager.incrementPetActionCounter();
        assertTrue(manager.shouldShowInterstitialAdAfterPetAction());
        // The counter is reset before showing the ad, as the pet screen does after deciding to
        // show one.
        manager.resetAdActionCounter();
        InterstitialManager.showInterstitialAd("home");
        // The ad counts as active between the show call and the dismissal, which is only delivered
        // when the looper runs.
        assertTrue(InterstitialManager.interstitialAdActive());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("interstitialDismissed:home"), screen.calls);
        assertFalse(InterstitialManager.interstitialAdActive());

        // A new ad is loaded after the dismissal, but the 60 s interval blocks it.
        assertTrue(manager.isInterstitialAdReadyToPlay());
        assertTrue(InterstitialManager.shouldShowAd());
        assertFalse(manager.shouldShowInterstitialAdAfterPetSelection());
    }

    @Test
    public void rewardedVideoGrantsOnlyAfterItIsWatchedAndNothingPlaysWhenNoneIsReady() {
        VideoAdManager videos = VideoAdManager.sharedInstance();
        // One video is loaded after setup.
        assertTrue(videos.canShowVideoAd());

        videos.playAvailableVideoAd(VideoAd.VIDEO_AD_SOURCE_PET_SHOP_SCREEN);
        // Only the attempt is logged at once; the reward waits for the looper.
        assertEquals(List.of("videoAttempt"), screen.calls);
        // While the one loaded video plays none is ready, which the screens answer with their
        // "no video" message instead of asking.
        assertFalse(videos.canShowVideoAd());

        ShadowLooper.idleMainLooper();
        // The reward is reported before the next video is loaded, and canShowVideoAd turns true
        // again only after that load.
        assertEquals(List.of("videoAttempt", "reward:" + VideoAd.VIDEO_AD_SOURCE_PET_SHOP_SCREEN, "videoLoaded"), screen.calls);
        assertTrue(videos.canShowVideoAd());
    }

    @Test
    public void appOpenAdShowsOnReturnFromBackgroundButNotAgainWithinItsGap() {
        InterstitialManager manager = InterstitialManager.getInstance();
        AppOpenAdManager appOpen = AppOpenAdManager.getInstance();
        // An app-open ad has been preloaded during setup.
        assertTrue(ads.appOpenProvider.isReadyToPresentAd());

        // WatchPetActivity.onResume after a true background
        assertTrue(manager.shouldShowAOAResume() && manager.shouldShowAOAResumeAOAToggle());
        // The prefix joined with "home" gives the source multitask_home seen in the dismissal log.
        InterstitialManager.showAOAAd(InterstitialAd.INTERSTITIAL_AD_SOURCE_MULTITASK_PREFIX + "home");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("aoaDismissed:multitask_home"), screen.calls);
        // Each shown app-open ad adds to the daily count, which is 1 after this first one.
        assertEquals(1, appOpen.adCountToday);

        // The next app-open ad is loaded, but the half-minute gap has not passed.
        assertTrue(ads.appOpenProvider.isReadyToPresentAd());
        assertFalse(manager.shouldShowAOAResume() && manager.shouldShowAOAResumeAOAToggle());
        // Moving the last ad's time back 60 s puts it past the gap, so the same check now passes
        // without showing anything new.
        appOpen.lastAdDate -= 60_000;
        assertTrue(manager.shouldShowAOAResume() && manager.shouldShowAOAResumeAOAToggle());
    }

    @Test
    public void homeBannerLoadsIntoItsHolderAndHidesWithAdsRemoved() {
        BannerAdsHolderFragment holder = new BannerAdsHolderFragment();
        // commitNow adds the holder synchronously, so its views exist before the banner is loaded
        // into them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, holder).commitNow();

        // WatchPetActivity.onResume
        assertTrue(BannerAdManager.shouldShowBannerAd());
        BannerAdManager.getInstance().setBannerAdsHolderFragment(holder);
        holder.showBannerAdsFragment();
        ads.startPreloadingAdsOfType(KooAdType.KooAdTypeBanner);
        BannerAdManager.showBannerAd(activity, holder);
        BannerAdManager.getInstance().resumeBannerRefresh();
        ShadowLooper.idleMainLooper();

        ViewGroup slot = (ViewGroup) holder.getBannerAdHolderLayout();
        // The banner's view is the single, visible child of the holder's slot, and the provider
        // recorded as shown is the manager's banner provider.
        assertEquals(1, slot.getChildCount());
        assertEquals(View.VISIBLE, slot.getChildAt(0).getVisibility());
        assertSame(ads.bannerProvider, BannerAdManager.getInstance().shownBannerProvider);
        assertTrue(screen.calls.contains("bannerShown"));

        // A redeemed "no ads" credit: the banner is removed and no more banners or interstitials
        // are allowed (MainPetTabFragment's thank-you handler removes and hides the banner).
        RedeemCreditResult noAds = new RedeemCreditResult();
        noAds.creditType = RedeemCreditType.NO_ADS;
        // A separate handler built on this activity and the game's user receives the no-ads
        // credit.
        new RedeemCreditsHandler(activity, game.getUser()).receivedCredits(noAds);
        // The finally block turns ads back on for the shared user, so a failure here does not
        // leave later tests in the process with ads switched off.
        try {
            BannerAdManager.removeBannerAd();
            holder.hideBannerAdsFragment();
            assertEquals(View.INVISIBLE, holder.getView().getVisibility());
            assertFalse(BannerAdManager.shouldShowBannerAd());
            assertFalse(BannerAdManager.haveActiveBanner());
            // An interstitial is still loaded, yet shouldShowAd refuses it, and five pet actions,
            // the configured trigger, no longer lead to one.
            assertTrue(InterstitialManager.getInstance().isInterstitialAdReadyToPlay());
            assertFalse(InterstitialManager.shouldShowAd());
            for (int action = 0; action < 5; action++) {
                InterstitialManager.getInstance().incrementPetActionCounter();
            }
            assertFalse(InterstitialManager.getInstance().shouldShowInterstitialAdAfterPetAction());
        } finally {
            game.getUser().setHasNoAds(false);
            game.getUser().setAdsEnabled(true);
        }
    }
}
