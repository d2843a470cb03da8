/*
 * Wraps the parser's event-brackets outcomes in a QueryResult, casting the data to JSONObject, and
 * forwards them to the listener supplied at construction.
 */
package com.alvolor.sharedlibs.generatedservices.tournament;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.service.QueryResult;

import org.json.JSONObject;

public final class GetEventBracketsResultListener implements CompletionListener {

	public final CompletionListener listener;

	public GetEventBracketsResultListener(CompletionListener listener) {
		this.listener = listener;
	}

	/**
	 * Data that is not a JSONObject throws ClassCastException, and the wrapped listener is not
	 * reached.
	 */
	public final void onComplete(@NonNull Object data) throws Throwable
	{
		QueryResult<JSONObject> result;

		result = new QueryResult<>();
		result.resultObject = (JSONObject)data;

		listener.onComplete(result);
	}

	/**
	 * Null data yields a null resultObject; the error is forwarded as received.
	 */
	public final void onFail(@Nullable Throwable error, @Nullable Object data )
	{
		QueryResult<JSONObject> result;

		result = new QueryResult<>();
		result.resultObject = (JSONObject)data;

		listener.onFail(error, result);
	}
}
