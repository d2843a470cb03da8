/*
 * Turns redeem-credit response bytes into a JSONObject, first throwing any error
 * ServerErrorBuilder builds from the text.
 */
package com.alvolor.sharedlibs.generatedservices.redeemcredits;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.ServerResponseParser;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.ServerErrorBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemCreditsResponseParser
		extends ServerResponseParser<JSONObject> {
	public static final KaHandlerThread handlerThread = new KaHandlerThread("RedeemCreditsResponseParserThread");

	public RedeemCreditsResponseParser(@NonNull byte[] data) {
		super(data);
	}

	@NonNull
	@Override
	public JSONObject getResponse()
			throws Throwable {
		final String responseText = new String(data);
		final com.alvolor.sharedlibs.core.Error error = new ServerErrorBuilder(responseText).build();

		if (error == null) {
			// Invalid JSON returns null instead of throwing, so callers must handle a null result.
			JSONObject response = null;
			try {
				response = new JSONObject(responseText);
			} catch (JSONException e) {
			}
			return response;
		}

		throw error;
	}

	@Override
	public void getResponse(@NonNull  final CompletionListener<JSONObject> completionListener)
			throws Throwable {
		final String responseText = new String(data);
		final com.alvolor.sharedlibs.core.Error error = new ServerErrorBuilder(responseText).build();
		if (error == null)
		{
			// Parsing and the listener calls happen later, through ResponseParseTask on the
			// handler thread shared by all instances, and server errors are thrown here before
			// anything is queued.
			handlerThread.doRunnable(new ResponseParseTask(responseText, completionListener));
			return;
		}
		throw error;
	}
}
