package com.alvolor.sharedlibs;

import com.alvolor.sharedlibs.utils.KaLocationManager;

import java.util.Arrays;

/**
 * Checks whether the player's country is among the comma-separated country codes of a feature.
 * An empty or missing list limits nothing.
 */
public class GeoLimitHelper {
    public static boolean isEnabledInGeo(String enabledGeos) {
        if (enabledGeos == null || enabledGeos.trim().isEmpty()) {
            return true;
        }
        return KaLocationManager.isCurrentCountryIncludedInList(Arrays.asList(enabledGeos.replace(" ", "").split(",")));
    }
}
