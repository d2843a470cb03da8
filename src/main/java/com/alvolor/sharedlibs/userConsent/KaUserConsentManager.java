package com.alvolor.sharedlibs.userConsent;

import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.utils.KaLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decides whether the user consents to tracking and tells every registered provider. Users in the
 * configured EU countries get the configured default; others consent; a permanent opt-out, kept
 * on the device, overrides both.
 */
public class KaUserConsentManager implements KaUserConsentDatasource {
    static final String KEY_PERMANENT_OPT_OUT = "KaUserConsentPermanentOptOut";

    public static final KaUserConsentManager sharedInstance = new KaUserConsentManager();

    public final ArrayList<KaUserConsent> providers = new ArrayList<>();
    public List<String> acceptedCountryCodes = new ArrayList<>();
    public boolean defaultEUConsent;

    public static KaUserConsentManager getSharedInstance() {
        return sharedInstance;
    }

    /**
     * A comma list such as "DE,FR,IT" of the countries where consent rules apply.
     */
    public static void updateAcceptedCountryCodes(String countryCodes) {
        sharedInstance.acceptedCountryCodes = new ArrayList<>(Arrays.asList(countryCodes.split(",")));
    }

    public void setDefaultEUConsent(boolean defaultEUConsent) {
        this.defaultEUConsent = defaultEUConsent;
    }

    public static boolean isUserAffectedByGDPR() {
        return KaLocationManager.isCurrentCountryIncludedInList(sharedInstance.acceptedCountryCodes);
    }

    public static boolean isUserAffectedByCCPA() {
        return KaLocationManager.getCountryCode().equalsIgnoreCase("US");
    }

    static boolean isPermanentlyOptedOut() {
        return UserDefaults.getBoolean(KEY_PERMANENT_OPT_OUT, false);
    }

    @Override
    public boolean getUserConsent() {
        if (isPermanentlyOptedOut()) {
            return false;
        }
        return !isUserAffectedByGDPR() || defaultEUConsent;
    }

    /**
     * The provider is told the current consent at once.
     */
    public static void addGDPRCompliantProvider(KaUserConsent provider) {
        synchronized (sharedInstance.providers) {
            if (!sharedInstance.providers.contains(provider)) {
                sharedInstance.providers.add(provider);
            }
        }
        provider.updateUserDidProvideConsent(sharedInstance.getUserConsent());
    }

    public static void updateUserProvidedConsent() {
        boolean consent = sharedInstance.getUserConsent();
        ArrayList<KaUserConsent> current;
        synchronized (sharedInstance.providers) {
            current = new ArrayList<>(sharedInstance.providers);
        }
        for (KaUserConsent provider : current) {
            provider.updateUserDidProvideConsent(consent);
        }
    }

    /**
     * Stored at once, so it holds across restarts, and every provider is told.
     */
    public static void permanentlyOptOutUser() {
        UserDefaults.putBoolean(KEY_PERMANENT_OPT_OUT, true);
        UserDefaults.synchronize();
        updateUserProvidedConsent();
    }
}
