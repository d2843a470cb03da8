/*
 * Turns the raw bytes of a tournament server reply into JSON after first checking the text for a
 * server error. The blocking getResponse throws the built error or returns the parsed object. The
 * listener variant throws the error on the caller's thread, then hands the text to a background
 * thread where ParseAndNotifyTask parses it and reports to the listener.
 */
package com.alvolor.sharedlibs.generatedservices.tournament;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.ServerResponseParser;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.ServerErrorBuilder;

import org.json.JSONObject;

public class TournamentServerResponseParser extends ServerResponseParser {

    /**
     * Static, so every parser instance queues its parse on this one shared thread.
     */
    public static final KaHandlerThread responseThread = new KaHandlerThread("TournamentServerResponseThread");

    public TournamentServerResponseParser(@NonNull byte[] data) {
        super(data);
    }

    @Override
    @NonNull
    public JSONObject getResponse() throws Throwable {
        // The String(byte[]) constructor decodes with the platform default charset; the same text
        // feeds both the error check and the JSON parse.
        String responseString = new String(data);
        com.alvolor.sharedlibs.core.Error error = new ServerErrorBuilder(responseString).build();
        if (error != null) {

            throw error;
        }
        return new JSONObject(responseString);

    }

    @Override
    public void getResponse(@NonNull CompletionListener completionListener) throws Throwable {
        String responseString = new String(data);
        com.alvolor.sharedlibs.core.Error error = new ServerErrorBuilder(responseString).build();
        if (error != null) {

            throw error;
        }

        //We don't want to block netwok calls or UI with long lasting JSON parsing.
        responseThread.doRunnable(new ParseAndNotifyTask(responseString, completionListener));
    }
}
