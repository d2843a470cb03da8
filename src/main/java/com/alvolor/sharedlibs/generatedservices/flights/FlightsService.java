/*
 * Builds a flights request for alvolorFlights/getData.php from the app name, device identifier,
 * version and flight mode, and turns the response bytes into a QueryResult through
 * FlightResponseParser. The synchronous path adds the parsed flight number under "flight" itself,
 * while the listener path gets the same addition from FlightsResultListener. executeOnBackground
 * moves the inherited execution onto a static handler thread shared by all instances.
 */
package com.alvolor.sharedlibs.generatedservices.flights;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.service.QueryItem;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.Service;
import com.alvolor.sharedlibs.utils.HashedQueryItemsBuilder;
import com.alvolor.sharedlibs.utils.KaHandlerThread;

import java.util.ArrayList;

import org.json.JSONObject;

public final class FlightsService extends Service<JSONObject> {
    public static final KaHandlerThread handlerThread = new KaHandlerThread("FlightsServiceThread");
    public final String appName;
    public FlightMode flight;
    public final String udid;
    public final String version;

    /**
     * App name, device identifier and version are read from EagerPlayerSettings once, at
     * construction.
     */
    public FlightsService(FlightMode flightMode) {
        this(EagerPlayerSettings.getAppName(), EagerPlayerSettings.getUniqueDeviceIdentifier(), EagerPlayerSettings.getVersionName(), flightMode);
    }

    @Override
    @NonNull
    public String getPath() {
        return "alvolorFlights/getData.php";
    }

    @Override
    @NonNull
    public ArrayList<QueryItem> getQueryItems() {
        // Values are added in this order, with flight as "test" or "live"; a null flight mode
        // makes toString throw NullPointerException here.
        return new HashedQueryItemsBuilder().add("appName", this.appName).add("udid", this.udid).add("version", this.version).add("flight", this.flight.toString()).add("publicKey", "YOUR_PUBLIC_KEY").build("udid");
    }

    @Override
    @NonNull
    public QueryResult<JSONObject> getResultFromData(@NonNull byte[] bytes) throws Throwable {
        QueryResult<JSONObject> queryResult = new QueryResult<>();
        FlightResponseParser flightResponseParser = new FlightResponseParser(bytes);
        JSONObject response = flightResponseParser.getResponse();
        // A null parse result, from a bad status, mismatched flights or a JSON error, gives a
        // QueryResult whose resultObject is null, while server errors are thrown instead.
        if (response != null) {
            response.put("flight", flightResponseParser.getFlightNum());
        }
        queryResult.resultObject = response;
        return queryResult;
    }

    @Override
    public void getResultFromData(@NonNull byte[] bytes, @NonNull CompletionListener<QueryResult<JSONObject>> completionListener) throws Throwable {
        FlightResponseParser flightResponseParser = new FlightResponseParser(bytes);
        flightResponseParser.getResponse(new FlightsResultListener(flightResponseParser, completionListener));
    }

    @Override
    public void executeOnBackground() {
        handlerThread.doRunnable(new Runnable() {
            @Override
            public void run() {
                FlightsService.super.executeOnBackground();
            }
        });
    }

    public FlightsService(@NonNull String appName, @NonNull String udid, @NonNull String version, FlightMode flightMode) {
        // The TEST default is overwritten at once by flightMode, even when flightMode is null.
        this.flight = FlightMode.TEST;
        this.appName = appName;
        this.udid = udid;
        this.version = version;
        this.flight = flightMode;
    }
}
