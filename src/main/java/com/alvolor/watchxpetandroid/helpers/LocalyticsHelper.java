/*
 * Decides whether to start Localytics analytics, based on caller flags, a prior opt-out and
 * whether the current country is in configured key-country lists. A country list is a
 * comma-separated set of codes, where an empty string or "all" means every country. Both geo
 * getters return "all" in every case, so the key-country checks pass for every country.
 */
package com.alvolor.watchxpetandroid.helpers;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.kaAnalytics.KaLocalyticsManager;
import com.alvolor.sharedlibs.utils.KaLocationManager;
import com.alvolor.watchxpetandroid.core.Application;
import com.alvolor.watchxpetandroid.core.GameHandler;

import java.util.Arrays;
import java.util.List;

public class LocalyticsHelper {
    /**
     * Without force, Localytics is initialized unconditionally. With force, the opt-out check
     * applies only outside key countries.
     */
    public static void handleLocalyticsInitialization(boolean isForceInitialize, @NonNull Application application) {
        if (isForceInitialize) {
            if (isPushNotifOrLogEventsInKeyCountry()) {
                KaLocalyticsManager.getInstance().initializeLocalytics(application);
            } else {
                if (!KaLocalyticsManager.getInstance().isAlreadyOptOut()) {
                    KaLocalyticsManager.getInstance().initializeLocalytics(application);
                }
            }
        } else {
            KaLocalyticsManager.getInstance().initializeLocalytics(application);
        }
    }

    /**
     * Initializes when either static flag is set; with both flags false nothing happens.
     */
    public static void handleLocalyticsInitializationFromStaticFlag(boolean isPushNotifEnabledByStaticFlag, boolean isLogEventsEnableByStaticFlag, @NonNull Application application)
    {
        if(isPushNotifEnabledByStaticFlag || isLogEventsEnableByStaticFlag)
        {
            KaLocalyticsManager.getInstance().initializeLocalytics(application);
        }
    }

    public static boolean isCountryIncludedInKeyCountries(@NonNull String keyCountries) {
        boolean result = true;
        // "all" is matched case-insensitively. Codes are not trimmed, so "US, CA" yields " CA" as
        // the second entry.
        if (!keyCountries.isEmpty() && !keyCountries.equalsIgnoreCase("all")) {
            String[] keyCountriesArray = keyCountries.split(",");
            List<String> keyCountriesList = Arrays.asList(keyCountriesArray);
            result = KaLocationManager.isCurrentCountryIncludedInList(keyCountriesList);
        }
        return result;
    }

    public static boolean isLogEventsInAKeyCountry() {
        return isCountryIncludedInKeyCountries(localyticsLogEventsGEOs());
    }

    public static boolean isPushNotifInAKeyCountry() {
        return isCountryIncludedInKeyCountries(localyticsPushNotifGEOs());
    }

    public static boolean isPushNotifOrLogEventsInKeyCountry() {
        return (isLogEventsInAKeyCountry() || isPushNotifInAKeyCountry());
    }

    @NonNull
    public static String localyticsLogEventsGEOs() {
        GameHandler.sharedInstance().getConfigHandler().getConfig();
        return "all";
    }

    @NonNull
    public static String localyticsPushNotifGEOs() {
        GameHandler.sharedInstance().getConfigHandler().getConfig();
        return "all";
    }
}
