/*
 * Queues error reports, saves them to app files through a serializer, and sends each one to a
 * remote endpoint, retrying failures after ten seconds. logError builds an error/description map,
 * skips it if an equal map is already pending or sent, then adds it to pendingLogs, saves, and
 * calls sendQueuedLogs, which sends each pending map not already in flight. On a successful
 * response the map moves from pending to sent; on a failure an ErrorLogRetryTask is posted. A
 * context must be set through initialize and a serializer through setSerializer before
 * loadCachedLogs can succeed. Saves run on a new thread, and the saveScheduled and saveRequested
 * flags merge calls that overlap.
 */
package privilin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.a.MessageProgressOrLogErrorListener;

import preferences.PreferenceInitializer;

import response.ServerResponseParser;

import util.LogUtil;
import util.ErrorLogSerializer;

import privilin.image.Utilities;

import http.HttpRequestHelper;
import http.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;

public class PrivilinErrorLogger implements HttpRequestHelper.StringResponseCallback {

    /**
     * Both handlers are created lazily by their getters.
     */
    protected Handler postHandler;
    protected Handler retryHandler;
    private RequestQueue requestQueue;
    /**
     * Maps currently being sent; sendQueuedLogs skips any pending map equal to one of these. An
     * entry is removed when its response or failure arrives.
     */
    protected ArrayList<HashMap<String, String>> inFlightLogs = new ArrayList<>();
    /**
     * Reports not yet confirmed by the server, saved to kaHcErrorQueued.sav.
     */
    protected ArrayList<HashMap<String, String>> pendingLogs = new ArrayList<>();
    /**
     * Reports the server confirmed, saved to kaHcErrorCached.sav; logError checks these to drop
     * repeats.
     */
    protected ArrayList<HashMap<String, String>> sentLogs = new ArrayList<>();

    public String appVersion = null;
    public String appName = null;
    public ErrorLogSerializer serializer = null;
    public Context context = null;

    /**
     * Set once both files are read, so the disk is read only once.
     */
    protected boolean cachedLoaded = false;
    /**
     * True while a background save is running; calls to saveLogsAsync in that time only set
     * saveRequested.
     */
    protected boolean saveScheduled = false;
    protected boolean saveRequested = false;

    /**
     * Clears only the sent list and its file; pending reports stay queued. The file is deleted
     * only when a context is set.
     */
    public void clearCachedLogs() {
        this.sentLogs.clear();
        if (this.context != null) {
            this.context.deleteFile("kaHcErrorCached.sav");
        }
    }

    public final void onLogResponse(String response, HashMap logData) {

        // The map is removed from in-flight whatever the outcome, so a later sendQueuedLogs may
        // send it again.
        inFlightLogs.remove(logData);

        if (ServerResponseParser.parseStatus(response) == ServerResponseParser.ServerResponseStatus.NoError) {

            // remove from pending and place in sent, writing to disk in the process
            this.pendingLogs.remove(logData);
            this.sentLogs.add(logData);
            // The sent list changed, so both lists are written out again.
            this.saveLogsAsync();

            String output = "" +
                    PrivilinErrorLogger.class.getName() + ": Error sent to server." +
                    String.format("\nReason: %s", logData.get("error")) +
                    String.format("\nDescription: %s", logData.get("description"));

            LogUtil.info("Privilin", output);
        } else {
            LogUtil.error("Privilin", String.format("Error log sending failed. Server error: %s.", response));
            // The map stays in pendingLogs, and it is resent after 10000 ms, which is ten seconds.
            this.getRetryHandler().postDelayed(new ErrorLogRetryTask(this, logData), 10000L);
        }
    }

    /**
     * Called for any non-200 response code; it follows the same ten-second retry path as a server
     * error.
     */
    public final void onLogRequestFailed(HashMap<String, String> logData, int errorCode) {
        this.inFlightLogs.remove(logData);
        LogUtil.error("Privilin", String.format("Request failed. Request error: %d.", errorCode));
        this.getRetryHandler().postDelayed(new ErrorLogRetryTask(this, logData), 10000L);
    }

    public void sendQueuedLogs() {

        // Loading first ensures that reports saved to disk are sent as well.
        if (!this.loadCachedLogs()) {
            LogUtil.warn("Privilin", "Unable to send queued logs; failed to setContext logs from storage.");
            return;
        }

        for (int i = 0; i < this.pendingLogs.size(); i++) {

            HashMap<String, String> queuedError = this.pendingLogs.get(i);
            boolean alreadySent = false;

            // Maps are compared by equals, so an identical report that is already in flight is not
            // sent twice.
            for (int j = 0; j < this.inFlightLogs.size(); j++) {
                HashMap<String, String> inFlightError = this.inFlightLogs.get(j);
                if (inFlightError.equals(queuedError)) {
                    alreadySent = true;
                    break;
                }
            }

            if (!alreadySent) {
                this.sendLog(queuedError);
            }
        }
    }

    public static PrivilinErrorLogger _instance;
    /**
     * Created on the first call and reused after that.
     */
    public static PrivilinErrorLogger getInstance() {
        if (_instance == null) {
            _instance = new PrivilinErrorLogger();
        }
        return _instance;
    }

    /**
     * Fills in any missing app name or version from PackageInfo, using "" when the lookup fails.
     * It then compares the version with the one stored in shared preferences.
     */
    public void initialize(Context context) {

        this.context = context;
        boolean clearCachedLogs = false;

        // get app details
        if (this.appName == null || this.appVersion == null) {

            PackageInfo pInfo = null;

            try {
                pInfo = context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // pInfo stays null
            }

            if (this.appName == null) {
                // The package name serves as the app name sent in each report.
                this.appName = (pInfo != null) ? pInfo.packageName : "";
            }

            if (this.appVersion == null) {
                this.appVersion = (pInfo != null) ? pInfo.versionName : "";
            }
        }

        // If the application has been updated since last check, clear cached logs
        if (this.context == null) {
            LogUtil.warn("Privilin", "Unable to check version; context not set.");
            clearCachedLogs = true;
        }
        else {
            SharedPreferences prefs = this.context.getSharedPreferences("com.alvolor.hcPref", Context.MODE_PRIVATE);
            String version = prefs.getString("kaHcErrorVersion", "");

            // Example: the stored value is "1.0" and the current version is "1.1", so the new
            // version is stored and the sent logs are cleared. An empty stored value only records
            // the version.
            if (version.equals("")) {
                // First time; update version
                prefs.edit().putString("kaHcErrorVersion", this.appVersion).apply();
            }
            else if (!this.appVersion.equals(version)) {
                // Version changed; update and clear
                prefs.edit().putString("kaHcErrorVersion", this.appVersion).apply();
                clearCachedLogs = true;
            }
        }

        if (clearCachedLogs) {
            clearCachedLogs();
        }
    }

    /**
     * Uses the main looper when a context exists; otherwise the no-argument Handler binds to the
     * calling thread's looper.
     */
    public Handler getRetryHandler() {
        if (this.retryHandler == null) {
            this.retryHandler = (this.context == null) ?
                    new Handler() :
                    new Handler(this.context.getMainLooper());
        }
        return this.retryHandler;
    }

    public Handler getPostHandler() {
        if (this.postHandler == null) {
            this.postHandler = (this.context == null) ?
                    new Handler() :
                    new Handler(this.context.getMainLooper());
        }
        return this.postHandler;
    }

    /**
     * Checks the map, builds the request parameters, marks the map as in flight, then sends it
     * through either the async helper or a Volley GET.
     */
    public final void sendLog(HashMap<String, String> logData) {

        String error = logData.get("error");
        String description = logData.get("description");

        if (error == null) {
            LogUtil.warn("Privilin", "Invalid error name (null).");
            return;
        }

        // An empty or missing description is sent as the literal text "null".
        if (description == null || description.isEmpty()) {
            description = "null";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("appName", this.appName);
        // The error name goes under errorDescription and the description under additionalInfo.
        params.put("errorDescription", error);
        params.put("additionalInfo", description);

        // The map is added before dispatch, so any sendQueuedLogs call made before the response
        // arrives will skip it.
        this.inFlightLogs.add(logData);

        if (Utilities.getInstance().isAsyncHttpSupported()) {
            // logData is passed as the tag and comes back to onHttpRequestComplete, which removes
            // it from in-flight.
            HttpRequestHelper.post("QkRBQ0I0Q0E2NDIyRjREMEFEMzNGOTQwMTA4NEREQkYyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\n                                                                               NjI5ODM3NUM0QzY2N0Q2OUY3RjAzODQyRjAwOThFNzY3RUIyOTc1MEZDQkNBMzVBNzYxRUUxNjQy\n                                                                               RTIxMjY0NEI1RkNFN0VEQkFDNTc3MzcwRUFDQkUzQTkxNUM5RENEQURDOEY3Mg==",
                    true, params, logData, this);
        } else {

            if (this.requestQueue == null) {
                // This needs a context, so initialize must have been called first.
                this.requestQueue = Volley.newRequestQueue(this.context);
            }

            String url = StringDecryptor.decryptCached("QkRBQ0I0Q0E2NDIyRjREMEFEMzNGOTQwMTA4NEREQkYyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\n                                                                               NjI5ODM3NUM0QzY2N0Q2OUY3RjAzODQyRjAwOThFNzY3RUIyOTc1MEZDQkNBMzVBNzYxRUUxNjQy\n                                                                               RTIxMjY0NEI1RkNFN0VEQkFDNTc3MzcwRUFDQkUzQTkxNUM5RENEQURDOEY3Mg==");
            // The parameters are added to the decrypted base URL.
            url = Utilities.getInstance().buildUrl(params, url);

            StringRequest request = new StringRequest(Request.Method.GET, url,
                    new androidx.privacysandbox.ads.adservices.java.internal.ErrorLogResponseListener(this, params),
                    new MessageProgressOrLogErrorListener(this, params));

            this.requestQueue.add(request);
        }
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSerializer(ErrorLogSerializer serializer) {
        this.serializer = serializer;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void logError(String error, String description) {

        if (description.isEmpty()) {
            description = "Privilin_v20.0.3.6";
        } else {
            description = "Privilin_v20.0.3.6,udid=" + PreferenceInitializer.getUdid() + "," + description;
        }

        final String CHECK_ERROR = "Unable to log error; failed to setContext logs from storage.";

        HashMap<String, String> errorData = new HashMap<>();
        errorData.put("error", error);
        errorData.put("description", description);

        // The caches are loaded before the duplicate check, so reports saved earlier also count as
        // repeats.
        if (!loadCachedLogs()) {
            LogUtil.warn("Privilin", CHECK_ERROR);
            return;
        }

        // Map equality covers both the error and the prefixed description, so the same error with
        // a different description is still logged.
        if (sentLogs.contains(errorData) || pendingLogs.contains(errorData)) {
            LogUtil.info("Privilin", "This error has already been logged.");
            return;
        }

        if (errorData.get("error") == null) {
            LogUtil.warn("Privilin", "Invalid error name (null).");
        } else {
            // The report is saved before sending, so it stays in the queue if the app stops during
            // the request.
            this.pendingLogs.add(errorData);
            this.saveLogsAsync();
            this.sendQueuedLogs();
        }
    }

    /**
     * Returns true once both files have been read. If the context or serializer is missing it
     * returns false without setting the flag, so a later call tries again.
     */
    public final boolean loadCachedLogs() {

        if (this.cachedLoaded) {
            return true;
        }

        if (this.context == null) {
            LogUtil.warn("Privilin", "Unable to setContext error log data; context not set.");
            return false;
        }

        if (this.serializer == null) {
            LogUtil.warn("Privilin", "Unable to setContext error log data; serializer not set.");
            return false;
        }

        // Load sent logs
        Object sentLogsObj = this.serializer.loadObject(this.context,
                "kaHcErrorCached.sav");

        // A list replaces the in-memory one only if it is non-empty and its first element is a
        // HashMap; otherwise the current list is kept.
        if (sentLogsObj != null && sentLogsObj instanceof ArrayList) {
            ArrayList list = (ArrayList) sentLogsObj;
            if (list.size() > 0 && list.get(0) instanceof HashMap) {
                // Replacing the list drops any entries that were added in memory before this load.
                this.sentLogs = (ArrayList<HashMap<String, String>>) sentLogsObj;
            }
        }

        // Load pending logs
        Object pendingLogsObj = this.serializer.loadObject(this.context,
                "kaHcErrorQueued.sav");

        if (pendingLogsObj != null && pendingLogsObj instanceof ArrayList) {
            ArrayList list = (ArrayList) pendingLogsObj;
            if (list.size() > 0 && list.get(0) instanceof HashMap) {
                this.pendingLogs = (ArrayList<HashMap<String, String>>) pendingLogsObj;
            }
        }

        // Object has been loaded
        this.cachedLoaded = true;
        return true;
    }

    /**
     * At most one write runs at a time. Example: three calls made during a write set
     * saveRequested, and together they cause a single follow-up save.
     */
    public final void saveLogsAsync() {
        if (this.saveScheduled == false) {
            this.saveScheduled = true;

            // Snapshots are taken on the calling thread so the background thread writes a
            // consistent state while the lists keep changing.
            final ArrayList<HashMap<String, String>> sentCopy = new ArrayList<>(sentLogs);
            final ArrayList<HashMap<String, String>> pendingCopy = new ArrayList<>(pendingLogs);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (context == null) {
                        LogUtil.warn("Privilin", "Unable to save error log data; context not set.");
                    } else {
                        serializer.saveObject(context, "kaHcErrorQueued.sav", pendingCopy);
                        serializer.saveObject(context, "kaHcErrorCached.sav", sentCopy);

                        // Posted only after both files are written, so the flags are reset on the
                        // post handler's thread.
                        getPostHandler().post(new PendingLogFlushTask(PrivilinErrorLogger.this));
                    }

                }
            }).start();
        } else {
            this.saveRequested = true;
        }
    }

    @Override
    public void onHttpRequestComplete(boolean success, int responseCode,
                                      String result, Object tag, Throwable error) {
        // Only the response code decides the path: 200 goes to response parsing and any other
        // value goes to the retry path. The tag is the map passed in sendLog.
        if (responseCode != 200) {
            onLogRequestFailed((HashMap<String, String>) tag, responseCode);
        } else {
            onLogResponse(result, (HashMap<String, String>) tag);
        }
    }
}
