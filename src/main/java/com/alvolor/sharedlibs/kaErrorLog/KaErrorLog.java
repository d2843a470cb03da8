/*
 * Collects error reports as string maps, keeps them in storage, and posts them to a server,
 * retrying until the server accepts them. The logError and logExceptionStack builders make a map
 * with "error" and "description" keys and pass it to queueLog. queueLog loads the stored lists on
 * first use, drops repeats, adds the entry to the queue, saves, and posts every queued entry that
 * is not already being sent. Each response comes back through onHttpRequestComplete: an accepted
 * entry moves from the queue to the cache, and any other result schedules a ResendLogTask.
 * setContext and setSerializer must be called before logging, or loadLogs fails and entries are
 * dropped.
 */
package com.alvolor.sharedlibs.kaErrorLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Process;

import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.sharedlibs.utils.ObjectSerializer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class KaErrorLog implements KaHttpRequestLoopJ.KaHttpRequestStringResponseHandler
{
    public static final String TAG = "KaErrorLog";
    
    /**
     * Delay in milliseconds before a failed post is retried; both failure branches of
     * onHttpRequestComplete use it.
     */
    public static final long REQUEST_TIMEOUT = 10000L;
    
    /**
     * Passed unchanged as the request target of every post in sendLog.
     */
    public static final String ERROR_LINK = "QkRBQ0I0Q0E2NDIyRjREMEFEMzNGOTQwMTA4NEREQkYyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\n" +
            "                                                                               NjI5ODM3NUM0QzY2N0Q2OUY3RjAzODQyRjAwOThFNzY3RUIyOTc1MEZDQkNBMzVBNzYxRUUxNjQy\n" +
            "                                                                               RTIxMjY0NEI1RkNFN0VEQkFDNTc3MzcwRUFDQkUzQTkxNUM5RENEQURDOEY3Mg==";
    /**
     * Storage file for cachedLogs, the entries the server has accepted; clearCache deletes it.
     */
    public static final String FILENAME = "kaErrorCached.sav";
    /**
     * Storage file for queuedLogs, the entries still waiting to be accepted.
     */
    public static final String QUEUED_FILENAME = "kaErrorQueued.sav";

    public boolean isDebug = false;

    /**
     * Set only after both files were read, so later calls to loadLogs return at once without
     * reading storage again.
     */
    protected boolean didLoadLogs = false;

    /**
     * True while a background save thread runs; SaveCompleteTask clears it.
     */
    protected boolean isSaving = false;
    /**
     * Records a save requested while one was running, so SaveCompleteTask starts one more save
     * with the newest lists.
     */
    protected boolean isSavingQueued = false;

    public static KaErrorLog sharedInstance = null;

    public String appVersion = null;
    public String appPackageName = null;
    public ObjectSerializer serializer = null;

    public Context context = null;

    protected Handler httpRequestHandler = null;

    protected Handler saveHandler = null;

    /**
     * Entries the server accepted; queueLog checks this list and skips an equal entry.
     */
    protected ArrayList<HashMap<String, String>> cachedLogs = new ArrayList<>();

    /**
     * Entries not yet accepted; each one is posted again until the server accepts it.
     */
    protected ArrayList<HashMap<String, String>> queuedLogs = new ArrayList<>();

    /**
     * Entries with a post in flight; sendQueuedLogs skips these so one entry is not posted twice
     * at the same time.
     */
    protected ArrayList<HashMap<String, String>> sendingLogs = new ArrayList<>();

    /**
     * Prints the full trace, splits it on newline-tab (the separator before each frame line), and
     * rejoins the distinct pieces in first-seen order; frames a, b, a come out as a, b. A "Caused
     * by" line follows a plain newline, so it stays joined to the piece before it.
     */
    public static String generateExceptionStackTraceString(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        e.printStackTrace(printWriter);
        String stackTrace = stringWriter.toString();

        // Remove duplications.
        String[] lines = stackTrace.split("\n\t");
        // LinkedHashSet keeps the first occurrence of each piece in its original order and drops
        // later equal ones.
        Set<String> lineSet = new LinkedHashSet<String>(Arrays.asList(lines));

        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirst = true;

        // The separator goes only between pieces, so the result has no leading separator.
        for (String currentLine : lineSet) {
            if (isFirst) {
                isFirst = false;
            } else {
                stringBuilder.append("\n\t");
            }

            stringBuilder.append(currentLine);
        }

        stackTrace = stringBuilder.toString();

        return stackTrace;
    }

    /**
     * Creates the instance on the first call and returns the same one after that; it has no
     * context or serializer until setContext and setSerializer are called.
     */
    public static KaErrorLog getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new KaErrorLog();
        }

        return sharedInstance;
    }

    /**
     * Returns false when the context or serializer is missing and leaves didLoadLogs unset, so a
     * later call tries again.
     */
    public final boolean loadLogs() {
        if (didLoadLogs) {
            return true;
        }

        if (context == null) {
            Log.e(TAG, "Unable to setContext error log data; context not set.");
            return false;
        }

        if (serializer == null) {
            Log.e(TAG, "Unable to setContext error log data; serializer not set.");
            return false;
        }

        Object object = serializer.deserialize(context, FILENAME);

        // A stored list replaces the in-memory list only if it is non-empty and its first element
        // is a HashMap; otherwise the current list is kept.
        if (object != null && object instanceof ArrayList<?>) {
            ArrayList arrayList = (ArrayList)object;
            if (arrayList.size() > 0 && arrayList.get(0) instanceof HashMap<?, ?>) {
                cachedLogs = (ArrayList<HashMap<String, String>>)arrayList;
            }
        }

        object = serializer.deserialize(context, QUEUED_FILENAME);

        if (object != null && object instanceof ArrayList<?>) {
            ArrayList arrayList = (ArrayList)object;
            if (arrayList.size() > 0 && arrayList.get(0) instanceof HashMap<?, ?>) {
                queuedLogs = (ArrayList<HashMap<String, String>>)arrayList;
            }
        }

        didLoadLogs = true;

        return true;
    }

    /**
     * Maps are compared by content, so an entry equal to one already accepted or queued is
     * dropped, and so is an entry with no "error" value.
     */
    public final void queueLog(HashMap<String, String> dictEntry) {
        if (!loadLogs()) {
            Log.e(TAG, "Unable to log error; failed to setContext logs from storage.");
            return;
        }

        if (cachedLogs.contains(dictEntry) || queuedLogs.contains(dictEntry)) {
            Log.d(TAG, "This error has already been logged.");
            return;
        }

        if (dictEntry.get("error") == null) {
            Log.e(TAG, "Invalid error name (null).");
            return;
        }

        // The save starts before the send, so the queued entry is written to storage while its
        // post is in flight.
        queuedLogs.add(dictEntry);
        saveLogsAsync();
        sendQueuedLogs();
    }

    /**
     * Writes both lists on a new background thread, with at most one such thread running at a
     * time; a call made during a save only sets isSavingQueued.
     */
    public final void saveLogsAsync() {
        // Ensure that it saves at least once after calling.
        if (isSaving) {
            isSavingQueued = true;
            return;
        }

        isSaving = true;

        // The copies are taken on the calling thread, so the background thread never reads lists
        // that later calls change.
        final ArrayList<HashMap<String, String>> cachedCopy = new ArrayList<>(cachedLogs);
        final ArrayList<HashMap<String, String>> queuedCopy = new ArrayList<>(queuedLogs);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Run at background priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                if (context == null) {
                    Log.e(TAG, "Unable to save error log data; context not set.");
                    return;
                }

                serializer.serialize(context, QUEUED_FILENAME, queuedCopy);
                serializer.serialize(context, FILENAME, cachedCopy);

                // Posted to the save handler, so the saving flags are reset on that handler's
                // thread and not on the background thread.
                getSaveHandler().post(new SaveCompleteTask(KaErrorLog.this));
            }
        });

        thread.start();
    }

    /**
     * Queued entries stay and will still be sent; once the cache is empty, an error that was
     * already sent can be logged again.
     */
    public void clearCache() {
        cachedLogs.clear();

        if (context != null) {
            context.deleteFile(FILENAME);
        }
    }

    /**
     * Builds the request body from the entry: appName from appPackageName, errorDescription from
     * "error", and additionalInfo from "description", which is sent as the text "null" when
     * missing or empty. The entry itself is the request tag, so onHttpRequestComplete gets back
     * the same map.
     */
    public final void sendLog(HashMap<String, String> dictEntry) {
        String dictEntryError = dictEntry.get("error");
        String dictEntryDescription = dictEntry.get("description");

        if (dictEntryError == null) {
            Log.e(TAG, "Invalid error name (null).");
            return;
        }

        if (dictEntryDescription == null || dictEntryDescription.isEmpty()) {
            dictEntryDescription = "null";
        }

        HashMap<String, String> dictRequest = new HashMap<>();

        dictRequest.put("appName", appPackageName);
        dictRequest.put("errorDescription", dictEntryError);
        dictRequest.put("additionalInfo", dictEntryDescription);

        // Marked as in flight before posting, so sendQueuedLogs will not post it again until a
        // response arrives.
        sendingLogs.add(dictEntry);

        KaHttpRequestLoopJ.post(ERROR_LINK,
                true,
                dictRequest,
                dictEntry,
                this);
    }

    /**
     * Created once; it is bound to the main looper when a context exists, and otherwise to the
     * calling thread's looper, which that thread must have.
     */
    public Handler getHttpRequestHandler() {
        if (httpRequestHandler == null) {
            if (context == null) {
                httpRequestHandler = new Handler();
            } else {
                httpRequestHandler = new Handler(context.getMainLooper());
            }
        }

        return httpRequestHandler;
    }

    /**
     * Built the same way as getHttpRequestHandler; it runs SaveCompleteTask.
     */
    public Handler getSaveHandler() {
        if (saveHandler == null) {
            if (context == null) {
                saveHandler = new Handler();
            } else {
                saveHandler = new Handler(context.getMainLooper());
            }
        }

        return saveHandler;
    }

    /**
     * The device id line is added only when additionalData is non-empty. For version 1.2 and data
     * "x" this gives "app version: 1.2\nudid: id\nx"; with empty data it gives just "app version:
     * 1.2".
     */
    public void logError(String errorDescription, String additionalData) {
        String appVersionAdditionalData = "app version: " + appVersion;
        String udidAdditionalData = "udid: " + EagerPlayerSettings.getUniqueDeviceIdentifier();
        String baseData = appVersionAdditionalData;

        if (!additionalData.equals("")) {
            baseData += "\n";

            baseData += udidAdditionalData + "\n";
        }

        HashMap<String, String> dictEntry = new HashMap<>();

        dictEntry.put("error", errorDescription);
        dictEntry.put("description", baseData + additionalData);

        queueLog(dictEntry);
    }

    /**
     * Unlike the other builders, this one always adds the id line and accepts null additionalData.
     * The description is the version line, then additionalData if present, then the id line, then
     * the deduplicated trace.
     */
    public void logExceptionStack(String errorDescription, String additionalData, Exception exception) {
        String appVersionAdditionalData = "app version: " + appVersion;
        String udidAdditionalData = "udid: " + EagerPlayerSettings.getUniqueDeviceIdentifier();
        String baseData = appVersionAdditionalData;

        if (additionalData != null && !additionalData.equals("")) {
            baseData += "\n";

            baseData += String.format("%s\n%s\n", additionalData, udidAdditionalData);
        } else {
            baseData += "\n";

            baseData += String.format("%s\n", udidAdditionalData);
        }

        HashMap<String, String> dictEntry = new HashMap<>();

        dictEntry.put("error", errorDescription);
        dictEntry.put("description", baseData + generateExceptionStackTraceString(exception));

        queueLog(dictEntry);
    }

    /**
     * The newline, additionalData and id line are added only when additionalData is non-empty;
     * otherwise the trace is appended directly after the version text.
     */
    public void logExceptionStack(String errorDescription, String additionalData, Throwable throwable) {
        String appVersionAdditionalData = "app version: " + appVersion;
        String udidAdditionalData = "udid: " + EagerPlayerSettings.getUniqueDeviceIdentifier();
        String baseData = appVersionAdditionalData;

        if (!additionalData.equals("")) {
            baseData += "\n"; // A new line.

            baseData += String.format("%s\n%s\n", additionalData, udidAdditionalData);
        }

        HashMap<String, String> dictEntry = new HashMap<>();

        dictEntry.put("error", errorDescription);
        dictEntry.put("description", baseData + generateExceptionStackTraceString(throwable));

        queueLog(dictEntry);
    }

    /**
     * The description is the version line, the id line when additionalData is non-empty, then
     * additionalData, a newline, and objectStringify of the object.
     */
    public void logErrorWithObject(String errorDescription, String additionalData, KaErrorLogObject object) {
        String appVersionAdditionalData = "app version: " + appVersion;
        String udidAdditionalData = "udid: " + EagerPlayerSettings.getUniqueDeviceIdentifier();
        String baseData = appVersionAdditionalData;

        if (!additionalData.equals("")) {
            baseData += "\n";

            baseData += String.format("%s\n", udidAdditionalData);
        }

        HashMap<String, String> dictEntry = new HashMap<>();

        dictEntry.put("error", errorDescription);
        dictEntry.put("description", baseData + additionalData + "\n" + object.objectStringify());

        queueLog(dictEntry);
    }

    /**
     * Called once for each post from sendLog, with tag holding the posted map. Only statusCode and
     * the server's error code decide the result. Every failure removes the entry from sendingLogs
     * but keeps it queued, and schedules another post with no retry limit.
     */
    @Override
    public void onHttpRequestComplete(boolean isSuccess,
                                      int statusCode,
                                      String result,
                                      Object tag) {

        if (statusCode != HttpURLConnection.HTTP_OK) {
            // Failed
            HashMap<String, String> dictEntry = (HashMap<String, String>)tag;

            // Because the entry leaves sendingLogs before the delay, a sendQueuedLogs call in the
            // meantime can post it as well.
            sendingLogs.remove(dictEntry);

            Log.w(TAG, String.format("Request failed. Request error: %d.", statusCode));

            // Try to send the request again.
            ResendLogTask task = new ResendLogTask(this, dictEntry);

            getHttpRequestHandler().postDelayed(task, REQUEST_TIMEOUT);
        } else {
            HashMap<String, String> dictEntry = (HashMap<String, String>)tag;

            sendingLogs.remove(dictEntry);

            KaServerUtils.KaPlatformErrorCode gameErrorCode = KaServerUtils.getErrorCode(result);

            if (gameErrorCode == KaServerUtils.KaPlatformErrorCode.NoError) {
                // Moving the entry into cachedLogs makes queueLog treat the same error as already
                // logged from now on.
                queuedLogs.remove(dictEntry);
                cachedLogs.add(dictEntry);

                saveLogsAsync();

                Log.d(TAG, getClass().getName() + ": Error sent to server." +
                        String.format("\nReason: %s", dictEntry.get("error")) +
                        String.format("\nDescription: %s", dictEntry.get("description")));
            } else {
                Log.w(TAG, String.format("Error log sending failed. Server error: %s.", result));

                // Try to send the request again.
                ResendLogTask task = new ResendLogTask(this, dictEntry);

                getHttpRequestHandler().postDelayed(task, REQUEST_TIMEOUT);
            }
        }
    }

    /**
     * Loads the stored lists first, then posts each queued entry that no in-flight map equals;
     * each sendLog call adds to sendingLogs.
     */
    public void sendQueuedLogs() {
        if (!loadLogs()) {
            Log.e(TAG, "Unable to send queued logs; failed to setContext logs from storage.");
            return;
        }

        for (int i = 0; i < queuedLogs.size(); ++i) {
            HashMap<String, String> currentMap = queuedLogs.get(i);

            boolean contains = false;
            for (int j = 0; j < sendingLogs.size(); ++j) {
                if (sendingLogs.get(j).equals(currentMap)) {
                    contains = true;
                    break;
                }
            }

            if (!contains) {
                sendLog(currentMap);
            }
        }
    }

    /**
     * A value set here before setContext is kept, because setContext fills in only names that are
     * still null.
     */
    public void setAppPackageName(String value) {
        appPackageName = value;
    }

    public void setAppVersionName(String value) {
        appVersion = value;
    }

    /**
     * Fills a missing appPackageName with the package name plus version code (e.g. "com.x 12") and
     * a missing appVersion with the version name plus version code (e.g. "1.2 12"). Both become
     * empty strings if the package lookup fails.
     */
    public void setContext(Context value) {
        context = value;

        if (appPackageName == null || appVersion == null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Fall back to empty values below.
            }

            if (appPackageName == null) {
                appPackageName = packageInfo != null ?
                        packageInfo.packageName + " " + packageInfo.versionCode : "";
            }

            if (appVersion == null) {
                appVersion = packageInfo != null ? packageInfo.versionName + " " + packageInfo.versionCode : "";
            }
        }

        // On the first run it only stores appVersion in preferences. When the version differs from
        // the stored one, it stores the new version and clears cachedLogs, so errors already sent
        // can be reported again for the new version.
        boolean clearCache = false;

        if (this.context == null) {
            Log.e(TAG, "Unable to check version; context not set.");

            clearCache = true;
        } else {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.alvolor.pref", Context.MODE_PRIVATE);
            String currentVersion = sharedPreferences.getString("kaErrorVersion", "");
            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();

            if (currentVersion == null || currentVersion.equals("")) {
                sharedPreferencesEditor.putString("kaErrorVersion", appVersion);
                sharedPreferencesEditor.apply();
            } else if (!appVersion.equals(currentVersion)) {
                clearCache = true;

                sharedPreferencesEditor.putString("kaErrorVersion", appVersion);
                sharedPreferencesEditor.apply();
            }
        }

        if (clearCache) {
            clearCache();
        }
    }

    /**
     * loadLogs and saveLogsAsync use this serializer for both files.
     */
    public void setSerializer(ObjectSerializer serializer) {
        this.serializer = serializer;
    }
}
