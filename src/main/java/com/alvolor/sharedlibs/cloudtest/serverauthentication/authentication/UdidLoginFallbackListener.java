/*
 * Adds recovery to a udid login. Success and unknown errors go straight to the caller. An
 * invalid-udid error makes it create an account and then log in again through
 * UdidCreateRetryListener. A broken-account error is logged and the login is retried once.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;

import org.json.JSONObject;

public final class UdidLoginFallbackListener implements Authentication.AuthenticationListener {

    /**
     * UdidCreateRetryListener reads this and listener to run the second login.
     */
    public final AuthenticationUDID authenticator;

    public final Authentication.AuthenticationListener listener;

    public UdidLoginFallbackListener(AuthenticationUDID authenticator,
                                     Authentication.AuthenticationListener listener) {
        this.authenticator = authenticator;
        this.listener = listener;
    }

    @Override
    public final void didFinishAuthentication(JSONObject result, KaPlatformUser user, KaServerError error) {
        if (error == null) {
            listener.didFinishAuthentication(result, user, error);

        } else if (error.getErrorCode() == KaServerError.KAAuthenticationInvalidUdidError) {
            // create an account for this udid, then log in again
            authenticator.create(new UdidCreateRetryListener(this));

        } else if (error.getErrorCode() == KaServerError.KAAuthenticationBrokenAccountError) {
            // log the error and retry the login
            KaErrorLog.getSharedInstance().logError("Authentication error warning: Let RT know!",
                    "udid=" + authenticator.udid);
            // The retry uses the unwrapped listener, so a second broken-account error reaches the
            // caller rather than looping.
            authenticator.login(listener);

        } else {
            listener.didFinishAuthentication(result, user, error);
        }
    }
}
