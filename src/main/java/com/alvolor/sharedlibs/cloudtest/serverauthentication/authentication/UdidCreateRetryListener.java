/*
 * Completes the create-then-login recovery. If create failed, the error goes to the original
 * caller with a null result and user. If it succeeded, a fresh login is started.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import org.json.JSONObject;

/**
 * Handles the result of the create started by the fallback on KAAuthenticationInvalidUdidError.
 */
public final class UdidCreateRetryListener implements Authentication.AuthenticationListener {

    public final UdidLoginFallbackListener fallbackListener;

    public UdidCreateRetryListener(UdidLoginFallbackListener fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    @Override
    public final void didFinishAuthentication(JSONObject result, KaPlatformUser user, KaServerError error) {
        if (error != null) {
            fallbackListener.listener.didFinishAuthentication(null, null, error);

        } else {
            // The plain caller listener is passed, not the fallback wrapper, so a second
            // invalid-udid error is reported instead of retried.
            fallbackListener.authenticator.login(fallbackListener.listener);
        }
    }
}
