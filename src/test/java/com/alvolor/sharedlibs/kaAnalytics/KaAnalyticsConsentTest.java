/*
 * Tests user consent and analytics routing under Robolectric. One test changes
 * KaUserConsentManager's accepted country list and default consent, recording each value pushed to
 * a registered provider. The other builds four networks from JSON config, loads them into
 * KaAnalytics and registers the consent-aware ones as providers. It then sends events through the
 * analytics thread with an allowed-network type. Robolectric's captured log shows which network
 * logged which event, before and after a permanent opt-out. tearDown undoes the shared consent
 * state.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaFirebaseAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaLocalyticsAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaSessionLogsAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaTenjinAnalyticsNetwork;
import com.alvolor.sharedlibs.userConsent.KaUserConsent;
import com.alvolor.sharedlibs.userConsent.KaUserConsentManager;
import com.alvolor.sharedlibs.utils.KaLocationManager;
import com.localytics.androidx.Localytics;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KaAnalyticsConsentTest {

    /**
     * Gives the config a name, an enable flag (0 off, 1 on) and a first configuration value formed
     * as the name plus "-key".
     */
    static KaAnalyticsNetworkConfigData config(String name, int enable) throws Exception {
        return new KaAnalyticsNetworkConfigData(new JSONObject().put("name", name).put("enable", enable).put("configurationValue1", name + "-key"));
    }

    /**
     * Each event carries an empty metrics map.
     */
    static void log(String name, KaAnalyticsNetworkType allowed) throws Exception {
        KaEvent event = new KaEvent();
        event.evntName = name;
        event.setMetricsData(new HashMap<String, String>());
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(event, allowed);
        // Wait for the analytics thread to pass the event on.
        CountDownLatch done = new CountDownLatch(1);
        // The assertion fails if the thread does not run the latch runnable within 10 s.
        KaAnalytics.getSharedInstance().analyticsThread.doRunnable(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Only entries under that exact tag are scanned, and a substring match is enough.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @After
    public void tearDown() {
        // Providers, the country list and the SDK's opt-out are static. Resetting them keeps this
        // test's consent state out of other tests.
        KaUserConsentManager.getSharedInstance().providers.clear();
        KaUserConsentManager.updateAcceptedCountryCodes("");
        Localytics.setOptedOut(false);
    }

    @Test
    public void usersInTheConsentCountriesGetTheConfiguredDefault() throws Exception {
        UserDefaults.init(RuntimeEnvironment.getApplication());
        List<Boolean> told = new ArrayList<>();
        // The list includes the device's own country, so the device counts as inside a consent
        // country.
        KaUserConsentManager.updateAcceptedCountryCodes("DE," + KaLocationManager.getCountryCode());
        KaUserConsentManager.getSharedInstance().setDefaultEUConsent(false);
        KaUserConsentManager.addGDPRCompliantProvider(told::add);
        KaUserConsentManager.getSharedInstance().setDefaultEUConsent(true);
        KaUserConsentManager.updateUserProvidedConsent();
        // The device's country drops out of the list here.
        KaUserConsentManager.updateAcceptedCountryCodes("DE,FR");
        KaUserConsentManager.getSharedInstance().setDefaultEUConsent(false);
        KaUserConsentManager.updateUserProvidedConsent();
        // Three values are pushed. The first is false, when the provider joins under a default of
        // false. The second is true, after the default becomes true. The third is true again once
        // the device's country is no longer listed, even though the default is back to false.
        assertEquals("[false, true, true]", told.toString());
    }

    @Test
    public void eventsReachTheEnabledNetworksWithConsentAndNoneAfterPermanentOptOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDefaults.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KaLocalyticsManager.getInstance().initializeLocalytics(app);
        // Waits up to 100 × 50 ms, that is 5 s, for initialisation to finish.
        for (int i = 0; i < 100 && !KaLocalyticsManager.getInstance().isInitialized(); i++) Thread.sleep(50);

        // As AnalyticsManager.initializeKaAnalyticsNetworks joins them, from the game config.
        List<KaAnalyticsNetwork> networks = new ArrayList<>();
        // The session-log network is configured with enable 0; the other three use 1.
        networks.add(new KaSessionLogsAnalyticsNetwork(config("com.alvolor.kaSessionLogs", 0)));
        networks.add(new KaLocalyticsAnalyticsNetwork(config("com.alvolor.localytics", 1)));
        networks.add(new KaTenjinAnalyticsNetwork(config("com.alvolor.tenjin", 1), app, activity));
        networks.add(new KaFirebaseAnalyticsNetwork(config("com.alvolor.firebase", 1), app));
        KaAnalytics.getSharedInstance().loadAllNetworksFromAnalyticsNetworksArray(new ArrayList<>(networks));
        for (KaAnalyticsNetwork network : networks) {
            // Only networks that implement KaUserConsent become consent providers.
            if (network instanceof KaUserConsent) KaUserConsentManager.addGDPRCompliantProvider((KaUserConsent) network);
        }
        assertTrue(KaUserConsentManager.getSharedInstance().getUserConsent());

        // An event sent with the LOCALYTICS_FIREBASE_PHOENIX type shows up under the Localytics
        // tag but not Tenjin. One sent with TENJIN shows the reverse, so the allowed type picks
        // the receiving networks.
        log("Interact_With_Menu", KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
        log("rv_success_1", KaAnalyticsNetworkType.ANALYTICS_NETWORK_TENJIN);
        assertTrue(logged("Localytics", "tagEvent Interact_With_Menu"));
        assertFalse(logged("Localytics", "tagEvent rv_success_1"));
        assertTrue(logged("Tenjin", "event rv_success_1"));
        assertFalse(logged("Tenjin", "event Interact_With_Menu"));

        // The OPT_OUT credit: consent is withdrawn for good, and nothing more goes out.
        KaUserConsentManager.permanentlyOptOutUser();
        assertFalse(KaUserConsentManager.getSharedInstance().getUserConsent());
        log("App_Exit", KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
        log("rv_success_3", KaAnalyticsNetworkType.ANALYTICS_NETWORK_TENJIN);
        // The match is on the event name alone, so any log line under the tag naming the event
        // would count as sent.
        assertFalse(logged("Localytics", "App_Exit"));
        assertFalse(logged("Tenjin", "rv_success_3"));
    }
}
