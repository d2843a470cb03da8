package support;

import com.alvolor.privilin.ServerApiHelper;

import app.callback.StringResultListener;

import org.json.JSONObject;

/**
 * Adapts a server result into a thumbnail URL result for the listener.
 */
public final class ServerCallbackAdapter implements ServerApiHelper.ResultCallback {
    public final StringResultListener listener;

    public ServerCallbackAdapter(StringResultListener srlistener) {
        this.listener = srlistener;
    }

    @Override
    public final void onResult(boolean flag, String s) {
        StringResultListener stringresultlistener;
        stringresultlistener = listener;
        if (flag) {
            try {
                // A missing "thumbnail_url" still counts as success, with an empty string.
                stringresultlistener.onResult(true, new JSONObject(s).optString("thumbnail_url", ""));
                return;
            } catch (Exception exception) {
                // Invalid JSON falls through to the failure report below.
                exception.printStackTrace();
            }
        }
        // Reached on failure or after a parse error, so the listener is called exactly once.
        stringresultlistener.onResult(false, "");
    }
}
