/*
 * Replaces the network send with a local simulation. executeRequest hands the payload to test,
 * which sleeps on a new thread, runs formatLog over the payload, and then reports the outcome to
 * the listener. The static success and wait fields set the outcome and the delay for every
 * instance. seenUuids is shared by all calls, so a uuid seen in one payload affects the
 * verification of later payloads.
 */
package com.miterix;

import com.cynovik.Konsole;
import com.miterix.interfaces.ResponseListener;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EndPointsTest extends EndPoints {
    public static boolean success = true;
    public static long wait = 1000;

    /**
     * Recursively renders a JSON payload for inspection. Any value that parses as a JSON array is
     * expanded element by element. Input that is not a JSON object is returned unchanged, and so,
     * with verify set, is an entry holding a uuid that an earlier call recorded.
     */
    public static String formatLog(String logEntry, boolean verify) {
        try {
            String formattedLog = "";
            JSONObject jsonObject = new JSONObject(logEntry);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // A value that does not parse as a JSON array falls into the catch below and
                    // is printed as a plain key and value.
                    JSONArray jArray = new JSONArray(jsonObject.getString(key));
                    for (int i = 0; i < jArray.length(); i++) {
                        // Array elements are recursed with the same verify flag, so uuids inside
                        // batch records are checked and recorded too.
                        formattedLog += "\n===============\n"+formatLog(jArray.getJSONObject(i).toString(), verify);
                    }

                } catch (Exception ignored)
                {
                    // Identity and time fields are shown in brackets and all other fields in
                    // braces, so uuid "a" renders as "\n\n[uuid]:[a]".
                    if (key.equals("uuid") || key.equals("session_uuid") ||
                            key.equals("at_millis") || key.equals("at") || key.equals("name"))
                        formattedLog += "\n\n[" + key + "]:[" + jsonObject.getString(key) + "]";
                    else
                        formattedLog += "\n\n{" + key + "}:{" + jsonObject.getString(key) + "}";

                    if (verify) {
                        String val = jsonObject.getString(key);
                        // The value of any key is checked against recorded uuids, but only uuid
                        // values are added. The throw escapes to the outer catch, so that call
                        // returns its raw input; in a nested call only that array element comes
                        // back unformatted.
                        if (seenUuids.contains(val)) throw new Exception();
                        if (key.equals("uuid")) seenUuids.add(val);
                    }

                }
            }
            return formattedLog;
        }
        catch (Exception e)
        {
            return logEntry;
        }
    }

    /**
     * Appended to from the threads that test starts; a CopyOnWriteArrayList allows those
     * concurrent adds.
     */
    public static final CopyOnWriteArrayList<String> seenUuids = new CopyOnWriteArrayList<>();
    public EndPointsTest(
            String verifyAPI, String postLogAPI, String postLogBatchAPI, String baseUrl) {
        super(verifyAPI, postLogAPI, postLogBatchAPI, baseUrl);
    }

    /**
     * The success and wait parameters shadow the static fields of the same names. Each call starts
     * its own thread, so the caller returns at once and listener callbacks arrive on that thread.
     * A null listener skips the callback.
     */
    public static void test(
            String modeEndpoint,
            String data,
            ResponseListener listener,
            boolean success,
            int code,
            long wait
    ) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (Exception ignored) {
                    }
                }

                if (success) {
                    // The formatted text is discarded. Its effect is recording uuids, and
                    // verification runs only when success is true.
                    formatLog(data, success);
                    if (listener != null) {
                        listener.onSuccess(code, null);
                    }
                } else {
                    formatLog(data, success);
                    if (listener != null) {
                        listener.onFailure(code, null, new Exception());
                    }
                }

            }
        }).start();
    }
    @Override
    public void executeRequest(RequestHandler request) {
        String data = request.getData();
        String modeEndpoint = request.isBatch() ? postLogBatch : postLog;
        ResponseListener listener = request.getListener();

        // Payloads under 4 characters throw here, while EndPoints.sendLog and sendBatch return
        // null for them.
        if (data.length() < 4) { throw new RuntimeException();}
        Konsole.debugLink(modeEndpoint, new StringEntity(data, ContentType.TEXT_PLAIN));
        listener.onQueued();
        // The code passed is 200 either way, so a simulated failure calls onFailure(200, null, e)
        // after onQueued.
        test(modeEndpoint, data, listener, success, 200, wait);
    }
}
