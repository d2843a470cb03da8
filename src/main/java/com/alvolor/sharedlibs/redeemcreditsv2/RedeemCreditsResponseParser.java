/*
 * Turns the raw response bytes into a JSONObject. It first lets ServerErrorBuilder inspect the
 * text and throws any error that builder returns instead of parsing.
 */
package com.alvolor.sharedlibs.redeemcreditsv2;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.ServerResponseParser;
import com.alvolor.sharedlibs.utils.ServerErrorBuilder;

import org.json.JSONObject;

public class RedeemCreditsResponseParser extends ServerResponseParser<JSONObject> {

    public RedeemCreditsResponseParser(@NonNull byte[] data) {
        super(data);
    }

    @Override
    public @NonNull JSONObject getResponse() throws Throwable {
        // Decodes with the platform default charset.
        String dataString = new String(data);
        ServerErrorBuilder serverErrorBuilder = new ServerErrorBuilder(dataString);
        com.alvolor.sharedlibs.core.Error error = serverErrorBuilder.build();
        if (error != null) {
            throw error;
        }

        // Malformed JSON makes the JSONObject constructor throw JSONException to the caller.
        return new JSONObject(dataString);
    }

    @Override
    public void getResponse(@NonNull CompletionListener<JSONObject> completionListener) throws Throwable {
    }
}
