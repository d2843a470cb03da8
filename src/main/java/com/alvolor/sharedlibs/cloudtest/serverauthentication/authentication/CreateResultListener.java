/*
 * Applies the sign-up reply to the user before notifying the caller. With a result and no error,
 * it reads the nested result object and copies each present key onto kaPlatformUser. Errors and
 * null results skip the copy and are passed on as given.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.KaAuthenticator;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateResultListener implements KaAuthenticator.kaAuthenticatorListener {
    public final Authentication.AuthenticationListener callback;

    public CreateResultListener(Authentication.AuthenticationListener listener) {
        this.callback = listener;
    }

    @Override
    public final void onAuthenticationComplete(JSONObject result, KaPlatformUser kaPlatformUser, KaServerError kaServerError) {
        if (result != null && kaServerError == null) {
            try {
                if (result.has("result")) {
                    JSONObject object = result.getJSONObject("result");

                    if (object.has("googlePlayerName"))
                        kaPlatformUser.name = object.getString("googlePlayerName");

                    if (object.has("googleAuthCode"))
                        kaPlatformUser.setAuthToken(object.getString("googleAuthCode"));

                    if (object.has("expire"))
                        kaPlatformUser.expiration = object.getLong("expire");

                    if (object.has("timestamp"))
                        kaPlatformUser.lastLoginDateString = object.getString("timestamp");
                }

            } catch (JSONException e) {
                // Unlike login, a JSON error turns the outcome into JsonParsingError with its
                // message; the return stops a second callback, so it fires exactly once.
                callback.didFinishAuthentication(result, kaPlatformUser, new KaServerError(KaServerError.JsonParsingError,
                        e.getMessage()));

                Log.e("AuthGoogle", e.getMessage());
                return;
            }
        }

        callback.didFinishAuthentication(result, kaPlatformUser, kaServerError);
    }
}
