/*
 * Receives the result of a udid account creation. On success it copies the new kaUserId from the
 * "result" object onto the user and reports to the wrapped listener. Errors pass through
 * unchanged.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.KaAuthenticator;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class UdidCreateCompleteListener implements KaAuthenticator.kaAuthenticatorListener {

    public final Authentication.AuthenticationListener listener;

    public UdidCreateCompleteListener(Authentication.AuthenticationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAuthenticationComplete(JSONObject result, KaPlatformUser user, KaServerError error) {
        if (error == null) {

            try {
                // If result is null or has no "result" key, the user is passed on unchanged.
                if (result != null && result.has("result")) {
                    // user must be non-null whenever the result contains this key.
                    user.kaUserId = result.getJSONObject("result").getString("kaUserId");
                }

            } catch (JSONException e) {
                // A malformed result is reported as KaServerError.JsonParsingError. The return
                // stops a second callback with the original null error.
                listener.didFinishAuthentication(result, user, new KaServerError(KaServerError.JsonParsingError,
                        e.getMessage()));
                Log.e("AuthUDID", e.getMessage(), e);
                return;
            }
        }

        // This runs on success and on a server error; only the parse-failure path returns early.
        listener.didFinishAuthentication(result, user, error);
    }
}
