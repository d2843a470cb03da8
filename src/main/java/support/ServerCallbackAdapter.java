/*
 * Adapts a server result callback to a string listener by forwarding the response's thumbnail_url
 * when the request succeeds.
 */
package support;

import com.alvolor.privilin.ServerApiHelper;

import app.callback.StringResultListener;

import org.json.JSONObject;

public final class ServerCallbackAdapter implements ServerApiHelper.ResultCallback {
    public final StringResultListener listener;

    public ServerCallbackAdapter(StringResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean success, String response) {
        if (success) {
            try {
                // optString returns "" when the key is missing, so a success can still carry an
                // empty URL.
                listener.onResult(true, new JSONObject(response).optString("thumbnail_url", ""));
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Reached when success is false or when the try block throws. It reports failure with an
        // empty string.
        listener.onResult(false, "");
    }
}
