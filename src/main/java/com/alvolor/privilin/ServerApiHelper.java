/*
 * A process-wide client for the help service API. init must run first: it sets the base URL,
 * identifiers, signing secret and the list of known network error texts. Each endpoint method
 * builds a parameter map, adds a "hash" computed by RequestSigner over the other parameters with
 * hashSecret, and passes the map to sendRequest. sendRequest issues a GET through
 * HttpRequestHelper when async HTTP is supported, and otherwise through a shared Volley queue. On
 * the HttpRequestHelper path, onHttpRequestComplete passes a 200 body to the caller's
 * ResultCallback and sends anything else through handleRequestFailure, which updates connected and
 * logs errors it does not recognise.
 */
package com.alvolor.privilin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.a.ServerResponseListener;
import com.solrino.providers.VideoRevenueCallback;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import errors.HttpErrorCallback;
import app.privilin.listeners.ServerErrorCallback;
import signing.RequestSigner;
import privilin.image.Utilities;
import http.HttpRequestHelper;

/**
 * Singleton that sends signed GET requests to baseUrl and reports results through ResultCallback.
 * It also receives HttpRequestHelper completions for the requests it starts.
 */
public class ServerApiHelper implements HttpRequestHelper.StringResponseCallback {
    /**
     * Set by init; the Volley queue and the package and notification lookups use it.
     */
    public Context context;
    public String languageCode;
    public String bundleId;
    public String deviceId;
    public String hashSecret;
    /**
     * Read only by init, so a custom URL must be set before init; when set, it is used as-is, with
     * no "/api" added.
     */
    public String customServerUrl = "";
    public String username;
    public String vipStatus;
    public String baseUrl;
    /**
     * Starts false; a 200 on the HttpRequestHelper path sets it, and a failure that matches
     * knownErrors clears it.
     */
    public boolean connected;

    /**
     * getInstance creates it on first call, without locking.
     */
    public static ServerApiHelper instance;
    /**
     * Holds substrings matched against error text; init appends the whole list each time it runs.
     */
    public final ArrayList<String> knownErrors = new ArrayList<>();
    /**
     * Holds the full URL of the most recent sendRequest; failure logs print it even when a
     * different request failed.
     */
    public String lastRequestUrl = "";
    private RequestQueue requestQueue;

    /**
     * synchronized so that concurrent first calls create only one queue; context must already be
     * set by init.
     */
    private synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this.context);
        }
        return requestQueue;
    }

    public interface ResultCallback
    {
        void onResult(boolean success, String message);
    }

    /**
     * Matches the error text against knownErrors by substring. For example,
     * "java.net.UnknownHostException: ..." matches "UnknownHostException", clears connected and
     * skips reporting. Unmatched errors are written to the error log and sent to
     * Utilities.logEvent. The callback, if any, always receives false and the error text.
     */
    public final void handleRequestFailure(String error, ResultCallback callback)
    {
        Privilin.getInstance().logError("Request failed: error=" + error);
        boolean isKnown = false;
        for (int i=0;i<this.knownErrors.size();i++)
        {
            if (error.contains(this.knownErrors.get(i)))
            {
                isKnown = true;
                connected = false;
                break;
            }
        }
        if (isKnown == false)
        {
            Privilin.getInstance().logError("ServerApiHelper.handleRequestFailure: URL=" + lastRequestUrl + ",error=" + error);
            Utilities.getInstance().logEvent(error, "ServerApiHelper.handleRequestFailure: URL=" + lastRequestUrl);
        }

        if (callback != null) {
            callback.onResult(false, error);
        }
    }

    public final void sendRequest(String method, HashMap params, final ResultCallback callback) {
        String reqUrl = this.baseUrl + "/" + method;
        // Builds the full URL for logging and for the Volley path; the HttpRequestHelper path gets
        // the base URL and params separately.
        lastRequestUrl = Utilities.getInstance().buildUrl(params, reqUrl);

        Privilin.getInstance().debugLog("reproUrl = " + lastRequestUrl);

        if (Utilities.getInstance().isAsyncHttpSupported()) {
            // The callback travels as the request state, and onHttpRequestComplete casts it back
            // to ResultCallback.
            HttpRequestHelper.get(this.baseUrl + "/" + method, false, params, callback, this);
        }
        else
        {
            // All calls share one Volley request queue, created on first use.
            getRequestQueue().add(new StringRequest(Request.Method.GET, lastRequestUrl, new ServerResponseListener(3, this, callback ),new ServerErrorCallback(this, callback)));
        }
    }

    /**
     * state is the ResultCallback passed in by sendRequest or httpGet. Only status 200 counts as
     * success, so any other code, 2xx included, goes to handleRequestFailure.
     */
    @Override
    public void onHttpRequestComplete(boolean isMainThread, int statusCode, String response, Object state, Throwable error) {
        ServerApiHelper.ResultCallback callback = (ServerApiHelper.ResultCallback)state;
        if (statusCode == HttpURLConnection.HTTP_OK) {
            this.connected = true;
            if (callback != null) {
                callback.onResult(true, response);
            }
        }
        else {
            this.handleRequestFailure(error.toString(), callback);
        }
    }

    /**
     * Sends an event with no callback. metaData is parsed only to check that it is JSON; if
     * parsing fails, the event is dropped without sending.
     */
    public void tagEvent(String eventName, String metaData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("deviceId", this.deviceId);
        params.put("eventName", eventName);

        try {
            // only valid JSON is sent as metadata
            new JSONObject(metaData);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        params.put("metaData", metaData);
        // The hash must be computed after every other parameter is in place, because it is added
        // last and covers only what the map already holds.
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);

        this.sendRequest("deviceEvent/addEvent", params, null);
    }

    /**
     * A null map sends "{}"; a put that throws JSONException drops the event.
     */
    public void tagEvent(String eventName, Map<String, String> metaData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("deviceId", this.deviceId);
        params.put("eventName", eventName);

        try {
            JSONObject jsonMeta = new JSONObject();
            if (metaData != null) {
                for (Map.Entry<String, String> entry : metaData.entrySet()) {
                    jsonMeta.put(entry.getKey(), entry.getValue());
                }

            }

            params.put("metaData", jsonMeta.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }

        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);

        this.sendRequest("deviceEvent/addEvent", params, null);
    }

    public static ServerApiHelper getInstance() {
        if (instance == null) {
            instance = new ServerApiHelper();
        }

        return instance;
    }

    public void addHelpfulVote(int appFaqId, boolean helpful, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("appFaqId", String.valueOf(appFaqId));
        // The vote is sent as "1" for helpful and "0" otherwise.
        params.put("state", helpful ? "1" : "0");
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);

        this.sendRequest("deviceFaq/addHelpfulVote", params, callback);
    }

    public void checkFaqData(ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("languageCode", this.languageCode);
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);

        this.sendRequest("deviceFaq/checkFaqData", params, callback);
    }

    public void getAppInfo(ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);

        this.sendRequest("deviceApp/getAppInfo", params, callback);
    }

    public void getFaqInfo(ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("deviceId", this.deviceId);
        params.put("languageCode", this.languageCode);
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);
        this.sendRequest("deviceFaq/getFaqDeviceInfo", params, callback);
    }

    public void getNewMessages(long startTimestamp, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("deviceId", this.deviceId);
        // The timestamp travels as a decimal string; like every other field, it is in place before
        // the hash is computed.
        params.put("startTimestamp", String.valueOf(startTimestamp));
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);
        this.sendRequest("deviceChat/getNewMessages", params, callback);
    }

    public void getOldMessages(long timestamp, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("deviceId", this.deviceId);
        params.put("timestamp", String.valueOf(timestamp));
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);
        this.sendRequest("deviceChat/getOldMessages", params, callback);
    }

    /**
     * Sends the given URL unsigned and leaves lastRequestUrl unchanged. On the HttpRequestHelper
     * path, its result also goes through onHttpRequestComplete, so it can change connected.
     */
    public void httpGet(String url, HashMap<String, String> params, ResultCallback callback) {
        if (Utilities.getInstance().isAsyncHttpSupported()) {
            HttpRequestHelper.get(url, false, params, callback, this);
        }
        else {
            getRequestQueue().add(new StringRequest(Request.Method.GET, url, new VideoRevenueCallback(callback), new HttpErrorCallback(callback)));
        }
    }

    public void init(Context context, String bundleId, String hashSecret, String username) {
        // Uses the "privilin.server" system property plus "/api" when it is set, and the built-in
        // host otherwise; a non-empty customServerUrl replaces both.
        this.baseUrl = System.getProperty("privilin.server") != null ? System.getProperty("privilin.server") + "/api" : "https://www.service-desk.example/api";

        if (this.customServerUrl.isEmpty() == false) {
            this.baseUrl = this.customServerUrl;
        }

        this.context = context;

        this.bundleId = bundleId;
        this.deviceId = Privilin.getUDID();
        this.hashSecret = hashSecret;
        this.username = username;
        // Each init resets VIP status to "Non-VIP", so setVipStatus must be called after init.
        this.vipStatus = "Non-VIP";
        this.languageCode = Utilities.getInstance().getLanguageCode();

        // Configures HttpRequestHelper only when it will be used: a timeout of 10, then a retry
        // count of 2 with a timeout of 10.
        if (Utilities.getInstance().isAsyncHttpSupported()) {
            HttpRequestHelper.ensureInitialized();
            HttpRequestHelper.applyTimeout(10);
            HttpRequestHelper.applyRetryAndTimeout(2, 10);
        }

        // Each entry is a substring of a network-level failure message; handleRequestFailure
        // treats these as loss of connection rather than as errors to report.
        knownErrors.add("Unable to resolve host");
        knownErrors.add("Failed to connect to www.service-desk.example");
        knownErrors.add("Connection timed out");
        knownErrors.add("Software caused connection abort");
        knownErrors.add("Connection closed by peer");
        knownErrors.add("Connection reset by peer");
        knownErrors.add("Connection refused");
        knownErrors.add("Network is unreachable");
        knownErrors.add("Cannot retry due to connection time");
        knownErrors.add("No route to host");
        knownErrors.add("com.android.volley.TimeoutError");
        knownErrors.add("SocketTimeoutException");
        knownErrors.add("UnknownHostException");
        knownErrors.add("NoConnectionError");
        knownErrors.add("ConnectTimeoutException");
        knownErrors.add("SSLHandshakeException");
        knownErrors.add("reason phrase: Certificate Error");
        knownErrors.add("java.net.SocketException: Connection reset");
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void linkDevice() {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("deviceId", this.deviceId);
        // Reports whether notifications are enabled as "1" or "0"; no callback is given.
        params.put("isPushEnabled", Utilities.getInstance().areNotificationsEnabled(this.context) ? "1" : "0");
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);
        this.sendRequest("devicePush/linkDevice", params, null);
    }

    /**
     * Gathers device, app and user details into JSON and sends them through updateUser. If package
     * lookup fails, appVersion stays empty. A JSONException stops filling at that point, but the
     * partial object is still sent.
     */
    public void logMetaData(boolean runningLongProcess, ResultCallback callback) {
        String deviceModel = Build.MODEL;
        String os = Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;
        String appVersion = "";
        // "hv" carries this fixed SDK version string.
        String hcVersion = "20.0.3.7";

        try {
            PackageInfo pinfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            appVersion = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        JSONObject info = new JSONObject();
        String totalSpace;
        String freeSpace;

        try {
            info.put("deviceModel", deviceModel);
            info.put("os", os);
            info.put("appVersion", appVersion);
            info.put("hv", hcVersion);
            info.put("name", this.username);
            info.put("vip", this.vipStatus);
            info.put("country", Utilities.getInstance().getCountryName());
            info.put("languageCode", this.languageCode);

            // getStorageSizes returns the free size in slot 0 and the total size in slot 1.
            String[] sizes = Utilities.getInstance().getStorageSizes(runningLongProcess);
            freeSpace = sizes[0];
            totalSpace = sizes[1];

            info.put("freeSpace", freeSpace);
            info.put("totalSpace", totalSpace);
            info.put("debug", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String firebaseId = Privilin.getInstance().getFirebaseToken();

        // firebaseId is added only when the token is non-empty.
        if (firebaseId.equals("") == false) {
            try {
                info.put("firebaseId", firebaseId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        this.updateUser(info.toString(), callback);
    }

    public void openPush() {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("deviceId", this.deviceId);
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);
        this.sendRequest("devicePush/openPush", params, null);
    }

    public void ratingConversation(int rating, long messageTime, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("deviceId", this.deviceId);
        params.put("messageTime", String.valueOf(messageTime));
        params.put("chatSurvey", String.valueOf(rating));
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);
        this.sendRequest("deviceChat/ratingConversation", params, callback);
    }

    public void setCustomServerUrl(String url) {
        this.customServerUrl = url;
    }

    /**
     * The new name and VIP status take effect in the next logMetaData.
     */
    public void setUsername(String newUsername) {
        this.username = newUsername;
    }

    public void setVipStatus(@NonNull String status) {
        this.vipStatus = status;
    }

    /**
     * metaData is sent as one string parameter and is covered by the hash.
     */
    public void updateUser(String metaData, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bundleId", this.bundleId);
        params.put("deviceId", this.deviceId);
        params.put("metaData", metaData);
        String newHash = RequestSigner.sign(params, this.hashSecret);
        params.put("hash", newHash);
        this.sendRequest("user/updateUser", params, callback);
    }
}
