/*
 * Records uncaught exceptions as text crash reports, keeps them in a queue saved to a private
 * file, and posts them to a server with delayed resends. The constructor installs a process-wide
 * uncaught exception handler. That handler builds a report through logCrash, appends it to the
 * queue and saves the queue before passing the exception on to the previous handler. setContext,
 * setSerializer and the other setters must run before reports get ids, names or can be saved, and
 * setContext also deletes the saved file when the app version code changes. sendQueuedLogs reloads
 * the saved queue and posts each entry, and onHttpRequestComplete either drops an entry on success
 * or schedules a resend on the shared handler.
 */
package com.alvolor.sharedlibs.crashlogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.KaAppseeAndKaErrorLogHelper;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.sharedlibs.utils.ObjectSerializer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class KaCrashLogger implements KaHttpRequestLoopJ.KaHttpRequestStringResponseHandler
{
    /**
     * Holds one crash; every field starts empty or zero so toString prints no null for a field
     * logCrash leaves alone, though logCrash may still copy null from logger fields that were
     * never set, such as deviceId.
     */
    public final class CrashReport {
        public String buildVersion;
        public String date;
        public String uid;
        public String model;
        public String reason;
        public int logId;
        public String stackTrace;
        public String systemName;
        public String systemVersionName;
        public long timeSpent;

        CrashReport() {
            this.buildVersion = "";
            this.date = "";
            this.uid = "";
            this.model = "";
            this.reason = "";
            this.logId = 0;
            this.stackTrace = "";
            this.systemName = "";
            this.systemVersionName = "";
            this.timeSpent = 0;
        }

        @Override
        public final String toString() {
            // Builds one key = value; line per field, starting with logId, with timeSpent printed
            // in base 10; e.g. logId 5 and timeSpent 42 give the lines logId = 5; and timeSpent =
            // 42;. This text is the only entry in each queued map.
            String formattedLog = "";
            formattedLog = formattedLog + String.format("logId = %d;", this.logId);
            formattedLog = formattedLog + String.format("\ndate = %s;", this.date);
            formattedLog = formattedLog + String.format("\nbuildVersion = %s;", this.buildVersion);
            formattedLog = formattedLog + String.format("\nmodel = %s;", this.model);
            formattedLog = formattedLog + String.format("\nsystemName = %s;", this.systemName);
            formattedLog = formattedLog + String.format("\nsystemVersion = %s;", this.systemVersionName);
            formattedLog = formattedLog + String.format("\ntimeSpent = %s;", Long.toString(this.timeSpent, 10));
            formattedLog = formattedLog + String.format("\nuid = %s;", this.uid);
            formattedLog = formattedLog + String.format("\nreason = %s;", this.reason);
            formattedLog = formattedLog + String.format("\nstackTrace = \n%s;", this.stackTrace);
            return formattedLog;
        }
    }

    /**
     * Whichever of getSharedInstance or initialize runs first decides which looper the handler
     * uses; later calls keep the existing instance.
     */
    public static KaCrashLogger instance = null;

    public static KaCrashLogger getSharedInstance() {

        if (instance == null) {

            // With no looper, the constructor prepares and uses the calling thread's looper, so
            // the thread of the first call matters.
            instance = new KaCrashLogger(null);
        }

        return instance;
    }

    public static void initialize(@NonNull final Looper looper) {

        if (instance == null) {

            instance = new KaCrashLogger(looper);

        }
    }

    public interface KaCrashLoggerListener {
        void appHasCrashed();
    }

    public Context context = null;
    public String appPackageName = null;
    public String appVersionName = null;
    public String deviceId = null;
    /**
     * Negative until setContext loads the stored counter, so crashes logged before then get logId
     * 0 and do not advance the counter.
     */
    public int nextLogId = -10;
    public ObjectSerializer serializer = null;
    public KaCrashLoggerListener listener = null;

    @NonNull
    public final Handler handler;
    public final int maxRetryCount = 5;
    /**
     * Counts resends for all logs together; once it reaches maxRetryCount, sendLogAfterDelay
     * schedules nothing more, and nothing in this class lowers it.
     */
    public int retryCount = 0;
    public Thread.UncaughtExceptionHandler defaultExceptionHandler = null;
    public String deviceModel = null;
    public SharedPreferences preferences = null;
    /**
     * Pending reports, each a map with a single crashLog entry; sendQueuedLogs may replace this
     * list with the one read from file.
     */
    public ArrayList<HashMap<String, String>> logQueue = new ArrayList<HashMap<String, String>>();
    public long startTime = 0;
    public String systemVersion = null;
    public HashMap<String, String> latestLog = null;
    public int crashCount = 0;
    /**
     * With a limit of 1, only the first uncaught exception is logged and forwarded to the previous
     * handler; later ones only notify the listener.
     */
    public final int maxCrashCount = 1;

    /**
     * Retries are posted to a handler on the given looper, or on the current thread's looper
     * (prepared if missing) when no looper is given.
     */
    public KaCrashLogger(@Nullable final Looper looper){
        if (looper != null) {
            this.handler = new Handler(looper);
        } else {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            this.handler = new Handler();
        }

        logQueue = new ArrayList<>();
        startTime = new Date().getTime();
        systemVersion = Integer.toString(Build.VERSION.SDK_INT, 10);
        String model = Build.MODEL;
        if (!model.startsWith(Build.MANUFACTURER)) {
            model = Build.MANUFACTURER + " " + model;
        }
        deviceModel = model;
        // The previous handler is kept so that each handled crash is still passed on to it after
        // logging.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public final void uncaughtException(Thread thread, Throwable ex) {
                // The listener runs before the crash count check, so it is told about every
                // uncaught exception.
                if (KaCrashLogger.this.listener != null) {
                    KaCrashLogger.this.listener.appHasCrashed();
                }
                if (crashCount < maxCrashCount) {
                    crashCount++;
                    // Logging goes through the shared instance and runs on the crashing thread, so
                    // the report is written to file before the previous handler gets the
                    // exception.
                    KaCrashLogger.getSharedInstance().logCrash(ex);
                    defaultExceptionHandler.uncaughtException(thread, ex);
                }
            }
        });
    }

    public final void saveQueuedLogs() {

        if (context == null) {

            com.alvolor.sharedlibs.utils.Log.e("KaCrashLogger", "Unable to save crash log data; context not set.");
            return;

        } else if (serializer == null) {

            com.alvolor.sharedlibs.utils.Log.e("KaCrashLogger", "Unable to save crash log data; serializer not set.");
            return;

        }

        // The whole queue is rewritten on each call, so the file matches the list as it stands at
        // that moment.
        serializer.serialize(context, "kaCrashLogQueued.sav", logQueue);
    }

    public HashMap<String, String> getLatestLog() {

        return latestLog;

    }

    public void logCrash(Throwable ex) {

        CrashReport crashReport = new CrashReport();
        crashReport.buildVersion = appVersionName;
        // The zone offset is included, and Locale.US keeps digits and format the same whatever the
        // device locale is.
        crashReport.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date());
        crashReport.uid = deviceId;
        crashReport.model = deviceModel;
        crashReport.reason = ex.toString();

        int logId = 0;

        // With a stored counter of 4, this crash gets logId 5 and 5 is stored. commit() writes
        // synchronously.
        if ((preferences != null) && (nextLogId >= 0)) {

            ++nextLogId;
            preferences.edit().putInt("NEXT_LOG_ID", nextLogId).commit();
            logId = nextLogId;
        }

        crashReport.logId = logId;
        // Repeated trace pieces are collapsed before storing, keeping the report shorter.
        crashReport.stackTrace = generateExceptionStackTraceString(ex);

        crashReport.systemName = "Android";
        crashReport.systemVersionName = this.systemVersion;

        // Whole seconds since this logger was constructed; e.g. 90500 ms gives 90.
        long currentTime = (new Date().getTime() - startTime) / 1000;
        crashReport.timeSpent = currentTime;

        final String logString = crashReport.toString();

        final HashMap<String, String> log = new HashMap<String, String>();
        log.put("crashLog", logString);
        this.latestLog = log;

        logQueue.add(log);
        // Saved at once so the report is on disk before control returns to the uncaught exception
        // handler.
        saveQueuedLogs();
    }

    /**
     * Prints the full trace, splits it at each newline-tab and keeps only the first occurrence of
     * each piece in order, so repeated frames collapse; e.g. a\n\tat X\n\tat Y\n\tat X becomes
     * a\n\tat X\n\tat Y. Pieces that hold other newlines, such as a Caused by line, stay whole.
     */
    public static String generateExceptionStackTraceString(Throwable ex) {

        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);

        String stackTrace = result.toString();

        Set<String> set = new LinkedHashSet<String>(Arrays.asList(stackTrace.split("\n\t")));
        StringBuilder strBuilder = new StringBuilder();
        boolean isFirst = true;

        for (String line : set) {
            if (isFirst) {

                isFirst = false;
            } else {

                strBuilder.append("\n\t");
            }
            strBuilder.append(line);

        }

        stackTrace = strBuilder.toString();

        return stackTrace;
    }

    @Override
    public void onHttpRequestComplete(boolean requestSuccess, int responseCode, String responseText, Object inputData) {

        // inputData is the log map that sendLog passed to the request, so it tells which queue
        // entry this response belongs to.
        final HashMap<String, String> log = (HashMap<String, String>) inputData;

        switch (responseCode) {

            case HttpURLConnection.HTTP_OK:
                // A 200 still counts as a failure unless the response body parses to NoError.
                KaServerUtils.KaPlatformErrorCode error = KaServerUtils.getErrorCode(responseText);
                if (error == KaServerUtils.KaPlatformErrorCode.NoError) {
                    // Success! Remove the log from the queue and move on.

                    com.alvolor.sharedlibs.utils.Log.d("KaCrashLogger", "Crash log submitted.");
                    // ArrayList.remove compares maps by content, so the first entry with the same
                    // crashLog text is dropped, and the shortened queue is then saved.
                    logQueue.remove(log);
                    saveQueuedLogs();
                } else {

                    com.alvolor.sharedlibs.utils.Log.w("KaCrashLogger", String.format("Crash log sending failed. Server error: %s.", responseText));
                    // Resend after 10 seconds, subject to the shared retry limit.
                    sendLogAfterDelay(log, 10000);
                }
                break;

            case HttpURLConnection.HTTP_CREATED:
            case HttpURLConnection.HTTP_ACCEPTED:
            case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
            case HttpURLConnection.HTTP_NO_CONTENT:
            case HttpURLConnection.HTTP_RESET:
            case HttpURLConnection.HTTP_PARTIAL:
                // These codes are reported to the error helper and then fall through into the
                // default branch, so they are also logged as failures and resent.
                KaAppseeAndKaErrorLogHelper.logError("CrashLogger", "response code:"+responseCode);

            default:
                com.alvolor.sharedlibs.utils.Log.e("KaCrashLogger", String.format("Crash log sending failed. Request error: %d.", responseCode));
                sendLogAfterDelay(log, 10000);
        }
    }

    /**
     * The package and version names are read when the log is sent, not when it was recorded, so
     * they reflect the current setters or setContext.
     */
    public void sendLog(HashMap<String, String> log) {

        final String logString = log.get("crashLog");
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("appName", this.appPackageName);
        header.put("crashLog", logString);
        header.put("version", this.appVersionName);

        String endpoint = "QkRBQ0I0Q0E2NDIyRjREMEFEMzNGOTQwMTA4NEREQkYyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\n                                                                               NjI5ODM3NUM0QzY2N0Q2OUY3RjAzODQyRjAwOThFNzY3RUIyOTc1NTFEQzM3MkZCRjQ4Q0ZENkZC\n                                                                               NjJEN0E3OUY1RTQ4RENEQkFDNTc3MzcwRUFDQkUzQTkxNUM5RENEQURDOEY3Mg==";
        // The log map is passed as request input so it comes back to onHttpRequestComplete as
        // inputData.
        KaHttpRequestLoopJ.post(endpoint, true, header, log, this);
    }

    public void sendLogAfterDelay(final HashMap<String, String> log, long delay) {

        // Counted when a resend is scheduled, not when it runs; with a limit of 5, the sixth
        // request to resend is dropped.
        if (retryCount >= maxRetryCount) {

            com.alvolor.sharedlibs.utils.Log.e("KaCrashLogger", "Max retry count");
            return;
        }
        ++retryCount;

        // The resend runs on the handler's looper thread after the given number of milliseconds.
        handler.postDelayed(new Runnable() {

            @Override
            public final void run() {

                KaCrashLogger.this.sendLog(log);
            }
        }, delay);
    }

    public void sendQueuedLogs() {

        // Without a context or serializer the saved file is skipped, but whatever is already in
        // memory is still sent.
        if (context == null) {

            com.alvolor.sharedlibs.utils.Log.e("KaCrashLogger", "Unable to setContext crash log data; context not set.");

        } else if (serializer == null) {

            com.alvolor.sharedlibs.utils.Log.e("KaCrashLogger", "Unable to setContext crash log data; serializer not set.");

        } else {

            Object object = serializer.deserialize(context, "kaCrashLogQueued.sav");
            // The saved list replaces the in-memory queue only when it is non-empty and its first
            // element is a map; an empty or unreadable file leaves the current queue as it is.
            if (object != null && object instanceof ArrayList) {

                ArrayList<HashMap<String, String>> array = (ArrayList<HashMap<String, String>>) object;
                if (array.size() > 0) {

                    if (array.get(0) instanceof HashMap) {

                        logQueue = array;
                        // The newest saved entry becomes the latest log.
                        latestLog = array.get(array.size() - 1);
                    }
                }
            }
        }

        if (logQueue.size() > 0) {

            Log.i("KaCrashLogger", String.format("Sending %d crash logs to the server...", logQueue.size()));

            // Every entry is posted at once; each response later removes or resends its own entry.
            for (HashMap<String, String> log : logQueue) {

                sendLog(log);
            }
        } else {

            Log.i("KaCrashLogger", "No crash logs to send.");
        }
    }

    public void setAppPackageName(String appPackageName) {

        this.appPackageName = appPackageName;
    }

    public void setAppVersionName(String appVersionName) {

        this.appVersionName = appVersionName;
    }

    /**
     * Call setAppPackageName and setAppVersionName before this to keep their values; otherwise
     * they are derived here from the package info. This also loads the log id counter and may
     * delete the saved queue file.
     */
    public void setContext(Context context) {

        this.context = context;

        this.preferences = this.context.getSharedPreferences("com.alvolor.sharedlibs.crashlogger.KaCrashLogger.pref",
                Context.MODE_PRIVATE);
        // The stored counter defaults to 0, so the first crash after a fresh install gets logId 1.
        this.nextLogId = preferences.getInt("NEXT_LOG_ID", 0);

        boolean needDeleteOldLog = false;

        if ((this.appPackageName == null) || (this.appVersionName == null)) {

            PackageInfo pInfo = null;
            try {

                pInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {

                com.alvolor.sharedlibs.utils.Log.e("KaCrashLogger", "Name not found exception on context package", e);
            }

            if (this.appPackageName == null) {

                if (pInfo != null) {

                    // The package name is joined with the version code; e.g. package a.b with
                    // versionCode 12 gives a.b 12. If the lookup fails, an empty string is used.
                    this.appPackageName = pInfo.packageName + " " + pInfo.versionCode;
                } else {

                    this.appPackageName = "";
                }
            }

            if (this.appVersionName == null) {

                if (pInfo != null) {

                    this.appVersionName = pInfo.versionName + " " + pInfo.versionCode;
                } else {

                    this.appVersionName = "";
                }
            }
        }

        // Delete the queued logs when the app version has changed since the last run.
        if (this.context != null) {

            // A stored -1 or any code other than the installed versionCode counts as a change;
            // e.g. stored 12 and installed 13 deletes the file and stores 13. If the lookup fails,
            // the current code stays 0.
            int lastVersionCode = UserDefaults.getInt("com.kooapp.app.versionkey");
            int currentVersionCode = 0;

            try {

                PackageInfo pakage = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
                currentVersionCode = pakage.versionCode;

            } catch (PackageManager.NameNotFoundException e) {

                e.printStackTrace();
            }

            if ((lastVersionCode == -1) || (lastVersionCode != currentVersionCode)) {

                needDeleteOldLog = true;

                UserDefaults.putInt("com.kooapp.app.versionkey", currentVersionCode);
            }
        }

        if (needDeleteOldLog == true) {

            // Only the file is removed; entries already in logQueue stay, and the next
            // saveQueuedLogs writes them back.
            boolean isDeleted = this.context.deleteFile("kaCrashLogQueued.sav");
            com.alvolor.sharedlibs.utils.Log.d("KaCrashLogger", "Old logs deleted : " + Boolean.toString(isDeleted));
        }

    }

    public void setDeviceId(String deviceId) {

        this.deviceId = deviceId;
    }

    public void setKaCrashLoggerListener(KaCrashLoggerListener listener) {

        this.listener = listener;
    }

    public void setSerializer(ObjectSerializer serializer) {

        this.serializer = serializer;
    }
}
