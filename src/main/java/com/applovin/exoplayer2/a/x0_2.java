package com.applovin.exoplayer2.a;

import com.android.volley.Response;
import com.alvolor.privilin.ServerApiHelper;

/**
 * Volley listener of a chat server request: d is the helper and e the caller's callback.
 */
public final class x0_2 implements Response.Listener {
    public final int c;
    public final Object d;
    public final Object e;

    public x0_2(int index, Object target, Object extra) {
        this.c = index;
        this.d = target;
        this.e = extra;
    }

    @Override
    public void onResponse(Object response) {
        ServerApiHelper helper = (ServerApiHelper) d;
        ServerApiHelper.Callback2 callback = (ServerApiHelper.Callback2) e;
        String responseString = (String) response;
        // The flag is set before the null check, so the response counts as received even when no
        // callback was given.
        helper.connected = true;
        // A null callback is allowed; the response string is then discarded.
        if (callback != null) {
            callback.onResult(true, responseString);
        }
    }
}
