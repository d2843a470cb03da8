/*
 * Keeps one process-wide holder for deal configurations, which are loaded from a local save file
 * or fetched through FlightsService. Callers set a Context and call setupWithAppName, which loads
 * the saved file. A later requestFlightData delivers its result to the handler, which replaces
 * configs and calls save. configs stays null until one of those paths parses data, and
 * isConfigAvailable reports that. Saving runs on its own thread and is guarded by the saving and
 * savePending flags.
 */
package com.alvolor.sharedlibs.kaDeals;

import android.content.Context;

import androidx.annotation.NonNull;

import savetasks.SaveConfigsTask;

import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.generatedservices.flights.FlightMode;
import com.alvolor.sharedlibs.generatedservices.flights.FlightsService;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.ServiceQueryResultHandler;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONObject;

public class KADeals {
    public static final String APP_KADEALS_NAME = "platform.kaDeals";
    public static final String APP_KADEALS_VERSION = "1.0";

    public Context context;
    public KADealsConfigs configs;
    public KADealsFlightsListener flightsListener;
    /**
     * One handler is shared by every FlightsService request, so each completed fetch writes into
     * this same instance.
     */
    public final ConfigsResultHandler configsResultHandler = new ConfigsResultHandler();
    /**
     * saving marks a save thread in flight; savePending records that a save was asked for while
     * one ran or before a Context was set.
     */
    public boolean saving;
    public boolean savePending;

    public interface KADealsFlightsListener {
        public void didSucceedDownloadingDealsFlightData();
    }

    public static KADeals instance;

    public static KADeals sharedInstance() {
        if (instance == null) {
            instance = new KADeals();
        }
        return instance;
    }

    public void setKADealsFlightsListener(KADealsFlightsListener dealsFlightsListener) {
        this.flightsListener = dealsFlightsListener;
    }

    public static KADealsConfigs configs() {
        return KADeals.sharedInstance().configs;
    }

    public static void requestFlightData() {
        // Reads the static field directly rather than calling sharedInstance, so the instance must
        // already exist, for example through setupWithAppName.
        KADeals kaDeals = KADeals.instance;

        String deviceID = EagerPlayerSettings.getUniqueDeviceIdentifier();

        FlightsService flightsService = new FlightsService(APP_KADEALS_NAME, deviceID, APP_KADEALS_VERSION, FlightMode.LIVE);
        flightsService.resultHandler = kaDeals.configsResultHandler;
        flightsService.executeOnBackground();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isConfigAvailable() {
        if (configs != null) {
            return true;
        }
        return false;
    }

    public static void setupWithAppName(String name, String versionInPlist) {
        KADeals kaDeals = KADeals.sharedInstance();
        kaDeals.load();
    }

    public void load() {
        // Needs setContext first; a null result, meaning no saved file, leaves configs untouched.
        String jsonString = SaveFileHelper.loadDataAsString(this.context, "configs.sav");
        if (jsonString == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(jsonString);
            // Once the JSON text parses, configs is replaced even if KADealsConfigs keeps only
            // part of the data.
            this.configs = new KADealsConfigs();
            this.configs.initWithData(object);
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
    }

    public void save(JSONObject object) {
        // The object passed here is not queued; only the savePending flag remembers the request.
        if (this.saving || this.context == null) {
            this.savePending = true;
            return;
        }
        this.saving = true;
        Thread saveThread = new Thread(new SaveConfigsTask(this, object));
        saveThread.start();
    }

    private class ConfigsResultHandler implements ServiceQueryResultHandler<JSONObject> {
        @Override
        public void onComplete(@NonNull QueryResult<JSONObject> result) {
            final JSONObject json = result.resultObject;
            final KADeals kaDeals = KADeals.this;
            KADealsConfigs configs = new KADealsConfigs();
            // Parsed data replaces the previous configs before save is called, so the in-memory
            // configs update even when save only marks a pending request.
            kaDeals.configs = configs;
            kaDeals.configs.initWithData(json);
            kaDeals.save(json);
        }

        @Override
        public void onError(@NonNull Throwable error) {

        }
    }
}
