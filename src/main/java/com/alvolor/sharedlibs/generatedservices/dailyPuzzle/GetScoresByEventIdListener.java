/*
 * Turns the parser's delivered object into a QueryResult holding it as a JSONObject and forwards
 * it to the wrapped listener. The same wrapping is used on failure, with the error passed through
 * untouched.
 */
package com.alvolor.sharedlibs.generatedservices.dailyPuzzle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.service.QueryResult;

import org.json.JSONObject;

public final class GetScoresByEventIdListener implements CompletionListener {

    public final CompletionListener listener;

    public GetScoresByEventIdListener(CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Object object) throws Throwable {

	JSONObject response = (JSONObject) object;
        QueryResult queryResult = new QueryResult<>();
        queryResult.resultObject = response;
        this.listener.onComplete(queryResult);
    }

    @Override
    public final void onFail( @Nullable Throwable error, @Nullable Object object) {

	// A null object stays null after the cast, leaving resultObject null. Any non-JSONObject value
	// throws ClassCastException before the wrapped listener hears of the failure.
	JSONObject response = (JSONObject) object;
        QueryResult queryResult = new QueryResult<>();
        queryResult.resultObject = response;
        this.listener.onFail(error, queryResult);
    }
}
