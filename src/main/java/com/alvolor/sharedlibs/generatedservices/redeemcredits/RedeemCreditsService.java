/*
 * Describes a credit-redemption request to redeemCredits.php for this app and device, run on a
 * dedicated background thread. RedeemCreditsResponseParser turns the response bytes into a
 * JSONObject. The caller gets it either as a returned QueryResult or through
 * RedeemCreditsResultListener. The app name and device identifier are captured per instance, and
 * the query items are built from them on demand.
 */
package com.alvolor.sharedlibs.generatedservices.redeemcredits;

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

public final class RedeemCreditsService extends Service<JSONObject> {
    /**
     * Static, so every instance of this service hands its work to the same named thread.
     */
    public static final KaHandlerThread handlerThread = new KaHandlerThread("RedeemCreditsServiceThread");

    /**
     * Read from EagerPlayerSettings when the instance is created, so later changes to those
     * settings do not affect an existing instance.
     */
    public final String appName = EagerPlayerSettings.getAppName();
    public final String udid = EagerPlayerSettings.getUniqueDeviceIdentifier();


    /**
     * Runs the inherited execution on the handler thread instead of the caller's thread; inside
     * the lambda, the qualified super call still reaches Service's implementation.
     */
    public void executeOnBackground() {
        handlerThread.doRunnable(() -> {
            RedeemCreditsService.super.executeOnBackground();
        });
    }

    @NonNull
    @Override
    public QueryResult<JSONObject> getResultFromData(@NonNull byte[] data) throws Throwable {

        QueryResult<JSONObject> result;
        JSONObject resultData;
        RedeemCreditsResponseParser parser;

        // Any parse failure or server error is thrown out of this method; no partial result is
        // returned.
        parser = new RedeemCreditsResponseParser(data);
        resultData = parser.getResponse();

        result = new QueryResult<>();
        result.resultObject = resultData;

        return result;
    }

    @Override
    public void getResultFromData(@NonNull byte[] data, @NonNull CompletionListener<QueryResult<JSONObject>> listener) throws Throwable
    {
        // The parser reports to a RedeemCreditsResultListener, which wraps each outcome in a
        // QueryResult before it reaches the caller's listener.
        RedeemCreditsResponseParser parser = new RedeemCreditsResponseParser(data);
        parser.getResponse(new RedeemCreditsResultListener(listener));
    }

    @NonNull
    public String getPath() {
        String result = "alvolorPlatform2/redeemCredits.php";

        return result;
    }

    @NonNull
    public ArrayList<QueryItem> getQueryItems() {
        // Items are added in this order; build is given the name "uid", and
        // HashedQueryItemsBuilder decides how that item is used.
        ArrayList<QueryItem> queryItems = new HashedQueryItemsBuilder()
        .add("appName", appName)
        .add("uid", udid)
        .add("publicKey", "watchxpetandroid")
        .build("uid");

        return queryItems;
    }
}
