/*
 * First receiver of a user share data request made during authentication. It keeps the manager,
 * player and type so the reply can be routed: failures go to the shared error handler with a retry
 * hook, and successes go to the static completion logic.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaMultiplayer.KaMultiplayer;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import org.json.JSONObject;

public final class UserDataListener implements KaMultiplayer.kaMultiplayerListener {
    /**
     * Kept so that ErrorRetryHandler and RetryRequestListener can repeat the request and finish
     * the flow with the same context.
     */
    public final ServerAuthenticationManager manager;
    public final KaPlatformUser user;
    public final ServerAuthenticationManager.AuthenticationType type;

    public UserDataListener(ServerAuthenticationManager manager, KaPlatformUser user, ServerAuthenticationManager.AuthenticationType type) {
        this.manager = manager;
        this.user = user;
        this.type = type;
    }

    @Override
    public void onFinish(JSONObject successBody, JSONObject largeData, KaServerError error) {
        // Errors go to AuthenticationErrorHandler with a retry hook instead of the completion
        // handler.
        if (error != null) {
            AuthenticationErrorHandler.getInstance().handleError(error, new ErrorRetryHandler(this));
        } else {
            // error is null here, so handleAuthenticationCompleted picks among its success cases
            // based on largeData.
            ServerAuthenticationManager.handleAuthenticationCompleted(manager, largeData, type, error);
        }
    }
}
