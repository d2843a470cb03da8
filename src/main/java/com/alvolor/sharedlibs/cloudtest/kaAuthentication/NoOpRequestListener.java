/*
 * Request listener that discards every reply and error, for calls whose outcome is not handled.
 */
package com.alvolor.sharedlibs.cloudtest.kaAuthentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;

import org.json.JSONObject;

/**
 * Stateless, so one instance serves any request.
 */
public final class NoOpRequestListener implements KaRequest.RequestListener {
    @Override
    public final void onRequestComplete(JSONObject responseData, KaServerError serverError) {

    }
}
