/*
 * Handles a successful Volley response to a server request: it marks the helper as connected, then
 * hands the response text with a success flag of true to the caller's callback.
 */
package com.applovin.exoplayer2.a;

import com.android.volley.Response;
import com.alvolor.privilin.ServerApiHelper;

/**
 * Volley listener of a chat server request: target is the helper and callback the caller's
 * callback.
 */
public final class ServerResponseListener implements Response.Listener {
    public final int kind;
    public final Object target;
    public final Object callback;

    public ServerResponseListener(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        ServerApiHelper.ResultCallback callback = (ServerApiHelper.ResultCallback) this.callback;
        ((ServerApiHelper) this.target).connected = true;
        // A null callback is allowed; the helper is still marked connected.
        if (callback != null) {
            callback.onResult(true, (String) response);
        }
    }
}
