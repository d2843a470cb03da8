/*
 * Static front end of the event-logging client: it holds the one shared log queue, session
 * manager, endpoints and event templates, and routes lifecycle, logging and upload calls to them,
 * mostly by queuing work on the single Phoenix thread. The Builder starts that thread and queues
 * an InitTask. An instance keeps the context, app id and key, and initializeInstance resolves the
 * app id, hands the key to the endpoints and creates the LogQueue. Coming to the foreground
 * (onMultitaskIn) starts a session, reloads logs from disk and restarts posting. Leaving
 * (onMultitaskOut) pauses the session and writes the queue to disk. Once localCollectionDisabled
 * is set, many entry points return early.
 */
package com.miterix;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cynovik.MelraDor;
import com.cynovik.Konsole;
import com.cynovik.KoreHashMap;
import com.cynovik.KoreTimeUnit;
import com.miterix.Debugger.DebugLogListener;
import com.miterix.Schema.Base;
import com.miterix.interfaces.PhoenixErrorListener;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class PhoenixCloud {
    public static final String VERSION = "1.0.61";
    public static PhoenixCloud instance = null;

    public static boolean localCollectionDisabled;
    public static boolean initialized;
    public static PushDeliveryStyle pushStyle;
    public static String appId;
    public static EndPoints endpoints;
    /**
     * Post interval for the LogQueue built in initializeInstance: toMillis gives 45 * 1000 = 45000
     * ms.
     */
    public static final KoreTimeUnit runtimeUploadInterval = new KoreTimeUnit(45L, TimeUnit.SECONDS);
    public static final KoreTimeUnit multitaskGraceInterval = new KoreTimeUnit(60L, TimeUnit.SECONDS);
    public static final KoreTimeUnit defaultGEOIPGrace = new KoreTimeUnit(30L, TimeUnit.DAYS);
    /**
     * Starts out from the 30-day defaultGEOIPGrace.
     */
    public static final KoreTimeUnit mGeoIPRequestInterval = new KoreTimeUnit(defaultGEOIPGrace);
    public static LogQueue logQueue;
    public static final SessionMan sessionMan = SessionMan.getInstance();
    /**
     * Templates keyed by event name: logEvent logs a found template itself, while buildEvent
     * clones it.
     */
    public static final KoreHashMap<String, EventBuilder> eventTemplates = new KoreHashMap<String, EventBuilder>();
    public final Context context;
    public final boolean debug;
    /**
     * Instance copy of the endpoints; it becomes the static endpoints only when initializeInstance
     * finds both an app id and a key.
     */
    public final EndPoints endPoints;
    public final String logsPath;
    public String apiKey;
    public String configuredAppId;

    public PhoenixCloud(Context ctx, String epid, String key, boolean debug, EndPoints endPoints) {
        this.context = ctx;
        this.debug = debug;
        this.endPoints = endPoints;
        Schema.setContext(ctx);
        // Disk location handed to LogQueue, e.g. <filesDir>/fnx/logs inside the app's private
        // files directory.
        this.logsPath = this.context.getFilesDir() + "/fnx/logs";
        this.apiKey = key;
        this.configuredAppId = epid;
        MelraDor.initialize(context);
        // Sets the diagnostic flag that getDetails reports; the static instance field is not
        // assigned in this constructor.
        PhoenixErrorChecker.initializePhoenixCalled();
    }

    public static EventBuilder buildEvent(@NonNull String eventName) {
        // The cast selects the String overload, and a null template there always yields a fresh
        // EventBuilder.
        return buildEvent(eventName, (String) null);
    }

    // Pauses the session, stops posting and writes the queued logs to disk.
    public static void onMultitaskOut() {
        final SessionMan session = sessionMan;
        if (localCollectionDisabled) return;
        LogQueue logQ = logQueue;
        // Posting is stopped first; the session is paused and the in-memory logs are written out
        // only after that, with resetLoadFromDisk following the write.
        if (logQ != null) {
            logQ.setCanSendFreely(false);
            logQ.stopPostingQueue();
            logQ.stopPostRoutine();
        }

        try {
            session.pause(true);
            LogQueue temp = logQueue;
            if (temp != null) {
                temp.blitToDisk(false);
                temp.resetLoadFromDisk();
            }
        } catch (Exception e) {
            PhoenixErrorChecker.onException("beforeMultitaskOut", session.toString() + '\n' + PhoenixErrorChecker.getDetails(), e);
        }
    }

    public static void disableLocalCollection() {
        // Returns at once: the shutdown runs later on the Phoenix thread, and this method sets no
        // flag itself.
        PhoenixThread.execute(new ShutdownTask());
    }

    public static long getBirthDay() {
        return sessionMan.getBirthDay();
    }

    public static EndPoints getEndpoints() {
        return endpoints;
    }

    public static EventBuilder getEventTemplate(@NonNull String eventName) {
        EventBuilder template = eventTemplates.get(eventName);
        // An unknown name yields a new builder that is not stored in eventTemplates.
        return template != null ? template : new EventBuilder(eventName);
    }

    public static PhoenixCloud getInstance() {
        return instance;
    }

    /**
     * Returns previous session.
     */
    public static Session getLastSession() {
        return sessionMan.getPreviousSession();
    }

    public static LogQueue getLogQueue() {
        return logQueue;
    }

    public static PushDeliveryStyle getPushStyle() {
        return pushStyle;
    }

    public static Session getThisSession() {
        return sessionMan.getCurrentSession();
    }

    /**
     * Stops loading logs from disk and stops posting the queue.
     */
    public static void haltBackgroundProcesses() {
        LogQueue queue = logQueue;
        if (queue == null) return;
        queue.stopLoadingFromDisk();
        queue.stopPostingQueue();
    }

    public static boolean isBornToday() {
        return sessionMan.isBornToday();
    }

    public static boolean isDebug() {
        PhoenixCloud c = instance;
        if (c == null) {
            // With no instance, debug counts as off, which also turns off PhoenixList's thread
            // checks.
            new Exception();
            return false;
        }
        return c.debug;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isLocalCollectionDisabled() {
        return localCollectionDisabled;
    }

	public static boolean isReadyToUpload() {
		// Same flag as isInitialized: true only after initializeInstance found an app id and a
		// key, and the endpoints reported they can send.
		return initialized;
	}

    /**
     * Load logs that are stored on disk into memory to be sendable
     */
    public static void loadLogsOnDisk() {
        if (!localCollectionDisabled && logQueue != null) {
            // Runs on the Phoenix thread; skipped once collection is disabled or while no queue
            // exists.
            PhoenixThread.execute(new LoadFromDiskTask());
        }
    }

    public static void logEvent(@NonNull String event) {
        if (localCollectionDisabled) return;
        EventBuilder template = eventTemplates.get(event);
        if (template != null) {
            // A registered template is logged as is, not cloned; otherwise a one-off builder
            // carries only the name.
            template.logNow();
        } else {
            new EventBuilder(event).logNow();
        }
    }

    public static void manualInitialize(String epid, String key) {
        // Cleared first because initializeInstance returns early while initialized is true, so
        // this forces a full rerun.
        initialized = false;
        if (localCollectionDisabled) {
            Log.v("PhoenixCloud", "You are trying to manually initialize even tough local collection is disabled.");
            return;
        }
        PhoenixCloud ptr = instance;
        if (ptr == null) {
            Log.v("PhoenixCloud", "Instance failed to make itself!");
            return;
        }
        // Null or empty arguments keep the values given at construction or by an earlier call.
        if (epid != null && !epid.isEmpty()) {
            ptr.configuredAppId = epid;
        }
        if (key != null && !key.isEmpty()) {
            ptr.apiKey = key;
        }
        instance.initializeInstance();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void notifyLogsSent() {
        // Nothing to do yet.
    }

    /**
     * Stores the push delivery preference.
     */
    public static void notifyPushPreference(PushDeliveryStyle style) {
        pushStyle = style;
    }

    /**
     * Only used when the lifecycle observer is not registered.
     */
	public static void onFocusChanged(final boolean focus) {
        // When the lifecycle observer is registered, this returns so that focus changes are not
        // handled on top of the observer's own events.
        if (PhoenixLifecycleObserver.isRegistered()) {
			return;
		}
		Konsole.d("PhoenixCloud", "onFocusChanged " + focus);
		PhoenixCloud cl = instance;
        if (cl == null) {
            if (focus) {
                new Exception();
            } else {
                new Exception();
            }
            return;
        }
        // Focus gained runs onMultitaskIn on the Phoenix thread, and focus lost queues
        // FocusLostTask; without an instance, both cases are ignored.
        if (focus) {
            PhoenixThread.execute(cl::onMultitaskIn);
            return;
        }
        PhoenixThread.execute(new FocusLostTask());
    }

    public static void onQuitting() {
        if (localCollectionDisabled) return;
        // Order: close the session, stop loading and posting, write the queue to disk, then drop
        // the reference. Setting localCollectionDisabled last makes later logging, upload and
        // initialize calls return early.
        sessionMan.close();
        LogQueue lq = logQueue;
        if (lq != null) {
            lq.stopLoadingFromDisk();
            lq.stopPostingQueue();
            lq.blitToDisk(false);
            logQueue = null;
        }
        localCollectionDisabled = true;
    }

    public static void overrideSchemaValue(Base base, Callable<Object> getter) {
        overrideSchemaValue(base, getter, true);
    }

    public static void panic() {
        LogQueue lq = logQueue;
        if (lq != null) {
            lq.stopLoadingFromDisk();
            lq.stopPostingQueue();
            // Unlike onQuitting, the queued logs are dropped rather than written to disk, and the
            // logQueue field still points at the queue.
            lq.drop();
        }

        disableLocalCollection();
        Log.v("PhoenixCloud", "Panic!");
    }

    public static void receiveLogEvent(final EventBuilder event) {
        // The record is made and queued on the Phoenix thread; without a queue it is dropped.
        PhoenixThread.execute(() -> {
            // The event count is incremented only when a queue exists, because the call sits
            // inside the receive argument.
            if (logQueue != null) logQueue.receive(Schema.makeEvent(event, sessionMan.incrementEventCount()));
        });
    }

    /**
     * Posts the queued logs now, using the default failure policy.
     */
    public static void sendLogsNow() {
        sendLogsNow(EgressFailurePolicy.FAILURE_POLICY_DEFAULT);
    }

    public static void setDimension(String key, Object value) {
        // Written straight into Schema's shared map on the caller's thread, and not gated by
        // localCollectionDisabled.
        Schema.sDimensions.put(key, value);
    }

    public static void setErrorListener(PhoenixErrorListener listener) {
        PhoenixErrorChecker.setListener(listener);
    }

    /**
     * Starts posting the log queue periodically.
     */
    public static void startPeriodicUploading() {
        // Needs collection enabled, a successful initialize and a queue; otherwise it does
        // nothing.
        if (localCollectionDisabled || !initialized || logQueue == null) return;
        logQueue.startPostingQueue(endpoints);
    }

    /**
     * Runs a session turnover on the Phoenix thread.
     */
    public static void turnoverSession() {
        PhoenixThread.execute(new SessionRotateTask());
    }

	public String getClientVersion() {
		return VERSION;
	}

	public final void initializeInstance() {
		if (localCollectionDisabled) {
			initialized = false;
			return;
		}

		if (initialized) {
			return;
		}

		// Empty ids and ids starting with "-", e.g. "-1", fall back to AppInfo.getAppId().
		// configuredAppId must not be null here, which onValidate ensures when it has been called.
		if (configuredAppId.isEmpty() || configuredAppId.startsWith("-")) {
			appId = AppInfo.getAppId( );
		} else {
			appId = configuredAppId;
		}

		// isDebug reads the static instance's flag, not this object's debug field.
		if (isDebug() && endPoints != null) {
			endPoints.preValidateURIs();
		}

		// Without both an app id and a key, nothing is assigned and initialized stays false.
		if (!appId.isEmpty() && (apiKey != null && !apiKey.isEmpty())) {
			endpoints = endPoints;
			endpoints.setKey(this.apiKey);
			// initialized follows canSend, so the queue below is created even when sending is not
			// yet possible.
			initialized = endpoints.canSend();
			long interval = runtimeUploadInterval.toMillis();
			logQueue = new LogQueue(logsPath, interval, 12);
		}
	}

	public final void onMultitaskIn() {
		if (localCollectionDisabled) return;
		final SessionMan session = sessionMan;
		//we need previous session to pass in SessionClose.
		Session prev = session.getPreviousSession();
		// The returned map holds the current session under "start" and the one before it under
		// "prev"; the two differ when start() began a new session.
		KoreHashMap<String, Object> returnedMap = session.start();
		Session currSession = (Session) returnedMap.get("start");
		Session prevSession = (Session) returnedMap.get("prev");
		// Both entries are read before the map goes back to the pool.
		InternalPools.returnMap(returnedMap);

		// The session save runs on the Phoenix thread 1000 ms later.
		PhoenixThread.execute(new SaveSessionTask(), 1000L);
		PhoenixErrorChecker.startSessionCalled(currSession);
		PhoenixErrorChecker.checkAfterMultiTaskInSession(currSession);

		if (Schema.hasBeaverIssue()) {
			Schema.initBaseLog(context);
		}
		// Make sure we are active.
		initializeInstance();
		// The queue is touched only after a successful initialize; initialized becomes true only
		// in the branch that also builds logQueue.
		if (!initialized) return;

		logQueue.startLoadingFromDisk();
		Konsole.e("PhoenixCloud", "startPostingQueue afterMultitaskIn");
		logQueue.setCanSendFreely(true);
		logQueue.startPostingQueue(endpoints);

		// Session records are queued only when start() produced a new session. A closed previous
		// session (closedAt > 0) gets its SessionClose first, built with the session captured
		// before start(), and the new SessionStart after it; otherwise only the start is queued.
		if (currSession != prevSession) {
			if (prevSession != null && prevSession.getClosedAt() > 0) {
				logQueue.receive(Schema.makeSessionClose(prevSession, prev));
				logQueue.receive(Schema.makeSessionStart(currSession, prevSession));
			} else {
				logQueue.receive(Schema.makeSessionStart(currSession, prevSession));
			}
		}
	}

	public void onEnable() {
		// Runs MelraDor.initialize again with the stored context before initializing the instance.
		MelraDor.initialize(this.context);
		initializeInstance();
    }

	public void onValidate() {
		// Null or empty ids are replaced with AppInfo's id, which keeps initializeInstance from
		// reading a null configuredAppId.
		if (configuredAppId == null || configuredAppId.isEmpty()) {
			configuredAppId = AppInfo.getAppId( );
		}
	}

	public static EventBuilder buildEvent(@NonNull String eventName, @Nullable String template) {
		EventBuilder evTemplate;
		// Only whether template is null matters, because the lookup uses eventName. E.g.
		// buildEvent("lvl", "x") clones the template stored under "lvl", named "lvl"; with no such
		// entry, a new builder is made.
		return (template != null && (evTemplate = eventTemplates.get(eventName)) != null)
				? evTemplate.makeClone(eventName) : new EventBuilder(eventName);
	}

    public static void overrideSchemaValue(Base b, Callable<Object> v, boolean flush) {
        if (localCollectionDisabled) {
            return;
        }
        // flush true queues the override on the Phoenix thread; false applies it at once on the
        // caller's thread.
        if (flush) {
            PhoenixThread.execute(() -> Schema.overrideBase(b, v));
        } else {
            Schema.overrideBase(b, v);
        }
    }

    /**
     * Posts the queued logs now, using the given failure policy.
     */
    public static void sendLogsNow(EgressFailurePolicy policy) {
        // Unlike startPeriodicUploading, this does not require initialized; it only needs
        // collection enabled and a queue.
        if (localCollectionDisabled || logQueue == null) return;
        logQueue.postQueueNow(endpoints, policy);
    }

    /**
     * Restarts periodic posting of the log queue with a new interval.
     * @param intervalInMillis The upload interval in ms
     */
    public static void startPeriodicUploading(long intervalInMillis) {
        if (localCollectionDisabled || !initialized || logQueue == null) return;
        // Posting is stopped before the interval changes, so the restart uses the new value; e.g.
        // 60000 posts once a minute.
        logQueue.stopPostingQueue();
        logQueue.setPostInterval(intervalInMillis);
        logQueue.startPostingQueue(endpoints);
    }

    public static EventBuilder buildEvent(@NonNull String eventName, EventBuilder template) {
        // template must be non-null; a template with no event name is replaced by a fresh builder.
        return template.getEventName() != null ? template.makeClone(eventName) : new EventBuilder(eventName);
    }

    public static void logEvent(@NonNull String eventName, @Nullable Map<String, Object> params) {
        if (localCollectionDisabled) return;
        // No template lookup here; params go straight into the new builder.
        new EventBuilder(eventName, params).logNow();
    }

    public static void overrideSchemaValue(Base key, @Nullable Object value) {
        if (localCollectionDisabled) return;
        // Queued on the Phoenix thread, carrying the key and value.
        PhoenixThread.execute(new com.applovin.exoplayer2.a.SchemaOverrideRunnable(1, key, value));
    }

	public static class Builder {
        /**
         * Overrides collected by the builder's overrideSchemaValue and passed with the builder to
         * InitTask; nothing in this class applies them.
         */
        public final KoreHashMap<Base, Object> schemaOverrides = new KoreHashMap<>();
		public boolean debugMode = false;
        public DebugLogListener debugListener;
		public boolean setupStaticEvents;
		public boolean testEndpoint = false;

        public Builder() {
			// Starts the Phoenix executor here so that build's execute call is not dropped, since
			// execute does nothing while the executor is null.
			PhoenixThread.initialize();
		}

		public void build(@NonNull final Context ctx, @NonNull final String appID, @NonNull final String appKey) {
			// Initialization is asynchronous: this returns before InitTask runs.
			PhoenixThread.execute(new InitTask(this, ctx, appID, appKey));
		}

        public PhoenixCloud.Builder overrideSchemaValue(Base key, Object value) {
			this.schemaOverrides.put(key, value);
			return this;
		}

        public PhoenixCloud.Builder setDebugListener(DebugLogListener l) {
            this.debugListener = l;
            return this;
        }

        public PhoenixCloud.Builder setDebugMode(boolean isDebug) {
			this.debugMode = isDebug;
			return this;
		}

        public PhoenixCloud.Builder setErrorListener(PhoenixErrorListener listener) {
            // Sets the global listener at once rather than at build time.
            PhoenixErrorChecker.setListener(listener);
            return this;
        }

        public PhoenixCloud.Builder setTestEndPoint(boolean isTest) {
			this.testEndpoint = isTest;
			return this;
		}

        public PhoenixCloud.Builder setupStaticEvents(boolean flag) {
			this.setupStaticEvents = flag;
			return this;
		}
	}
}
