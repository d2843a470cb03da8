/*
 * Determines the device's country code and caches it in shared preferences, refreshing it from a
 * server when the cache is missing, unreadable or too old. The constructor publishes itself as the
 * static instance that the static lookups read, loads the cached values and decides whether to
 * call requestCountryCode. A successful reply updates the fields and preferences, then notifies
 * listeners and dispatches the LOCATION_UPDATED event.
 */
package com.alvolor.sharedlibs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.oldEvent.EventCenter;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class KaLocationManager {

    //=============================== STATIC MEMBERS ===============================//

    public static final String LOCATION_UPDATED = "locationUpdated";

    /**
     * Static, so it reflects the latest activity: true while the code came from the cache or the
     * last successful reply, false from the start of each request until a reply succeeds.
     */
    public static boolean cachedCountryCode;
    public static KaLocationManager instance;
    /**
     * Saved refresh dates must match this pattern; a value that fails to parse sends the
     * constructor straight to a new request.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //=============================== MEMBER VARIABLES ===============================//

    public final ArrayList<LocationListener> listeners = new ArrayList<>();
    public final SharedPreferences preferences;

    /**
     * Maximum cache age in whole days; the constructor's age check runs before any setter call
     * can, so it always uses 30.
     */
    public int cacheDays = 30;
    public String countryCode = null;
    /**
     * First country code ever received; unlike countryCode, a later reply never overwrites it once
     * it is set.
     */
    public String staticFlag = null;
    public String ipAddress;

    //=============================== PUBLIC STATIC FUNCTIONS ===============================//

    /**
     * Returns the known country code.
     * @return The country code, or "US" if none is known.
     */
    public static String getCountryCode() {
        // Null or empty counts as unknown, for example an empty SIM country or an instance still
        // awaiting its reply.
        if (instance != null && instance.countryCode != null && !instance.countryCode.equals("")) {
            return instance.countryCode;
        }
        return "US";
    }

    @Nullable
    public static String getStaticFlag() {
        return instance != null ? instance.staticFlag : null;
    }

    /**
     * Returns if the device had cache country or not
     * @return true if country was cached, otherwise false.
     */
    public static boolean hasCachedCountryCode() {
        return cachedCountryCode;
    }

    /**
     * Checks if the given country code is inside the given list.
     *
     * @param validCountries The list of valid countries for which the
     *                       current country must be a part of.
     *
     * @return True if the current country is inside the given list,
     * otherwise false.
     */
    public static boolean isCurrentCountryIncludedInList(List<String> validCountries) {
        final var currentCountry = getCountryCode();

        for (var country : validCountries) {
            // Case-insensitive, so the lowercase codes a SIM reports still match entries such as
            // "FR".
            if (country.equalsIgnoreCase(currentCountry)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if the given static country code is inside the given list.
     *
     * @param validCountries The list of valid countries for which the
     *                       current country must be a part of.
     *
     * @return True if the current country is inside the given list,
     * otherwise false.
     */
    public static boolean isStaticCountryIncludedInLIst(List<String> validCountries) {
        if (getStaticFlag() == null) return false;

        final var currentCountry = getStaticFlag();

        for (String country : validCountries) {
            if (country.equalsIgnoreCase(currentCountry)) {
                return true;
            }
        }

        return false;
    }

    //=============================== PUBLIC INSTANCE FUNCTIONS ===============================//

    public KaLocationManager(Context context, String prefName, String tag) {
        // Set first, so the static getters see this object even if the constructor returns early;
        // each new construction replaces the previous one.
        instance = this;

        preferences = context.getSharedPreferences("KaLocationManager_pref", Context.MODE_PRIVATE);
        final var lastTimestamp = preferences.getString("locationDateSaved", null);
        final var lastCountryCode = preferences.getString("locationCountryCode", null);
        staticFlag = preferences.getString("staticFlag", null);

        /* without a cached country code, fall back to the SIM country and ask the server */
        if (lastCountryCode == null || lastCountryCode.equals("")) {
            // The SIM country is only a placeholder until the server replies; any exception, such
            // as a null telephony service, falls back to "US".
            try {
                TelephonyManager tMgr =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                countryCode = tMgr.getSimCountryIso();
            } catch(Exception ex)
            {
                countryCode = "US";
            }

            requestCountryCode();
        }
        else if (lastTimestamp == null || lastTimestamp.equals("")) {
            // A cached code without a date, such as the empty string saved after a reply with no
            // refreshDate, is not used: countryCode stays null until the reply.
            requestCountryCode();
        }
        else {
            Date lastDateSaved;
            try {
                lastDateSaved = DATE_FORMAT.parse(lastTimestamp);
            } catch (Exception e) {
                Log.e("Location", e.getMessage());
                requestCountryCode();
                // Returns before the cached code is copied, so countryCode stays null until the
                // reply arrives.
                return;
            }

            /* use the cached country code */
            countryCode = lastCountryCode;

            // Set before the age check; if the check triggers a request, requestCountryCode resets
            // it to false, which the log below then prints.
            cachedCountryCode = true;

            /* refresh once the cached value is older than the allowed number of days */
            final var msSinceLastCheck = System.currentTimeMillis() - lastDateSaved.getTime();
            // Truncates to whole days: 29.9 days gives 29 and keeps the cache, while 30.0 or more
            // gives at least 30 and triggers a refresh.
            final var daysSinceLastCheck = TimeUnit.DAYS.convert(msSinceLastCheck, TimeUnit.MILLISECONDS);
            if (daysSinceLastCheck >= cacheDays) {
                requestCountryCode();
            }
            Log.e("Location", "HasCachedCountryCode :" + cachedCountryCode);
        }
    }

    public void addListener(LocationListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    public void removeListener(LocationListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void requestCountryCode() {
        cachedCountryCode = false;

        // use the first non-loopback IPv4 address of the device //
        String ip = "";

        try {
            // Picks the first non-loopback address whose text has no colon, which means an IPv4
            // address; the labelled break leaves both loops at once.
            final var interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            search:
            for (var intf : interfaces) {

                final var addresses = Collections.list(intf.getInetAddresses());
                for (var addr : addresses) {
                    if (!addr.isLoopbackAddress()) {
                        var sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (isIPv4) {
                            ip = sAddr;
                            break search;
                        }
                    }
                }
            }
        } catch (Exception ex) {} // errors leave the address empty

        ipAddress = ip;
        final var timestamp = String.valueOf(new Date().getTime());
        final var appName = EagerPlayerSettings.getAppName();

        final HashMap parameters = new HashMap();
        parameters.put("appName", appName);
        parameters.put("ipAddress", ip);
        parameters.put("timestamp", timestamp);

        // The hash covers only appName, ipAddress and timestamp, because it is computed before it
        // is added to the parameters.
        final String hash = KaServerUtils.generateHash(parameters, "ipAddress");

        preferences.edit().putString("locationHash", hash).apply();

        parameters.put("hash", hash);

        // request the country code from the server //
        KaHttpRequestLoopJ.get(
                "QkRBQ0I0Q0E2NDIyRjREMEFEMzNGOTQwMTA4NEREQkYyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\n                                                                     NjI5ODM3NTEyRUY1NkFBQ0MxQTlEREIyNTVENzJCNUE1MEE3QUEwN0IyN0E4QUU4NUMwQUI5NjI1\n                                                                     Q0ExRjBGMDBFRDE1NkY0MTAyQkY4RkE1OENFMkZCQTE2Mzc0RkVGMjIwQkE4Nw==",
                true, parameters, (KaHttpRequestLoopJ.KaHttpRequestStringResponseHandler) (success, statusCode, body, extra) -> {
                    // Any other status, a null body, or a body without result.countryCode leaves
                    // the fields and preferences untouched and notifies nobody; refreshDate is
                    // optional.
                    if (statusCode == 200 && body != null) {
                        String countryCode = "";
                        String refreshDate = "";
                        try {
                            JSONObject jsonRep = new JSONObject(body);
                            JSONObject result = jsonRep.getJSONObject("result");

                            countryCode = result.getString("countryCode");

                            if (result.has("refreshDate")) {
                                refreshDate = result.getString("refreshDate");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // Uses the object that sent the request, not the static instance, which a
                        // newer construction may have replaced.
                        KaLocationManager instance = KaLocationManager.this;
                        instance.countryCode = countryCode;

                        // Only the first country becomes the flag: with no flag saved, a reply of
                        // "FR" sets it to FR, and a later "DE" changes countryCode but not
                        // staticFlag.
                        if (instance.staticFlag == null) {
                            instance.staticFlag = countryCode;
                        }

                        final var preferences = instance.preferences;
                        final var preferenceEditor = preferences.edit();
                        preferenceEditor.putString("staticFlag", instance.staticFlag).apply();
                        preferences.edit().putString("locationCountryCode", countryCode).apply();
                        // When the reply lacked refreshDate, an empty string is saved, so the next
                        // construction finds no date and requests again.
                        preferences.edit().putString("locationDateSaved", refreshDate).apply();

                        cachedCountryCode = true;

                        // Iterates over a copy so that a listener can add or remove listeners from
                        // its callback without breaking the loop.
                        for (LocationListener listener : new ArrayList<>(listeners)) {
                            listener.onLocationUpdated();
                        }

                        EventCenter.defaultCenter().dispatchEvent(LOCATION_UPDATED);
                    }
                });
    }

    public void setCountryCacheDays(int cacheDays) {
        this.cacheDays = cacheDays;
    }

    //=============================== INNER CLASSES ===============================//

    public interface LocationListener {
        void onLocationUpdated();
    }
}
