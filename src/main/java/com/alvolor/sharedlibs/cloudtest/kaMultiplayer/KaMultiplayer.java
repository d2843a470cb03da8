/*
 * Posts a request's parameters to one of two fixed routes through KaHttpRequestLoopJ and turns the
 * text reply into one listener call carrying a small-data object, a large-data object and a server
 * error. Both methods handle the reply the same way: it is parsed as JSON, the first element of
 * its "result" array is sorted by its "api" field, and an "error" object becomes a KaServerError.
 * On every path in the shown handlers, each reply ends in exactly one callback, including when
 * parsing fails.
 */
package com.alvolor.sharedlibs.cloudtest.kaMultiplayer;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KaMultiplayer {

    private static final String TAG = "KaMultiplayer";

    /**
     * Any of the three arguments may be null, and a reply with neither a usable result nor an
     * error gives all three as null.
     */
    public interface kaMultiplayerListener {
        void onFinish(JSONObject smallData, JSONObject largeData, KaServerError error);
    }

    /**
     * At most one of smallData or largeData is ever non-null, chosen by the "api" value of the
     * first result element.
     */
    public static void getUserShareData(KaRequest request, final kaMultiplayerListener callback) {
        String joinedRoute = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NTFCQTlBRkY0Q0YyMERBMkNBNTY5RUJCODgyMzFFQkIwNDE4MjNBQkEyMjI5MjlCRjA4\nNDUxQjc3OTJFNDNDQUE1RkE3RUUwMzVDOUQwOEJCOEE4NzI0RjU0NTAyMzhENQ==\n";
        KaHttpRequestLoopJ.post(joinedRoute, true, request.getParameters(), new KaHttpRequestLoopJ.KaHttpRequestStringResponseHandler() {
            @Override
            public void onHttpRequestComplete(boolean success, int statusCode, String response, Object apiSpecificObject) {
                // The success flag is not checked, so only a missing body short-circuits here; it
                // reports the HTTP status code in a new KaServerError with no data.
                if (response == null) {
                    callback.onFinish(null, null, new KaServerError(statusCode, "no response string"));
                    return;
                }

                // Declared outside the try so the outer catch can still pass on whatever was
                // collected before a parse error.
                JSONObject jsonResponse = null;
                JSONObject smallData = null;
                JSONObject largeData = null;
                KaServerError serverError = null;


                try {
                    jsonResponse = new JSONObject(response);

                    if (jsonResponse.has("result")) {
                        try {
                            // The result is fetched with getString and then parsed again as an
                            // array, so an array sent as text is handled; if this parse fails,
                            // only the result is skipped and the error field is still read.
                            JSONArray resultArray = new JSONArray(jsonResponse.getString("result"));
                            if (resultArray.length() > 0) {
                                // Only the first element is examined:
                                // [{"api":"largedata"},{"api":"smalldata"}] yields largeData only,
                                // and any other api value leaves both null.
                                JSONObject resultObject = resultArray.getJSONObject(0);
                                if (resultObject.has("api")) {
                                    String apiName = resultObject.getString("api");
                                    if (apiName.equals("smalldata")) {
                                        smallData = resultObject;
                                    } else if (apiName.equals("largedata")) {
                                        largeData = resultObject;
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "result not valid jsonobject : " + jsonResponse.get("result").toString());
                        }
                    }

                    // This is read independently of the result, so one reply can carry data and an
                    // error at once; an error value that is not an object throws to the outer
                    // catch.
                    if (jsonResponse.has("error")) {
                        JSONObject errorObject = jsonResponse.getJSONObject("error");
                        serverError = new KaServerError(errorObject);
                    }

                    callback.onFinish(smallData, largeData, serverError);

                } catch (JSONException e) {
                    // Reached when the body is not JSON or the error value is not an object; the
                    // callback still fires, possibly with a data object already filled.
                    Log.e(TAG, "getUserShareData JsonException : " + e.getMessage(), e);
                    callback.onFinish(smallData, largeData, serverError);
                }
            }
        });
    }

    /**
     * Same flow as getUserShareData against a different route; the returned element may be either
     * smalldata or largedata, whichever the server names.
     */
    public static void updateUserShareDataLarge(KaRequest request, final kaMultiplayerListener callback) {
        String joinedRoute = "NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NTFCQTlBRkY0Q0YyMERBMkNBNTY5RUJCODgyMzFFQkIwMUYyRUVFMDUwQjk5RTFCRjhF\nOUM0MzFCRkIzOUM4NkE5NERCMzdCRUM5ODY0N0IzRjM5QTRFRTNDRUM3QTdCRA==\n";
        KaHttpRequestLoopJ.post(joinedRoute, true, request.getParameters(), new KaHttpRequestLoopJ.KaHttpRequestStringResponseHandler() {
            @Override
            public void onHttpRequestComplete(boolean success, int statusCode, String response, Object apiSpecificObject) {
                if (response == null) {
                    callback.onFinish(null, null, new KaServerError(statusCode, "no response string"));
                    return;
                }

                JSONObject jsonResponse = null;
                JSONObject smallData = null;
                JSONObject largeData = null;
                KaServerError serverError = null;


                try {
                    jsonResponse = new JSONObject(response);

                    if (jsonResponse.has("result")) {
                        try {
                            JSONArray resultArray = new JSONArray(jsonResponse.getString("result"));
                            if (resultArray.length() > 0) {
                                JSONObject resultObject = resultArray.getJSONObject(0);
                                if (resultObject.has("api")) {
                                    String apiName = resultObject.getString("api");
                                    if (apiName.equals("smalldata")) {
                                        smallData = resultObject;
                                    } else if (apiName.equals("largedata")) {
                                        largeData = resultObject;
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            // Unlike getUserShareData, this also logs the exception alongside the
                            // raw result value.
                            Log.e(TAG, "result not valid jsonobject : " + jsonResponse.get("result").toString(), e);
                        }
                    }

                    if (jsonResponse.has("error")) {
                        JSONObject errorObject = jsonResponse.getJSONObject("error");
                        serverError = new KaServerError(errorObject);
                    }
                    callback.onFinish(smallData, largeData, serverError);
                } catch (JSONException e) {
                    Log.e(TAG, "updateUserShareData JsonException : " + e.getMessage(), e);
                    callback.onFinish(smallData, largeData, serverError);
                }
            }
        });
    }
}
