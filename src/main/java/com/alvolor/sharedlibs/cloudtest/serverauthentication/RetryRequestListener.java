/*
 * Receives the result of a retried user share data request and passes it to the shared completion
 * logic, using the manager and authentication type of the original UserDataListener.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaMultiplayer.KaMultiplayer;

import org.json.JSONObject;

public final class RetryRequestListener implements KaMultiplayer.kaMultiplayerListener {

    public final ErrorRetryHandler errorRetryHandler;

    /**
     * @param errorRetryHandler cannot be null
     */
    public RetryRequestListener(ErrorRetryHandler errorRetryHandler) {
        this.errorRetryHandler = errorRetryHandler;
    }

    @Override
    public void onFinish(JSONObject successBody, JSONObject largeData, KaServerError error) {
        UserDataListener listener = errorRetryHandler.userDataListener;
        // Unlike UserDataListener, this does not send an error back to the error handler, so a
        // second failure ends in authenticationDidFail instead of another retry.
        ServerAuthenticationManager.handleAuthenticationCompleted(listener.manager, largeData, listener.type, error);
    }
}
