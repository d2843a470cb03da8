/*
 * Decides whether to prompt the user to update the app, using per-app entries and config values
 * fetched from a flights service. The constructor installs a result handler, starts a server
 * fetch, and then loads the last cached copy from a JSON file so data is usable before a reply
 * arrives. Each reply rebuilds the applications map, keyed by each entry's "key", and the config
 * map, then writes both back to the same file on a background task guarded by cacheInProgress.
 * shouldShowAppUpdate combines the showUpdate flag, a version comparison, the minimum system
 * level, and a reminder counter and last-alert time stored in UserDefaults.
 */
package com.alvolor.sharedlibs.kaAppUpdate;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.generatedservices.flights.FlightMode;
import com.alvolor.sharedlibs.generatedservices.flights.FlightsService;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.ServiceQueryResultHandler;
import com.alvolor.sharedlibs.utils.JSONUtil;
import com.alvolor.sharedlibs.utils.Log;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* This class is responsible for checking server flags to determine if an app update should be shown and what type of app update should be shown.
*/
public class KaAppUpdates {

    public final FlightsService flightsService;

    /**
     * Maps each app key to its raw entry object; it stays null until the cache or the server
     * supplies data, and every reader checks for that.
     */
    public JSONObject applications;
    /**
     * Holds config keys mapped to their string values; the getDouble calls below convert them to
     * numbers when read.
     */
    public JSONObject config;

    public final Context context;
    public static final String APP_UPDATE_NAME = "platform.kaAppUpdates";
    public static final String APP_UPDATE_VERSION = "1.0";
    /**
     * Set to true when a cache write starts and cleared in onPostExecute, so a reply that arrives
     * during a write starts no second write.
     */
    public boolean cacheInProgress;

    public KaAppUpdates(Context context, String bundleId) {

        this.context = context;

        this.flightsService = new FlightsService(APP_UPDATE_NAME, bundleId, APP_UPDATE_VERSION, FlightMode.LIVE);

        FlightsServiceQueryResultHandler resultHandler = new FlightsServiceQueryResultHandler();
        flightsService.resultHandler = resultHandler;

        loadConfig();
    }

    private class FlightsServiceQueryResultHandler implements ServiceQueryResultHandler<JSONObject>{
        @Override
        public void onComplete(@NonNull QueryResult<JSONObject> queryResult) {
            JSONObject payload = queryResult.resultObject;

            // Each map is built locally and assigned only when its whole array has parsed. If the
            // config array fails, applications is already replaced while config keeps its previous
            // value.
            try {

                JSONArray appsJ = payload.getJSONArray("applications");
                JSONObject partialApplications = new JSONObject();
                for (int i = 0; i < appsJ.length(); i++) {
                    JSONObject item = appsJ.getJSONObject(i);
                    String key = item.getString("key");
                    partialApplications.put(key, item);
                }
                applications = partialApplications;

                JSONArray partialConfig = payload.getJSONArray("config");
                JSONObject configObj = new JSONObject();
                for (int i = 0; i < partialConfig.length(); i++) {
                    JSONObject item = partialConfig.getJSONObject(i);
                    String key = item.getString("key");
                    String value = item.getString("value");
                    configObj.put(key, value);
                }
                config = configObj;

            } catch (Exception ex) {
            }

            // The write is started even when parsing threw, and it saves whatever applications and
            // config currently hold.
            if (!cacheInProgress) {
                cacheInProgress = true;
                CacheConfigTask task = new CacheConfigTask();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        @Override
        public void onError(@NonNull Throwable throwable) {

        }
    }

    /**
     * Compares dot-separated integers from left to right: it returns -1 when verA is higher, 1
     * when verB is higher and 0 when they are equal. For example, "1.2" against "1.10" gives 1
     * because 2 < 10, and "2.0" against "2" gives 0. A non-numeric part throws
     * NumberFormatException.
     */
    public static int compareVersions(String verA, String verB)
    {
        String[] vals1 = verA.split("\\.");
        String[] vals2 = verB.split("\\.");
        int length = Math.max(vals1.length, vals2.length);
        // missing ordinals of the shorter version count as 0
        for (int i = 0; i < length; i++) {
            String part1 = i < vals1.length ? vals1[i] : "0";
            String part2 = i < vals2.length ? vals2[i] : "0";
            if (Integer.parseInt(part1) > Integer.parseInt(part2)) {
                return -1;
            }
            if (Integer.parseInt(part1) < Integer.parseInt(part2)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * JSONObject.put with a null value removes the key, so a field that was never loaded is left
     * out of the serialized cache.
     */
    public JSONObject JSONValue() {
        JSONObject val = new JSONObject();
        try {
            val.put("applications", this.applications);
            val.put("config", this.config);
        } catch (Exception ex) {
        }

        return val;
    }

    public void checkServer() {
        flightsService.executeOnBackground();
    }

    public boolean currentAppHasNewUpdate() {
        return hasNewUpdate(AppInfo.getPackageName(), AppInfo.getBuildVersion());
    }

    /**
     * Returns null before any data is loaded, and throws JSONException when the key is absent or
     * its value is not an object.
     */
    public JSONObject getData(String bundleKey) throws JSONException {
        if (applications == null)
            return null;
        return applications.getJSONObject(bundleKey);
    }

    /**
     * True only when appVersion is lower than latestBuild: "1.4" against "1.5" makes
     * compareVersions return 1. A missing entry or missing field gives false.
     */
    public boolean hasNewUpdate(String bundleKey, String appVersion) {
        if (applications == null)
            return false;

        try {
            JSONObject data = getData(bundleKey);
            String latestBuild = data.getString("latestBuild");
            return compareVersions(appVersion, latestBuild) == 1;
        } catch (Exception ex) {

        }

        return false;
    }

    public static boolean parseBoolFlag(String val) {
        if (val.equals("1")) {
            return true;
        } else if (val.equals("0")) {
            return false;
        } else {
            throw new IllegalArgumentException(val + " is not a bool. Only 1 and 0 are.");
        }
    }

    /**
     * The fetch is started before the cache is read, so both the cached copy and a server reply
     * may write these fields.
     */
    public void loadConfig() {
        checkServer();

        JSONObject config = loadFromCache();
        if (config != null) {
            try {
                this.applications = config.getJSONObject("applications");
                this.config = config.getJSONObject("config");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file yields no object or its text is empty; otherwise the text is
     * parsed again into a fresh object.
     */
    public JSONObject loadFromCache() {
        JSONObject dataObj = SaveFileHelper.loadDataAsJSONObject(context, "appUpdate" + "AppUpdate.json");
        if (dataObj == null)
            return null;

        byte[] data = dataObj.toString().getBytes();
        if (data.length <= 0)
            return null;

        return JSONUtil.convertToJSONObject(new String(data));
    }

    public final class CacheConfigTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground(Void... voids) {

            // Runs on the pool thread and reads whichever applications and config fields are
            // current when serialization happens.
            String jsonStr = JSONValue().toString();

            boolean saveResult = SaveFileHelper.save(context,"appUpdate" + "AppUpdate.json", jsonStr, null, true);

            Log.d("AppUpdate", "Caching config  " + saveResult);
            return null;
        }

        @Override
        public final void onPostExecute(Void v) {
            cacheInProgress = false;
        }
    }

    public boolean shouldShowAppUpdate() {
        String packageName = AppInfo.getPackageName();
        String buildVersion = AppInfo.getBuildVersion();

        if (applications == null)
            return false;

        try {
            JSONObject data = getData(packageName);

            String showUpdateS = data.getString("showUpdate");
            if (!parseBoolFlag(showUpdateS))
                return false;

            if (!hasNewUpdate(
                    packageName,
                    buildVersion
            ))
                return false;

            // The update is offered only when Build.VERSION.SDK_INT is at least the entry's
            // lowestSupportedSystemVersion.
            int ver = data.getInt("lowestSupportedSystemVersion");
            int currentVer = Build.VERSION.SDK_INT;
            if (currentVer < ver)
                return false;

            String optionalStr = data.getString("isOptional");

            // The counter and last-alert keys carry the package name, so each app keeps its own
            // reminder state.
            String counterKey = "updateAppReminderIntervalCounter" + packageName;
            int counter = UserDefaults.getInt(counterKey);

            int threshold = data.getInt("optionalReminderInterval");

            Calendar calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();
            String lastAlertTimeKey = "updateAppLastUpdateAlertTime" + packageName;
            long lastUpdateAlertTime = UserDefaults.getLong(lastAlertTimeKey);
            long diff = now - lastUpdateAlertTime;
            // The difference is truncated to whole minutes and then divided by 60, so 90 minutes
            // gives 1.5 hours.
            long hoursElapsed = TimeUnit.MILLISECONDS.toMinutes(diff);
            float hoursElapsedFloat = hoursElapsed / 60.0f;


            boolean isOptional = parseBoolFlag(optionalStr);
            // A required update ignores the counter and shows once ShowRequiredPopupDelayHrs has
            // passed, resetting the counter and alert time. When it is too early it returns false
            // without incrementing the counter.
            if (!isOptional) {
                double requiredHrs = config.getDouble("ShowRequiredPopupDelayHrs");
                if (hoursElapsedFloat >= requiredHrs) {
                    UserDefaults.putInt(counterKey, 0);
                    UserDefaults.putLong(lastAlertTimeKey, now);
                    UserDefaults.synchronize();
                    return true;
                } else {
                    return false;
                }
            }

            // An optional update shows only when the counter has reached optionalReminderInterval
            // and ShowOptionalPopupDelayHrs has passed. With an interval of 3, the calls at counts
            // 0, 1 and 2 only increment, and the call at count 3 may show.
            if (counter >= threshold) {
                double optionalHrs = config.getDouble("ShowOptionalPopupDelayHrs");
                if (hoursElapsedFloat >= optionalHrs) {
                    UserDefaults.putInt(counterKey, 0);
                    UserDefaults.putLong(lastAlertTimeKey, now);
                    UserDefaults.synchronize();
                    return true;
                }
            }

            // Any optional check that does not show increments the counter, including when the
            // threshold was met but too little time had passed.
            UserDefaults.putInt(counterKey, counter + 1);
            UserDefaults.synchronize();

        } catch (Exception ex) {

        }

        return false;
    }

    public enum KaAppUpdateType {
        Optional,
        Required
    }

    /**
     * Defaults to Optional when the current app has no entry or its isOptional flag is missing or
     * not "1" or "0".
     */
    public KaAppUpdateType updateType() {
        boolean isOptional = true;

        try {
            JSONObject curApp = getData(AppInfo.getPackageName());
            String s = curApp.getString("isOptional");
            isOptional = parseBoolFlag(s);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!isOptional)
            return KaAppUpdateType.Required;

        return KaAppUpdateType.Optional;
    }
}
