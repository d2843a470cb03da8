/*
 * Adapts KaAuthenticator's completion callback for the udid login request to an
 * AuthenticationListener. The result, user and error are forwarded untouched.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.KaAuthenticator;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import org.json.JSONObject;

public final class UdidLoginCompleteListener implements KaAuthenticator.kaAuthenticatorListener {

    public final Authentication.AuthenticationListener listener;

    public UdidLoginCompleteListener(Authentication.AuthenticationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAuthenticationComplete(JSONObject result, KaPlatformUser user, KaServerError error) {
        // No fallback is applied here; recovery, if any, comes from the listener this object
        // wraps.
        listener.didFinishAuthentication(result, user, error);
    }
}
