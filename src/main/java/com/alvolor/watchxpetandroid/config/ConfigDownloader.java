/*
 * Fetches the remote config through a live-mode FlightsService run in the background and relays
 * the outcome to one listener. A successful query passes its JSON result to onComplete, and an
 * error passes the throwable to onFail. The constructor only wires the handler; start must be
 * called to trigger each fetch.
 */
package com.alvolor.watchxpetandroid.config;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.generatedservices.flights.FlightMode;
import com.alvolor.sharedlibs.generatedservices.flights.FlightsService;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.ServiceQueryResultHandler;

import org.json.JSONObject;

public final class ConfigDownloader {
    
    public final ConfigDownloaderListener listener;
    public final FlightsService flightsService;
    
    public ConfigDownloader(@NonNull ConfigDownloaderListener listener) {
        // The handler is built before listener is assigned. It reads the field only when a result
        // arrives, which can only happen after start.
        ServiceQueryResultHandler<JSONObject> resultHandler = new ServiceQueryResultHandler<JSONObject>() {
            @Override
            public final void onComplete(@NonNull QueryResult<JSONObject> result) {
                ConfigDownloader.this.listener.onComplete(result.resultObject);
            }
            
            @Override
            public final void onError(@NonNull Throwable error) {
                ConfigDownloader.this.listener.onFail(error);
            }
        };
        
        flightsService = new FlightsService(FlightMode.LIVE);
        flightsService.resultHandler = resultHandler;
        this.listener = listener;
    }
    
    public void start() {
        flightsService.executeOnBackground();
    }
}
