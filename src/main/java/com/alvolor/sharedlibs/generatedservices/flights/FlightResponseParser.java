/*
 * Parses a plain-text response of newline-separated lines into a JSONObject and records the flight
 * number it carries. Both getResponse overloads first turn the bytes into a string and throw any
 * error ServerErrorBuilder builds from it; otherwise parseResponse runs, either at once or on the
 * shared static handler thread for the listener overload. parseResponse collects "dataType" lines
 * into arrays keyed by type, and returns null unless a "status=ok" line and two equal leading
 * "flight" values appear. flightNum is set only on success, so getFlightNum is meaningful only
 * after a non-null result.
 */
package com.alvolor.sharedlibs.generatedservices.flights;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.core.ServerResponseParser;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.ServerErrorBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightResponseParser extends ServerResponseParser<JSONObject> {
    public static final KaHandlerThread handlerThread = new KaHandlerThread("FlightResponseParserThread");
    /**
     * Written only by parseResponse after every check passes; it stays 0 until then and keeps the
     * last successful value if later parses fail.
     */
    public int flightNum;

    public FlightResponseParser(@NonNull byte[] bytes) {
        super(bytes);
    }

    // Reads "key=value" lines and "dataType=...;;;dataValue=...;;;" entries; the first two flight values must match
    public final JSONObject parseResponse(@NonNull String response) throws JSONException {
        String[] pair;
        JSONObject result = new JSONObject();
        ArrayList flights = new ArrayList();
        Boolean statusFound = Boolean.valueOf(false);
        for (String line : response.split("\n")) {
            // A plain line must contain neither marker and split into exactly two parts once any
            // ";;;" is removed, so "status=ok;;;" gives status/ok, while "a=b=c" or a line without
            // "=" is ignored.
            if (!line.contains("dataType") && !line.contains("dataValue") && (pair = line.replace(";;;", "").split("=")) != null && pair.length == 2) {
                String key = pair[0];
                String value = pair[1];
                if (key.equals("status")) {
                    statusFound = Boolean.valueOf(true);
                    // Any status other than ok ends parsing at once with null, whatever the later
                    // lines hold.
                    if (!value.equals("ok")) {
                        return null;
                    }
                } else if (key.equals("flight")) {
                    // Integer.parseInt throws NumberFormatException on a non-numeric value; that
                    // is not a JSONException, so the catches in getResponse do not turn it into
                    // null.
                    flights.add(Integer.valueOf(Integer.parseInt(value)));
                }
            }
            if (line.contains("dataType") && line.contains("dataValue")) {
                // Limit -1 keeps the trailing empty part, so
                // "dataType=levels;;;dataValue=a=1;b=2;;;" gives three parts and is kept, while a
                // line missing the final ";;;" gives two and is dropped.
                String[] parts = line.split(";;;", -1);
                if (parts.length == 3) {
                    String dataType = parts[0].split("=")[1];
                    JSONArray entries = result.optJSONArray(dataType);
                    if (entries == null) {
                        entries = new JSONArray();
                        result.put(dataType, entries);
                    }
                    JSONObject entry = new JSONObject();
                    // For the example above this appends {"a":"1","b":"2"} to the "levels" array;
                    // fields not of the form name=value are skipped, and every value stays a
                    // string.
                    for (String field : parts[1].replace("dataValue=", "").split(";")) {
                        String[] fieldPair = field.split("=");
                        if (fieldPair != null && fieldPair.length == 2) {
                            entry.put(fieldPair[0], fieldPair[1]);
                        }
                    }
                    entries.put(entry);
                }
            }
        }
        if (!statusFound.booleanValue()) {
            return null;
        }
        if (flights.size() < 2) {
            return null;
        }
        // Only the first two flight values are compared: flight=3 twice passes, flight=3 then
        // flight=4 returns null, and any third value is ignored.
        if (!((Integer) flights.get(0)).equals(flights.get(1))) {
            return null;
        }
        this.flightNum = ((Integer) flights.get(0)).intValue();
        return result;
    }

    public int getFlightNum() {
        return this.flightNum;
    }

    @Override
    @NonNull
    public JSONObject getResponse() throws Throwable {
        // new String decodes the bytes with the platform default charset.
        final String responseText = new String(this.data);
        com.alvolor.sharedlibs.core.Error error = new ServerErrorBuilder(responseText).build();
        if (error == null) {
            JSONObject result = null;
            try {
                result = parseResponse(responseText);
            } catch (JSONException ignored) {
            }
            return result;
        }
        throw error;
    }

    @Override
    public void getResponse(@NonNull final CompletionListener<JSONObject> completionListener) throws Throwable {
        final String responseText = new String(this.data);
        com.alvolor.sharedlibs.core.Error error = new ServerErrorBuilder(responseText).build();
        if (error == null) {
            // Parsing runs on the handler thread shared by all instances, and server errors are
            // still thrown on the calling thread before anything is queued.
            handlerThread.doRunnable(new Runnable() {
                @Override
                public void run() {
                    JSONObject result;
                    try {
                        result = FlightResponseParser.this.parseResponse(responseText);
                    } catch (JSONException ignored) {
                        result = null;
                    }
                    // A listener that throws in onComplete gets that throwable through onFail, and
                    // a null parse result is reported as onFail(null, null).
                    if (result != null) {
                        try {
                            completionListener.onComplete(result);
                        } catch (Throwable th) {
                            completionListener.onFail(th, null);
                        }
                    } else {
                        completionListener.onFail(null, null);
                    }
                }
            });
            return;
        }
        throw error;
    }

    protected FlightResponseParser() {
        super((byte[]) null);
    }
}
