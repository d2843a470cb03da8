/*
 * Drives the AppLovin MAX interstitial, video and app-open providers along the path the ads
 * manager uses. prepare wires an identifier, activity, listener and ad unit into a provider. The
 * tests then request or preload, idle the main looper so callbacks posted there run, present the
 * ad, and compare the callback order that Calls records.
 */
package com.solrino.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.solrino.core.SolriNoProvider;
import com.solrino.core.SolriNoProviderError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApplovinMaxProvidersTest {

    /** Records the provider callbacks in order, as the ads manager receives them. */
    static class Calls implements SolriNoProvider.SolriNoProviderListenerOptional {
        /**
         * Each callback appends a tag; failures append the error's text, such as
         * "fail:SolriNoProviderErrorInternal".
         */
        final List<String> calls = new ArrayList<>();

        public void didPresentAdWithInformation(SolriNoProvider p, HashMap<String, Object> d) { calls.add("present"); }
        public void didFailToPresentAdWithInformation(SolriNoProvider p, HashMap<String, String> d, SolriNoProviderError e) { calls.add("fail:" + e); }
        public void didDismissAdWithInformation(SolriNoProvider p, HashMap<String, Object> d) { calls.add("dismiss"); }
        public void didClickAdWithInformation(SolriNoProvider p) { calls.add("click"); }
        public void didAttempToPresentAdWithInformation(SolriNoProvider p, HashMap<String, String> d) { calls.add("attempt"); }
        public void onImpression(SolriNoProvider p, HashMap<String, Object> d) { calls.add("impression"); }
        /**
         * Both revenue overloads record the same tag, so the list cannot tell them apart.
         */
        public void onAdRevenue(String network, JSONObject data) { calls.add("revenue"); }
        public void onAdRevenue(MaxAd ad) { calls.add("revenue"); }
        public void didPreloadAdWithInformation(SolriNoProvider p, HashMap<String, String> d) { calls.add("preload"); }
        public void didFailToPreloadAdWithInformation(SolriNoProvider p, String tag) { calls.add("preloadFail"); }
        public void showNextAdExluding(SolriNoProvider p, HashMap<String, String> d) { calls.add("next"); }
        public void didGiveRewardWithInformation(SolriNoProvider p, HashMap<String, String> d, double amount) { calls.add("reward"); }
    }

    /**
     * One real activity, taken through its lifecycle setup by Robolectric, is shared by the
     * providers of a test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends SolriNoBaseProvider> T prepare(T provider, Calls calls, String adUnit) {
        // The identifier is derived from the ad unit, for example "test.inter".
        provider.setIdentifier("test." + adUnit);
        provider.initializeAdProvider(activity);
        provider.setActivity(activity);
        provider.setListener(calls);
        // The ad unit goes in configurationValue1; passing null leaves the provider without one.
        provider.setConfigurationValue1(adUnit);
        return provider;
    }

    @Test
    public void interstitialLoadsThenReportsDisplayAndDismissalAndIsUsedUp() {
        Calls calls = new Calls();
        ApplovinMaxMediationInterstitialProvider provider = prepare(new ApplovinMaxMediationInterstitialProvider(), calls, "inter");
        assertFalse(provider.isReadyToPresentAd());

        provider.requestAd();
        // Load results are delivered on the main looper, so it is idled before readiness is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(provider.isReadyToPresentAd());
        assertEquals("MaxInterstitial", provider.name());

        provider.presentAd();
        ShadowLooper.idleMainLooper();
        // A full show yields preload, attempt, present and dismiss in that order, with no click or
        // reward.
        assertEquals(List.of("preload", "attempt", "present", "dismiss"), calls.calls);
        assertEquals("AppLovin", provider.getCustomData().get("MEDIATION_NAME"));
        // A shown interstitial is used up; another needs a new requestAd.
        assertFalse(provider.isReadyToPresentAd());
    }

    @Test
    public void presentingBeforeAnyLoadIsReportedAsAnInternalFailure() {
        Calls calls = new Calls();
        ApplovinMaxMediationInterstitialProvider provider = prepare(new ApplovinMaxMediationInterstitialProvider(), calls, "inter");
        provider.presentAd();
        // With nothing loaded, the attempt is still reported, then an internal failure.
        assertEquals(List.of("attempt", "fail:SolriNoProviderErrorInternal"), calls.calls);

        // Without an ad unit nothing is requested at all.
        Calls none = new Calls();
        ApplovinMaxMediationVideoProvider video = prepare(new ApplovinMaxMediationVideoProvider(), none, null);
        video.requestAd();
        ShadowLooper.idleMainLooper();
        assertFalse(video.isReadyToPresentAd());
        // With a null ad unit, requestAd reports nothing, not even a preload failure.
        assertTrue(none.calls.isEmpty());
    }

    @Test
    public void appOpenAdFromANetworkTheValidatorRejectsIsNeverOffered() {
        Calls calls = new Calls();
        ApplovinMaxMediationAppOpenProvider provider = prepare(new ApplovinMaxMediationAppOpenProvider(), calls, "aoa");
        // A validator that rejects every network turns the loaded ad into a preloadFail and leaves
        // nothing ready.
        provider.setNetworkValidator(network -> false);
        provider.startPreloadingAds();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("preloadFail"), calls.calls);
        assertFalse(provider.isReadyToPresentAd());

        // Showing it anyway reports a failure and asks for a new ad.
        provider.presentAd();
        assertEquals(List.of("preloadFail", "attempt", "fail:SolriNoProviderErrorInternal"), calls.calls);

        Calls accepted = new Calls();
        ApplovinMaxMediationAppOpenProvider allowed = prepare(new ApplovinMaxMediationAppOpenProvider(), accepted, "aoa2");
        // Accepts only "AppLovin", the mediation name the providers report here.
        allowed.setNetworkValidator(network -> network.equals("AppLovin"));
        allowed.startPreloadingAds();
        ShadowLooper.idleMainLooper();
        assertTrue(allowed.isReadyToPresentAd());
        allowed.presentAd();
        ShadowLooper.idleMainLooper();
        // A dismissed app-open ad starts loading the next one.
        assertEquals(List.of("preload", "attempt", "present", "dismiss", "preload"), accepted.calls);
    }
}
