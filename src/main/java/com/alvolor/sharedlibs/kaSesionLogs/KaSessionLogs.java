/*
 * Buffers analytics log lines, posts them to a fixed URL one at a time, and keeps unsent ones in
 * memory and in a serialized file so they survive restarts. Callers run startSession first;
 * logEventAsync formats an event string and hands it to sendLog, which hashes the fields and
 * either posts them or caches them through cacheLocally. Each cached entry is stamped with a
 * persisted counter, and sendNextCachedRequest resends the lowest stamp. A reply that
 * handleServerResponse reads as a success removes the entry by hash and triggers the next send.
 * Every change to the cache writes a snapshot with saveToDisk, which runs one write at a time on a
 * worker thread and relies on SaveFlagResetter to clear its busy flag.
 */
package com.alvolor.sharedlibs.kaSesionLogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.KaObjectSerializer;
import com.alvolor.sharedlibs.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class KaSessionLogs {
    public boolean debugLogEnabled;

    protected boolean isSaving;
    /**
     * Latest snapshot handed to saveToDisk while a write was running; it replaces any earlier
     * waiting snapshot and is written once the running write finishes.
     */
    private HashMap<String, HashMap<String, String>> queuedLogs;
    /**
     * Requests not yet confirmed by the server, keyed by their hash field, so a second request
     * with the same hash is stored once. It is a concurrent map because the background load merges
     * into it while callers may add or remove entries.
     */
    protected ConcurrentHashMap<String, HashMap<String, String>> cachedRequests;

    /**
     * Upper bound on posts in flight. pendingRequests goes up before each post and down when its
     * response or failure arrives, so with a cap of 1 a second log is cached instead of posted
     * while one is outstanding.
     */
    public int sendingCap;
    public int pendingRequests;

    /**
     * Created lazily when the first write finishes, bound to the main looper so the flag reset and
     * the queued save run on the main thread.
     */
    public Handler handler;

    public final SharedPreferences preferences;
    /**
     * Next stamp given out by cacheLocally; it grows by one per cached entry and is persisted, so
     * stamps keep growing across restarts and resends stay oldest first.
     */
    public int saveCounter;
    public final Context context;

    protected String appName;
    protected String uid;
    protected String version;
    protected String flight;

    public static KaSessionLogs sharedInstance;

    /**
     * Last event number handed out by logEventAsync; startSession restores it and every increment
     * is persisted.
     */
    public long logId = 0;

    public static String TAG = "KaSessionLogs";
    /**
     * Used as the URL for every post this class makes.
     */
    public static String LOG_URL = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQwMDJDNThERTEzQzI4ODFFMEM1NTFEOUUz\nMzY2QTE3NkJGRjgzQ0NGRjE5RDFGMzUxQjIzMkQxNkRFNzg3M0FBMDVCQjk3MUI4MDAzNEQ3QjIw\nRjU1RDVFOTQyREEzMDY=\n";

    public static String FILENAME = "kaSessionLogsv2" + ".sav";

    /**
     * Lazily creates one instance; the Context from the first call is kept, and contexts passed on
     * later calls are ignored.
     */
    public static KaSessionLogs getSharedInstance(Context context) {
        if (sharedInstance == null)
            sharedInstance = new KaSessionLogs(context);

        return sharedInstance;
    }
    public KaSessionLogs(Context context) {
        debugLogEnabled = false;

        sendingCap = 1;
        pendingRequests = 0;

        handler = null;

        this.context = context;

        saveCounter = 0;

        cachedRequests = new ConcurrentHashMap<>();

        // Load previously saved requests in the background
        KaHandlerThread.getDefaultThread().doRunnable(new Runnable() {
            @Override
            public void run() {
                // Entries cached since construction are kept; saved entries are merged in.
                @SuppressWarnings("unchecked")
                HashMap<String, HashMap<String, String>> data =
                        (HashMap<String, HashMap<String, String>>) KaObjectSerializer.getSharedInstance().deserialize(context, FILENAME);
                // When deserialize returns null, nothing is merged.
                if (data != null) {
                    for (String key : data.keySet()) {
                        // Merged entries keep their stored saveCtr stamps, so
                        // sendNextCachedRequest orders them among newer entries.
                        cachedRequests.putIfAbsent(key, data.get(key));
                    }

                    if (debugLogEnabled) {
                        Log.v(TAG, "Done kaSessionLogs.");
                    }
                }
            }
        });


        preferences = context.getSharedPreferences("com.alvolor.sessionlogsdefault", Context.MODE_PRIVATE);

        debugLogEnabled = false;

        // The stamp counter is read from preferences and, when that gives 0, from UserDefaults; a
        // counter that really is 0 also takes this fallback.
        saveCounter = preferences.getInt("SessionLogSaveCtr", 0);
        if (saveCounter == 0)
            saveCounter = UserDefaults.getInt("SessionLogSaveCtr");
    }

    /**
     * Only one write runs at a time, and a call made while isSaving is set is kept and written
     * once the running write ends; only the latest such call is kept.
     * SaveFlagResetter clears the flag on the main thread after the file is written.
     */
    public final synchronized void saveToDisk(final HashMap<String, HashMap<String, String>> allLogs) {
        if (isSaving == false) {
            isSaving = true;
            queuedLogs = null;
            Thread worker = new Thread(
                    new Runnable() {
                        public void run() {
                            // The worker writes a clone of the snapshot it was given, and every
                            // caller passes a fresh copy of cachedRequests, so later changes to
                            // the live cache do not reach this write.
                            KaObjectSerializer.getSharedInstance().serialize(context, FILENAME, allLogs.clone());

                            Runnable saved = new SaveFlagResetter(KaSessionLogs.this);
                            if (handler == null) {
                                handler = new Handler(context.getMainLooper());
                            }
                            // The reset and the queued-save check are posted to the same
                            // main-thread handler in this order, so isSaving is already false when
                            // a queued snapshot comes back to saveToDisk, and it starts a new
                            // write instead of being queued again.
                            handler.post(saved);
                            handler.post(new Runnable() {
                                public void run() {
                                    HashMap<String, HashMap<String, String>> next;
                                    synchronized (KaSessionLogs.this) {
                                        // Taking queuedLogs under the instance lock pairs with
                                        // saveToDisk's own lock, so a snapshot queued at the same
                                        // moment is either picked up here or starts its own write.
                                        next = queuedLogs;
                                        queuedLogs = null;
                                    }
                                    if (next != null) {
                                        saveToDisk(next);
                                    }
                                }
                            });
                        }
                    });

            worker.start();
        } else {
            // Overwrites any snapshot already waiting; only the newest matters, because each one
            // is a full copy of the cache.
            queuedLogs = allLogs;
            if (debugLogEnabled) {
                Log.v(TAG, "A saved file is queued..");
            }
        }
    }

    /**
     * Stamps params with the current counter, stores it under its hash and writes a snapshot; the
     * added saveCtr entry changes params in place. An entry whose hash is already cached is left
     * alone, with no new stamp and no write.
     */
    public final void cacheLocally(HashMap<String, String> params) {
        String hash = params.get("hash");

        if (cachedRequests.get(hash) == null) {
            params.put("saveCtr", saveCounter + "");
            cachedRequests.put(hash, params);

            saveCounter++;
            // apply stores the preference asynchronously, but the counter in memory has already
            // moved on, so the next stamp differs even before the write lands.
            preferences.edit().putInt("SessionLogSaveCtr", saveCounter).apply();

            saveToDisk(new HashMap<>(cachedRequests));
        }
    }

    /**
     * Returns true only when appName, uid and version are all non-null and non-empty. flight is
     * not checked, so it can be null in the requests built afterwards.
     */
    public final boolean isConfigured() {
        String detailsError = "Operation not completed! Configure KaSessionLogs first.";

        if (this.appName == null || this.appName.isEmpty()) {
            if (debugLogEnabled)
                Log.v(TAG, detailsError);

            return false;
        }

        if (this.uid == null || this.uid.isEmpty()) {
            if (debugLogEnabled)
                Log.v(TAG, detailsError);
            return false;
        }

        if (this.version == null || this.version.isEmpty()) {
            if (debugLogEnabled)
                Log.v(TAG, detailsError);
            return false;
        }

        return true;
    }

    /**
     * Resends the cached entry with the lowest saveCtr when a sending slot is free. The entry
     * stays in the cache while it is in flight, so a failed resend finds its hash still cached and
     * cacheLocally adds nothing; only a success removes it. Any exception, such as a saveCtr that
     * is not a number, is swallowed and nothing is sent.
     */
    public final void sendNextCachedRequest() {
        try {

            ArrayList<String> keysNotSaved = new ArrayList<>();
            ArrayList<String> allKeys = new ArrayList<>(cachedRequests.keySet());

            // With sendingCap at 1, this passes only when pendingRequests is 0.
            if (sendingCap - pendingRequests >= 1) {
                if (cachedRequests.size() == 0)
                    return;

                int earliestSaveCtr = -1;
                String cacheKeyToSend = null;

                Iterator<String> cachedRequestKeyIt = cachedRequests.keySet().iterator();
                while (cachedRequestKeyIt.hasNext()) {
                    String key = cachedRequestKeyIt.next();

                    HashMap<String, String> values = cachedRequests.get(key);
                    // Example: stamps 3, 1 and 7 select the entry stamped 1; an entry with no
                    // stamp is taken at once and ends the scan.
                    if (values != null && values.get("saveCtr") != null) {
                        int savedCtr = Integer.parseInt(values.get("saveCtr"));
                        if (earliestSaveCtr == -1 || earliestSaveCtr > savedCtr) {
                            earliestSaveCtr = savedCtr;
                            cacheKeyToSend = key;
                        }
                    } else {
                        cacheKeyToSend = key;
                        break;
                    }
                }

                // Falls back to the first key of the earlier snapshot when the scan found nothing,
                // as when the map emptied after allKeys was taken; the null check below then ends
                // the call.
                if (cacheKeyToSend == null && !allKeys.isEmpty())
                    cacheKeyToSend = allKeys.get(0);

                HashMap<String, String> cachedRequest = cachedRequests.get(cacheKeyToSend);

                if (cachedRequest == null) {
                    return;
                }
                keysNotSaved.add(cacheKeyToSend);

                String appName = cachedRequest.get("appName");
                String uid = cachedRequest.get("uid");
                String version = cachedRequest.get("version");
                String hash = cachedRequest.get("hash");
                String log = cachedRequest.get("log");
                String flight = cachedRequest.get("flight");

                // Only the six request fields are copied, so the saveCtr stamp is not posted.
                final HashMap<String, String> params = new HashMap<String, String>();
                params.put("appName", appName);
                params.put("uid", uid);
                params.put("version", version);
                params.put("hash", hash);
                params.put("log", log);
                params.put("flight", flight);

                // Counted before the post so that a later sendLog sees the slot as taken; the
                // failure branch below or handleServerResponse gives it back.
                pendingRequests++;

                KaHttpRequestLoopJ.post(LOG_URL, true, params,
                        new KaHttpRequestLoopJ.KaHttpRequestStringResponseHandler() {

                            @Override
                            public void onHttpRequestComplete(boolean completed, int http_status, String response, Object context) {
                                if (completed && http_status == 200) {
                                    KaSessionLogs.handleServerResponse(KaSessionLogs.this, response, params);
                                } else {
                                    pendingRequests--;
                                    if (debugLogEnabled) {
                                        Log.v(TAG, "Failed to log server, caching data to local disk.");
                                    }

                                    cacheLocally(params);
                                }
                            }
                        });
            }

        } catch (Exception ignored) {}
    }

    /**
     * Takes the raw response of a finished HTTP 200 post. A reply that getErrorCode reads as
     * NoError, meaning it contains both status and ok, removes the entry by hash, saves a new
     * snapshot and chains the next cached send, so the cache drains one entry per successful
     * reply.
     */
    public static void handleServerResponse(KaSessionLogs kaSessionLogs,
                                            String response,
                                            HashMap params) {
        // The slot is released before either branch runs, on success and error alike.
        kaSessionLogs.pendingRequests--;
        KaServerUtils.KaPlatformErrorCode code = KaServerUtils.getErrorCode(response);
        if (code == KaServerUtils.KaPlatformErrorCode.NoError) {
            if (kaSessionLogs.debugLogEnabled) {
                Log.v(TAG, "Successfully logged to server.");
            }

            String hash = (String) params.get("hash");
            kaSessionLogs.cachedRequests.remove(hash);

            kaSessionLogs.saveToDisk(new HashMap<>(kaSessionLogs.cachedRequests));

            kaSessionLogs.sendNextCachedRequest();
        } else {
            if (kaSessionLogs.debugLogEnabled) {
                Log.v(TAG, "Failed to log server, caching data to local disk.");

                kaSessionLogs.cacheLocally(params);
            }
        }
    }

    public final void sendLog(String log) {
        if (isConfigured() == true) {
            if (debugLogEnabled) {
                Log.v(TAG, "Log data: " + log);
            }

            //Sanitize log
            log = log.replaceAll(" ", "");

            // The hash is md5 over md5(uid), appName, flight, log, uid and version, joined in that
            // order with no separator, and a null flight joins as the text null. Reordering these
            // changes every hash, and equal fields give an equal hash, which cacheLocally treats
            // as a duplicate.
            String cipherSaveFileKey = KaServerUtils.md5(uid);

            ArrayList<String> params = new ArrayList<>();
            params.add(cipherSaveFileKey);
            params.add(appName);
            params.add(flight);
            params.add(log);
            params.add(uid);
            params.add(version);

            String hash = KaServerUtils.md5(params);

            final HashMap<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("appName", appName);
            paramsMap.put("uid", uid);
            paramsMap.put("version", version);
            paramsMap.put("hash", hash);
            paramsMap.put("log", log);
            paramsMap.put("flight", flight);
            // While older entries are cached, the new log is not posted directly: the oldest
            // cached entry is sent, and this one is cached behind it with a higher stamp, which
            // keeps the send order.
            if (cachedRequests.size() > 0) {
                sendNextCachedRequest();
                cacheLocally(paramsMap);
            } else if (pendingRequests < sendingCap) {
                pendingRequests++;
                KaHttpRequestLoopJ.post(LOG_URL, true, paramsMap,
                        new KaHttpRequestLoopJ.KaHttpRequestStringResponseHandler() {

                            @Override
                            public void onHttpRequestComplete(boolean completed, int http_status, String response, Object context) {
                                if (completed && http_status == 200) {
                                    KaSessionLogs.handleServerResponse(KaSessionLogs.this, response, paramsMap);
                                } else {
                                    pendingRequests--;
                                    if (debugLogEnabled) {
                                        Log.v(TAG, "Failed to log server, caching data to local disk.");
                                    }
                                    cacheLocally(paramsMap);
                                }
                            }
                        });
                // The posted request is also cached, so it stays on disk until a successful reply
                // removes it by hash; if the failure branch runs after this, its cacheLocally call
                // finds the hash already present.
                cacheLocally(paramsMap);
            } else {
                cacheLocally(paramsMap);
            }
        }
    }

    /**
     * Must run before any logging, since isConfigured needs appName, uid and version. It restores
     * logId from preferences and falls back to UserDefaults when that reads 0.
     */
    public void startSession(String app, String uid, String version, String flight) {
        this.logId = preferences.getLong("logId", 0);

        if (this.logId == 0)
            this.logId = UserDefaults.getLong("logId");

        this.appName = app;
        this.uid = uid;
        this.version = version;
        this.flight = flight;

        if (debugLogEnabled) {
            Log.v(TAG, "Session started.");
        }
    }

    /**
     * Adds a logid entry to the caller's attributes map, changing it in place. Example: name Level
     * Up, category Game, attributes {score=10} and logId 5 build
     * event_category=game;;;event_name=levelup followed by ;;;score=10 and ;;;logid=5. Attribute
     * keys are lowercased but values are not, the attribute order follows HashMap iteration and is
     * not fixed, and sendLog later strips spaces from the whole string.
     */
    public void logEventAsync(String name, String category, HashMap<String, String> attributes) {
        if (isConfigured() == true) {
            if (debugLogEnabled) {
                Log.v(TAG, "Logging event: " + name);
            }

            //Update log ID
            this.logId++;
            // The counter is advanced and persisted before sending, so an event that fails to go
            // out still uses up its number.
            preferences.edit().putLong("logId", this.logId).apply();

            //Insert log ID into dictionary
            attributes.put("logid", Long.toString(this.logId));

            String eventAttributes = "";
            String eventName = name.replaceAll(" ", "").toLowerCase();
            String eventCategory = category.replaceAll(" ", "").toLowerCase();
            String eventPrefix = String.format("event_category=%s;;;event_name=%s", eventCategory, eventName);
            //Append other attributes
            for (String key : attributes.keySet()) {
                //Convert key to lowercase
                eventAttributes += ";;;" + key.toLowerCase() + "=" + attributes.get(key);
            }

            String eventDetails = eventPrefix + eventAttributes;

            sendLog(eventDetails);
        }
    }

    /**
     * Builds the same event string as the other overload but with no attributes and no logid, and
     * logId is not advanced.
     */
    public void logEventAsync(String name, String category) {
        if (isConfigured() == true) {
            if (debugLogEnabled) {
                Log.v(TAG, "Logging event: " + name);
            }

            String eventName = name.replaceAll(" ", "").toLowerCase();
            String eventCategory = category.replaceAll(" ", "").toLowerCase();
            String eventDetails = String.format("event_category=%s;;;event_name=%s", eventCategory, eventName);

            sendLog(eventDetails);
        }
    }

}
