/*
 * Handles the result of a country-by-IP lookup. On success it parses the response text as JSON and
 * reads result.countryCode. A code of 2 to 6 characters is lowercased into the shared country
 * property and saved with the fetch time. Any other outcome clears the pending fetch, and failures
 * are only printed.
 */
package com.cynovik;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.FutureCallback;

import java.util.Locale;

import org.json.JSONObject;

public final class GeoIpCountryCallback implements FutureCallback {
    @Override
    public final void onFailure(@NonNull Throwable reason) {
        reason.printStackTrace();
    }

    @Override
    public final void onSuccess(Object value) {
        String result = (String)value;
        JSONObject json = new JSONObject();
        JSONObject resultJson = new JSONObject();
        String countryCode = "";
        try {
            json = new JSONObject(result);
            // A missing "result" object or a parse error is caught and leaves countryCode empty,
            // which the length check below treats as no result.
            countryCode = json.getJSONObject("result").optString("countryCode", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (countryCode.isEmpty() || countryCode.length() < 2 || countryCode.length() > 6) 
			MelraDor.GeoIP.pendingFetch = null;

        else {
            // Listeners receive the lowercase code, while the preference stores the code as
            // received. getCountryISOString lowercases the cached value when it reads it.
            MelraDor.LittleBirdie.setCountryISOString(countryCode.toLowerCase(Locale.US));

            long currentTime = System.currentTimeMillis();
            MelraDor.GeoIP.setCachedValue(countryCode);
            MelraDor.GeoIP.setLastFetchedAt(currentTime);
            MelraDor.GeoIP.lastFetchedAt = currentTime;

        }
    }
}
