/*
 * Adapts the parser's JSONObject callbacks to a listener that expects a QueryResult, wrapping the
 * object as resultObject on both success and failure.
 */
package com.alvolor.sharedlibs.generatedservices.flights;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.service.QueryResult;

import org.json.JSONObject;

public final class FlightsResultListener implements CompletionListener<JSONObject> {
    public final FlightResponseParser parser;
    public final CompletionListener listener;

    public FlightsResultListener(final FlightResponseParser flightResponseParser, final CompletionListener completionListener) {
        this.parser = flightResponseParser;
        this.listener = completionListener;
    }

    @Override
    public final void onComplete(@NonNull JSONObject jsonObject) throws Throwable {
        // flightNum is already set here, because FlightResponseParser calls onComplete only with a
        // non-null parse result; a JSONException from put reaches the parser's catch and becomes
        // onFail.
        jsonObject.put("flight", this.parser.getFlightNum());
        QueryResult queryResult = new QueryResult();
        queryResult.resultObject = jsonObject;
        this.listener.onComplete(queryResult);
    }

    @Override
    public final void onFail(@Nullable Throwable th, @Nullable JSONObject jsonObject) {
        QueryResult queryResult = new QueryResult();
        // FlightResponseParser always passes null here, so resultObject is null on failure.
        queryResult.resultObject = jsonObject;
        this.listener.onFail(th, queryResult);
    }
}
