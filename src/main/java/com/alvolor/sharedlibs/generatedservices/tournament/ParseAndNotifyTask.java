package com.alvolor.sharedlibs.generatedservices.tournament;

import com.alvolor.sharedlibs.CompletionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on responseThread. The listener is called on that thread, not on the thread that started
 * the request.
 */
public final class ParseAndNotifyTask implements Runnable {

    public final String responseText;
    public final CompletionListener completionListener;

    public ParseAndNotifyTask(String responseText, CompletionListener completionListener) {
        this.responseText = responseText;
        this.completionListener = completionListener;
    }

    @Override
    public final void run() {
        JSONObject jsonObject = null;
        JSONException parseError = null;
        try {
            jsonObject = new JSONObject(responseText);

        } catch (JSONException e) {
            parseError = e;
        }

        // Text that is not a JSON object reaches onFail with the parse exception. A Throwable from
        // onComplete is passed to onFail so it does not escape the thread.
        if (jsonObject != null) {
            try {
                completionListener.onComplete(jsonObject);
            }
            catch (Throwable exception) {
                completionListener.onFail( exception, null);
            }
        } else {
            completionListener.onFail(parseError, null);
        }
    }
}
