/*
 * Adapts KaAuthenticator's completion callback for the udid link request to an
 * AuthenticationListener. The result, user and error are forwarded untouched.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.KaAuthenticator;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import org.json.JSONObject;

public final class UdidLinkCompleteListener implements KaAuthenticator.kaAuthenticatorListener {

    public final Authentication.AuthenticationListener listener;

    public UdidLinkCompleteListener(Authentication.AuthenticationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAuthenticationComplete(JSONObject result, KaPlatformUser user, KaServerError error) {
        // The error is passed through as is. The caller must check it before using the result or
        // user.
        listener.didFinishAuthentication(result, user, error);
    }
}
