/*
 * Adapts a string HTTP completion into a listener call carrying the parsed JSON body, a server
 * error, or both.
 */
package app.network;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestResponseHandler implements KaHttpRequestLoopJ.KaHttpRequestStringResponseHandler {

    public final KaRequest.RequestListener requestListener;

    public RequestResponseHandler(String caller, KaRequest.RequestListener listener) {
       requestListener = listener;
    }

    @Override
    public void onHttpRequestComplete(boolean success, int responseCode, String responseBody, Object extra) {
        KaServerError error = null;
        JSONObject jsonObject = null;
        try {
            // A failed request or a null body both yield the response code with a "no internet"
            // error, and the object stays null.
            if (success && responseBody != null) {
                jsonObject = new JSONObject(responseBody);
                // An "error" member does not discard the body: the listener gets the parsed object
                // and the error together.
                if (jsonObject.has("error")) {
                    JSONObject jsonErrorObj = jsonObject.getJSONObject("error");
                    error = new KaServerError(jsonErrorObj);
                }
            } else {
                error = new KaServerError(responseCode, "no internet");
            }
            requestListener.onRequestComplete(jsonObject, error);
        } catch (JSONException JSONe) {
            // Unparseable JSON reports code 2 with the parser message and a null object.
            requestListener.onRequestComplete(null, new KaServerError(2, JSONe.getMessage()));
            Log.e("KaAuthenticator", "JsonException : " + JSONe.getMessage());
        }
    }

}
