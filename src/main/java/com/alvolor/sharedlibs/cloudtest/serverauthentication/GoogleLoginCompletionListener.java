/*
 * Ends a Google login call by handing only the server error to the caller's CompletionHandler; the
 * response body and the returned player are not passed on.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication.Authentication;

import org.json.JSONObject;

public final class GoogleLoginCompletionListener implements Authentication.AuthenticationListener{

    public final ServerAuthenticationManager.CompletionHandler handler;

    /**
     * @param handler cannot be null
     */
    public GoogleLoginCompletionListener(ServerAuthenticationManager.CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void didFinishAuthentication(JSONObject responseInfo, KaPlatformUser player, KaServerError error) {
        // The handler tells success from failure only by whether error is null.
        handler.onCompletion(error);
    }
}
