/*
 * Runs SDK startup from a Builder. It installs the debug listener, initializes PhoenixTime and
 * picks an endpoint set, then creates the PhoenixCloud singleton once, together with app ID, file
 * system, network and session setup. If the builder asks for static events, it wires the MelraDor
 * listener, schedules geo-IP requests and initializes the instance. Afterwards it applies schema
 * overrides and hands pending lifecycle states to a new callback. Endpoints are built on every
 * run, but an existing instance keeps its own, so later sets go unused.
 */
package com.miterix;

import android.content.Context;

import com.cynovik.FileSystem;
import com.cynovik.Konsole;
import com.alvolor.sharedlibs.utils.networkutil.NetworkUtil;


public final class InitTask implements Runnable {

    public final PhoenixCloud.Builder builder;
    public final Context context;
    public final String appId;
    public final String appKey;

    public InitTask(PhoenixCloud.Builder builder, Context context, String appId, String appKey) {
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public final void run() {

        if(this.builder.debugListener != null) {
            Debugger.listener = this.builder.debugListener;
        }

        PhoenixTime.initialize(context);

        EndPoints endPoints;

        // The test flag wins over debug mode; test and debug share the same URLs and differ only
        // in class, while release uses the raw-data send URLs.
        if(builder.testEndpoint == true) {
            endPoints = new EndPointsTest(
                    "https://api.phoenixcloud.io/analytics/verifyApiKey",
                    "https://api.phoenixcloud.io/analytics/sendTest",
                    "https://api.phoenixcloud.io/analytics/sendBatchTest",
                    "https://api.phoenixcloud.io/analytics/getBirthdate"
            );
        } else {
            if(builder.debugMode) {
                endPoints = new EndPoints(
                        "https://api.phoenixcloud.io/analytics/verifyApiKey",
                        "https://api.phoenixcloud.io/analytics/sendTest",
                        "https://api.phoenixcloud.io/analytics/sendBatchTest",
                        "https://api.phoenixcloud.io/analytics/getBirthdate"
                );
            } else {
                endPoints = new EndPoints(
                        "https://api.phoenixcloud.io/analytics/verifyApiKey",
                        "https://api.phoenixcloud.io/analytics/sendRawData",
                        "https://api.phoenixcloud.io/analytics/sendRawDataBatch",
                        "https://api.phoenixcloud.io/analytics/getBirthdate"
                );
            }
        }

        // A second run keeps the existing instance and skips all setup here; sessions are stored
        // under filesDir/fnx/sessions2.
        if (PhoenixCloud.instance == null) {
            Konsole.d("PhoenixCloud", "INIT " + appId + " ");

            AppInfo.setAppID(appId);
            FileSystem.setContext(this.context);
            NetworkUtil.initialize(this.context);
            SessionMan.getInstance().initialize(context, context.getFilesDir() + "/" + "fnx" + "/" + "sessions2");
            PhoenixCloud.instance = new PhoenixCloud(this.context, appId, appKey, builder.debugMode, endPoints);
        }

        if(this.builder.setupStaticEvents) {
            Schema.setupMelraDorListener();
            long pollingMillis = PhoenixCloud.mGeoIPRequestInterval.toMillis();
            // A zero interval means none was configured, so for example an interval of 0 ms falls
            // back to defaultGEOIPGrace.
            if (pollingMillis == 0) {
                pollingMillis = PhoenixCloud.defaultGEOIPGrace.toMillis();
            }
            Schema.requestGeoIP(pollingMillis);

            // The instance is non-null here because the block above creates it when missing.
            PhoenixCloud.instance.initializeInstance();
        }

        for(Schema.Base base: this.builder.schemaOverrides.keySet()) {
            Object value = this.builder.schemaOverrides.get(base);
            // When local collection is disabled the override is dropped, not deferred, and the
            // flag is checked again for each entry.
            if(PhoenixCloud.localCollectionDisabled == false) {
                Schema.overrideBase(base, value);
            }
        }

        // Only an already registered observer gets the callback and is asked to fire the states it
        // held back before init finished.
        if(PhoenixLifecycleObserver.isRegistered() == true) {
            PhoenixLifecycleObserver.setListener(new BuilderLifecycleCallback());
            PhoenixLifecycleObserver.triggerPendingStates();
        }
    }
}
