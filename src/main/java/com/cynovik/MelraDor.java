/*
 * Static store of device properties. initialize must run before any getter that reads the saved
 * context or preferences. Each getter computes its value on the first call and caches it in a
 * public static field. LittleBirdie setters overwrite the same fields and notify registered
 * listeners when a value changes. GeoIP requests a country code from a server using the device's
 * first non-loopback IPv4 address, and GeoIpCountryCallback writes the answer into the preferences
 * that getCountryISOString reads.
 */
package com.cynovik;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.cynovik.core.SystemInfo;
import com.cynovik.interfaces.ActivityDatasource;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.miterix.EndPoints;
import com.miterix.PhoenixCloud;

import cz.msebera.android.httpclient.Header;

import melrador.async.AppSetIdFailureListener;
import melrador.async.AppSetIdSuccessListener;
import melrador.async.GeoIpCountryFetcher;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MelraDor {

    /**
     * Property names passed to PropertyListener.onPropertyUpdated by the matching LittleBirdie
     * setter.
     */
    public static final String ASPECT_RATIO = "AspectRatio";
    public static final String BRAND = "Brand";
    public static final String CARRIER = "Carrier";
    public static final String COUNTRY_ISO_STRING = "CountryISOString";
    public static final String DIAGONAL_INCHES = "DiagonalInches";
    public static final String IDFA = "IDFA";
    public static final String IDFV = "IDFV";
    public static final String IS_AD_TRACKING_LIMITED = "IsAdTrackingLimited";
    public static final String IS_BLUE_STACKS = "IsBlueStacks";
    public static final String IS_TABLET = "IsTablet";
    public static final String LANGUAGE_ISO_STRING = "LanguageISOString";
    public static final String LOW_RAM_THRESHOLD = "LowRamThreshold";
    public static final String MODEL = "Model";
    public static final String SCREEN_REFRESH_HZ = "ScreenRefreshHZ";
    public static final String TIMEZONE_ISO_STRING = "TimezoneISOString";
    public static final String TIME_ZONE_OFFSET = "TimeZoneOffset";
    public static final String UDID = "UDID";

    /**
     * Set by the first initialize call; getters use it for resources and system services.
     */
    public static Context context;
    public static ActivityDatasource activityDatasource;

    /**
     * Starts at 0 rather than null because getAspectRatio treats 0 as not yet computed. Setting it
     * back to 0 makes the next get recompute it.
     */
    public static Float aspectRatio = 0.0f;
    public static String brand = null;
    public static String carrier = null;
    public static String countryISOString = null;
    public static Float diagonalInches = null;
    public static String idfa = null;
    public static String idfv = null;
    /**
     * Stays false until getIDFA gets an answer from AdvertisingIdClient.
     */
    public static Boolean adTrackingLimited = false;
    public static Boolean isBlueStacks = null;
    public static Boolean isTablet = null;
    public static Integer lowRamThreshold = null;
    public static String model = null;
    public static Integer screenRefreshHz = null;
    public static String languageISOString = null;
    public static String timezoneISOString = null;
    public static KoreTimeUnit timezoneOffset = null;
    public static String udid = null;
    public static String installUDID = null;

    /**
     * Non-null once getIDFV has started an app set ID request, so each process starts at most one.
     */
    public static Task<AppSetIdInfo> appSetTask = null;
    public static SharedPreferences preferences;
    /**
     * Makes initialize a one-time call; later calls keep the first context.
     */
    public static boolean initialized = false;

    public static String getBrowser()
    {
        return null;
    }

    /**
     * Heap in use by this runtime: memory allocated to the heap minus the free part of it.
     */
    public static long calcRAMUsageBytes()
    {
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
    }

    /**
     * Decimal megabytes here and binary mebibytes below. For example, 157286400 bytes gives 157 MB
     * and 150 MiB.
     */
    public static int calcRAMUsageMB()
    {
        return (int)(calcRAMUsageBytes() / 1000000);
    }

    public static int calcRAMUsageMiB()
    {
        return (int)(calcRAMUsageBytes() / 0x100000);
    }

    /**
     * The divisor is clamped to at least 1 and the ratio to 0..1, so a zero memory size cannot
     * divide by zero. For example, 300 MB used against 3000 gives 0.1, which is 10 percent.
     */
    public static int calcRAMUsagePercent()
    {
        float ramUsageMb = calcRAMUsageBytes() / 1000000.0f;
        float system_memory = Math.max(SystemInfo.systemMemorySize, 0x01);
        float percentage = Math.min(1.0f, Math.max(0.0f, ramUsageMb / system_memory));

        return (int)(percentage * 100);
    }

    /**
     * Swapping in landscape makes the result short side over long side in either orientation. For
     * example, 2400x1080 in landscape becomes 1080/2400 = 0.45. A result of 0 is computed again on
     * the next call.
     */
    public static float getAspectRatio() {

        if (aspectRatio == 0.0f) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }

            aspectRatio = screenWidth / (float) screenHeight;
        }

        return aspectRatio;
    }

    public static String getBrand()
    {
        if (brand == null)
            brand = android.os.Build.MANUFACTURER;

        return brand;
    }

    public static String getCarrier()
    {
        // The operator name is cached once read, even if it is an empty string.
        if (carrier == null)
        {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrier = tm.getNetworkOperatorName();
        }

        return carrier;
    }

    /**
     * A GeoIP value cached in preferences wins over the network country. Locale.US keeps
     * lowercasing independent of the device language. After the first call, new GeoIP results
     * reach this field only through LittleBirdie.setCountryISOString.
     */
    public static String getCountryISOString() {
        if (countryISOString == null) {
            String geoIP = GeoIP.getCachedValue();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryISOString = ((geoIP == null || geoIP.isEmpty()) ? tm.getNetworkCountryIso() : geoIP).toLowerCase(Locale.US);
        }

        return countryISOString;

    }

    public static float getDiagonalInches() {
        if (diagonalInches == null) {
            Float result = null;
            // With no datasource or no active activity, the field stays null, 0 is returned and
            // the next call tries again.
            if (activityDatasource != null) {
                Activity activity = activityDatasource.getActiveActivity();
                if (activity != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                    float width = displayMetrics.widthPixels;
                    float height = displayMetrics.heightPixels;
                    // The divisor is DisplayMetrics.densityDpi, the density in dots per inch. For
                    // example, 1080x2400 at 440 dpi gives about 2.45 by 5.45 and a result
                    // of about 6.
                    float dpi = displayMetrics.densityDpi;

                    float widthInches = width / dpi;
                    float heightInches = height / dpi;

                    double diagonalInches = Math.sqrt(
                            Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
                    result = (float) diagonalInches;
                }
            }
            diagonalInches = result;
        }

        return diagonalInches != null ? diagonalInches : 0.0f;
    }

    public static String getIDFA()
    {
        // getAdvertisingIdInfo blocks, so call this off the main thread. An exception leaves idfa
        // null, so a later call tries again. When tracking is limited the empty string is cached,
        // which stops further lookups.
        if (idfa == null)
        {
            try
            {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                adTrackingLimited = info.isLimitAdTrackingEnabled();

                idfa = info.isLimitAdTrackingEnabled() ? "" : info.getId();
            }
            catch (Exception ex)
            {
                idfa = null;
                ex.getMessage();
            }
        }

        return idfa;
    }

    public static String getIDFV()
    {
        // Short-circuit order matters. The in-memory value is checked first, then the saved
        // preference (assigned into idfv), and only if both are null and no request is running
        // does it start the app set ID request. That call returns getUDID(). Calls made while the
        // request is pending return null.
        if (idfv == null && (idfv = preferences.getString("melraDorIDFV", null)) == null && appSetTask == null)
        {
            appSetTask = AppSet.getClient(context).getAppSetIdInfo();
            appSetTask.addOnSuccessListener(new AppSetIdSuccessListener());
            appSetTask.addOnFailureListener(new AppSetIdFailureListener());
            return getUDID();
        }
        return idfv;
    }

    public static String getInstallUDID()
    {
        // Re-read from preferences on every call. A random UUID is generated and saved only when
        // none is stored. apply() writes asynchronously, so the in-memory copy is what this call
        // returns.
        installUDID = preferences.getString("melraDorInstallId", null);
        if (installUDID == null)
        {
            installUDID = UUID.randomUUID().toString();
            preferences.edit().putString("melraDorInstallId", installUDID).apply();

        }

        return installUDID;
    }

    public static String getLanguageISOString()
    {
        if (languageISOString == null)
            languageISOString = Locale.getDefault().getLanguage();

        return languageISOString;
    }

    public static int getLowRAMThresh()
    {
        if (lowRamThreshold == null) {
            // Ten percent of SystemInfo.systemMemorySize, but never below 64. For example, 3000
            // gives 300 and 500 gives 64.
            int thresh = (int)Math.max(SystemInfo.systemMemorySize * 0.1f, 64.0f);
            lowRamThreshold = thresh;
        }

        return lowRamThreshold;
    }

    public static String getModel()
    {
        if (model == null)
            model = android.os.Build.MODEL;

        return model;
    }

    public static int getOSVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static int getScreenRefreshHz()
    {
        if (screenRefreshHz == null) {

            // The refresh rate is truncated to an int and raised to at least 30. For example,
            // 59.94 becomes 59, and a reported 0 becomes 30.
            int refresh = (int)((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRefreshRate();
            screenRefreshHz = Math.max(refresh, 30);
        }

        return screenRefreshHz;
    }

    public static SharedPreferences getSharedPreferences()
    {
        return preferences;
    }

    public static KoreTimeUnit getTimezoneOffset() {
        if (timezoneOffset == null) {
            // The UTC calendar only supplies the current instant. getOffset at that instant
            // includes daylight saving, so UTC+5:30 gives 19800000 ms. The value is cached, so a
            // later zone or DST change shows up only via setTimezoneOffset.
            TimeZone tzUTC = TimeZone.getTimeZone("UTC");
            Calendar today = Calendar.getInstance(tzUTC);

            TimeZone tz = TimeZone.getDefault();
            int tzOffsetMS = tz.getOffset(today.getTimeInMillis());

            timezoneOffset = new KoreTimeUnit(tzOffsetMS, TimeUnit.MILLISECONDS);
        }

        return timezoneOffset;
    }

    public static String getUDID() {
        if (udid == null) {
            // The saved value wins. Otherwise ANDROID_ID is read and saved, so the same UDID is
            // returned across launches.
            udid = preferences.getString("melraDorUDID", null);

            if (udid == null)
            {
                udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                preferences.edit().putString("melraDorUDID", udid).apply();
            }
        }

        return udid;
    }

    public static void initialize(Context context)
    {
        if (initialized)
            return;

        MelraDor.context = context;
        preferences = context.getSharedPreferences("MelraDor", Context.MODE_PRIVATE);

        initialized = true;
    }

    public static boolean isAdTrackingLimited() {
        return adTrackingLimited;
    }

    public static boolean isBlueStacks()
    {
        // Starts false and becomes true if any of three checks match: the ANDROID_ROOT environment
        // variable, manufacturer and model text compared in lowercase, or the installer package
        // name.
        if (isBlueStacks == null)
        {
            isBlueStacks = false;

            String androidRoot = System.getenv("ANDROID_ROOT");
            if (androidRoot != null && androidRoot.contains("BlueStacks"))
                isBlueStacks = true;

            String manu = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;

            if (manu != null && model != null &&
                    manu.toLowerCase().contains("bluestacks") && model.toLowerCase().contains("android"))
                isBlueStacks = true;

            // check the installer package name
            if ("com.bluestacks.appmart".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName())))
                isBlueStacks = true;
        }

        return isBlueStacks;
    }
    
    public static boolean isTablet()
    {
        if (isTablet == null) {
            // Only the LARGE and XLARGE screen-size buckets count as tablets; SMALL, NORMAL and
            // undefined give false.
            boolean isTablet7Above = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
            boolean isTablet10Above = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;

            isTablet = isTablet7Above || isTablet10Above;
        }

        return isTablet;
    }
    
    /**
     * Country lookup by IP, with its result and fetch time kept in the shared preferences.
     */
    public static class GeoIP {

        /**
         * fetchIfStale submits its fetcher tasks to this decorator over
         * FileSystemAsync.executorService.
         */
        public static final ListeningExecutorService executor = MoreExecutors.listeningDecorator(FileSystemAsync.executorService);
        /**
         * Set when fetch returns a future that is still running. GeoIpCountryCallback resets it to
         * null only when the returned code fails its length check.
         */
        public static ListenableFuture<String> pendingFetch = null;
        /**
         * Passed as operationTimeout by the one-argument fetchIfStale. fetch reads its timeout in
         * seconds, so 30 becomes a 30000 ms client timeout.
         */
        public static final long DEFAULT_TIMEOUT = 30;

        public static long startedFetchAt = 0;
        /**
         * In-memory copy of GEO_IP_FETCH_AT; 0 or less means it has not been loaded yet.
         */
        public static long lastFetchedAt = 0;

        public static ListenableFuture<String> fetch(long timeout) {

            // The future is returned at once and completed later by the response handler below.
            final SettableFuture<String> future = SettableFuture.create();
            AsyncHttpClient client = new AsyncHttpClient();

            String appName = SystemInfo.getPackageName(MelraDor.context);
            String ipAddress = "";

            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                // stop at the first non-loopback IPv4 address
                interfaceLoop:
                for (NetworkInterface intf : interfaces) {
                    List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                    for (InetAddress addr : addrs) {
                        if (!addr.isLoopbackAddress()) {
                            String sAddr = addr.getHostAddress();
                            boolean isIPv4 = sAddr.indexOf(':') < 0;

                            if (isIPv4) {
                                ipAddress = sAddr;
                                break interfaceLoop;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("appName", appName);
            parameters.put("ipAddress", ipAddress);
            long currentTime = System.currentTimeMillis();
            String currentTimeStr = String.valueOf(currentTime);
            parameters.put("timestamp", currentTimeStr);

            // The hash is computed before "hash" is put into the map, so the map it sees holds
            // only appName, ipAddress and timestamp. The same value is also saved under
            // LOCATION_HASH.
            String hash = KaServerUtils.generateHash(parameters, "ipAddress");
            MelraDor.preferences.edit().putString("LOCATION_HASH", hash).apply();

            parameters.put("hash", hash);

            RequestParams requestParams = new RequestParams(parameters);
            String serverPath = EndPoints.local("https://api.gameservers.example/platform2/getCountryWithIP.php");

            // The response handler completes the future
            client.setTimeout((int) TimeUnit.SECONDS.toMillis(timeout));
            client.get(serverPath, requestParams, new AsyncHttpResponseHandler(true) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                    String resultString = new String(response, JsonAuthority.ENCODING);

                    // Any body containing the quoted key "error" anywhere fails the future instead
                    // of delivering the text.
                    if (resultString.contains("\"error\"")) {
                        future.setException(new Exception("Error in Response"));
                    } else {
                        future.set(resultString);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    future.setException(e);
                }

                @Override
                public void onFinish() {
                    // nothing to do when the request finishes
                }
            });

            // A future that is not yet done is recorded as pendingFetch and gets
            // GeoIpCountryCallback, which stores the country when it completes. A future the
            // handler has already completed is returned without that callback, so its result is
            // not stored here.
            if (!future.isDone() || future.isCancelled()) {
                pendingFetch = future;

                Futures.addCallback(future, new GeoIpCountryCallback(), FileSystemAsync.executorService);
                return pendingFetch;
            }

            if (PhoenixCloud.isDebug()) {
            }

            return future;
        }

        public static ListenableFuture<String> fetchIfStale(long cacheMaxAgeMillis, long operationTimeout) {
            // Returns the future of the submitted task, not the HTTP future from fetch.
            return executor.submit(new GeoIpCountryFetcher(cacheMaxAgeMillis, operationTimeout));
        }

        public static ListenableFuture<String> fetchIfStale(long cacheMaxAgeMillis)
        {
            return fetchIfStale(cacheMaxAgeMillis, DEFAULT_TIMEOUT);
        }

        public static String getCachedValue() {
            // Null until GeoIpCountryCallback has stored a valid code.
            return MelraDor.preferences.getString("GEO_IP_CACHED", null);
        }

        public static long getLastFetchedAt() {
            // A missing or zero stored time keeps this at 0, so later calls read the preference
            // again.
            if (lastFetchedAt <= 0) {
                lastFetchedAt = MelraDor.preferences.getLong("GEO_IP_FETCH_AT", lastFetchedAt);
            }

            return lastFetchedAt;
        }

        public static long getStartedFetchAt() {
            return startedFetchAt;
        }

        public static long getTimeSinceLastFetched() {
            long now = System.currentTimeMillis();
            // With no fetch recorded this is now minus 0, the full epoch time in milliseconds,
            // which is older than any reasonable cache age.
            return now - getLastFetchedAt();
        }

        public static void setCachedValue(String cachedValue) {
            SharedPreferences.Editor preferencesEditor = MelraDor.preferences.edit();
            preferencesEditor.putString("GEO_IP_CACHED", cachedValue);
            preferencesEditor.apply();
        }

        /**
         * Writes only the preference; GeoIpCountryCallback also sets the in-memory field itself.
         */
        public static void setLastFetchedAt(long lastFetchedAt) {
            SharedPreferences.Editor preferencesEditor = MelraDor.preferences.edit();
            preferencesEditor.putLong("GEO_IP_FETCH_AT", lastFetchedAt);
            preferencesEditor.apply();
        }
    }

    /**
     * An instance method writing a static field, so calling it on any instance changes the
     * datasource for all of them.
     */
    public void setActivityDatasource(ActivityDatasource activityDatasource) {
        MelraDor.activityDatasource = activityDatasource;
    }


    public static class LittleBirdie {
        /**
         * Not synchronized. The contains checks keep each listener in the list at most once.
         * Listeners must not add or remove listeners inside onPropertyUpdated, since the for-each
         * loop in notifyListeners would then throw ConcurrentModificationException.
         */
        public static final ArrayList<PropertyListener> listeners = new ArrayList<>();

        public static void addListener(PropertyListener listener) {
            if (!listeners.contains(listener))
                listeners.add(listener);
        }

        public static void removeListener(PropertyListener listener) {
            if (listeners.contains(listener))
                listeners.remove(listener);
        }

        /**
         * Every setter below follows this pattern: store the value and notify only when the
         * current value is null or differs. Setting null over a value notifies with null, and
         * setting null again notifies again. The lazy getters fill the same fields without
         * notifying anyone.
         */
        public static void setAspectRatio(Float value) {
            if (aspectRatio == null || !aspectRatio.equals(value)) {
                aspectRatio = value;
                notifyListeners(MelraDor.ASPECT_RATIO, value);
            }
        }

        public static void setBrand(String value) {
            if (brand == null || !brand.equals(value)) {
                brand = value;
                notifyListeners(MelraDor.BRAND, value);
            }
        }

        public static void setCarrier(String value) {
            if (carrier == null || !carrier.equals(value)) {
                carrier = value;
                notifyListeners(MelraDor.CARRIER, value);
            }
        }

        /**
         * GeoIpCountryCallback calls this with the lowercase code from a successful lookup.
         */
        public static void setCountryISOString(String value) {
            if (countryISOString == null || !countryISOString.equals(value)) {
                countryISOString = value;
                notifyListeners(MelraDor.COUNTRY_ISO_STRING, value);
            }
        }

        public static void setDiagonalInches(Float value) {
            if (diagonalInches == null || !diagonalInches.equals(value)) {
                diagonalInches = value;
                notifyListeners(MelraDor.DIAGONAL_INCHES, value);
            }
        }

        public static void setIDFA(String value) {
            if (idfa == null || !idfa.equals(value)) {
                idfa = value;
                notifyListeners(MelraDor.IDFA, value);
            }
        }

        public static void setIDFV(String value) {
            if (idfv == null || !idfv.equals(value)) {
                idfv = value;
                notifyListeners(MelraDor.IDFV, value);
            }
        }

        public static void setIsAdTrackingLimited(Boolean value) {
            if (adTrackingLimited == null || !adTrackingLimited.equals(value)) {
                adTrackingLimited = value;
                notifyListeners(MelraDor.IS_AD_TRACKING_LIMITED, value);
            }
        }

        public static void setIsBlueStacks(Boolean value) {
            if (isBlueStacks == null || !isBlueStacks.equals(value)) {
                isBlueStacks = value;
                notifyListeners(MelraDor.IS_BLUE_STACKS, value);
            }
        }

        public static void setIsTablet(Boolean value) {
            if (isTablet == null || !isTablet.equals(value)) {
                isTablet = value;
                notifyListeners(MelraDor.IS_TABLET, value);
            }
        }

        public static void setLanguageISOString(String value) {
            if (languageISOString == null || !languageISOString.equals(value)) {
                languageISOString = value;
                notifyListeners(MelraDor.LANGUAGE_ISO_STRING, value);
            }
        }

        public static void setLowRamThreshold(Integer value) {
            if (lowRamThreshold == null || !lowRamThreshold.equals(value)) {
                lowRamThreshold = value;
                notifyListeners(MelraDor.LOW_RAM_THRESHOLD, value);
            }
        }

        public static void setModel(String value) {
            if (model == null || !model.equals(value)) {
                model = value;
                notifyListeners(MelraDor.MODEL, value);
            }
        }

        public static void setScreenRefreshHZ(Integer value) {
            if (screenRefreshHz == null || !screenRefreshHz.equals(value)) {
                screenRefreshHz = value;
                notifyListeners(MelraDor.SCREEN_REFRESH_HZ, value);
            }
        }

        public static void setTimezoneISOString(String value) {
            if (timezoneISOString == null || !timezoneISOString.equals(value)) {
                timezoneISOString = value;
                notifyListeners(MelraDor.TIMEZONE_ISO_STRING, value);
            }
        }

        public static void setTimezoneOffset(KoreTimeUnit value) {
            if (timezoneOffset == null || !timezoneOffset.equals(value)) {
                timezoneOffset = value;
                notifyListeners(MelraDor.TIME_ZONE_OFFSET, value);
            }
        }

        public static void setUDID(String value) {
            if (udid == null || !udid.equals(value)) {
                udid = value;
                notifyListeners(MelraDor.UDID, value);
            }
        }

        /**
         * Runs synchronously on the caller's thread, in registration order.
         */
        public static void notifyListeners(@Nonnull String propertyName, @Nullable Object newValue) {
            for (PropertyListener listener : listeners) {
                listener.onPropertyUpdated(propertyName, newValue);
            }
        }

        public interface PropertyListener {
            void onPropertyUpdated(@Nonnull String propertyName, @Nullable Object newValue);
        }
    }
}
