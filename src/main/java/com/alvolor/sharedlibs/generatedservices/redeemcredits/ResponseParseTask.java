/*
 * When run, parses a response string into a JSONObject and reports the outcome to a listener;
 * RedeemCreditsResponseParser queues it from its listener overload.
 */
package com.alvolor.sharedlibs.generatedservices.redeemcredits;

import com.alvolor.sharedlibs.CompletionListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParseTask implements Runnable {
    public final String responseText;
    public final CompletionListener listener;

    public ResponseParseTask(final String responseText, final CompletionListener completionListener) {
        this.responseText = responseText;
        this.listener = completionListener;
    }

    @Override
    public final void run() {
        JSONObject response = null;
        JSONException parseError = null;
        try {
            response = new JSONObject(this.responseText);
        } catch (JSONException parseException) {
            parseError = parseException;
        }
        // response is null only when the constructor threw, so onFail then gets the non-null
        // JSONException; a throwable raised by onComplete is passed to onFail instead.
        if (response != null) {
            try {
                this.listener.onComplete(response);
            } catch (Throwable e) {
                this.listener.onFail(e, null);
            }

        } else {
            this.listener.onFail(parseError, null);
        }
    }
}
