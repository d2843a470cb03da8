/*
 * Applies the login reply to the user before notifying the caller. With a result, no error and a
 * nested result object, it copies name, token, expire and timestamp onto kaPlatformUser, each only
 * when present. The callback is called once in every case with the original arguments.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.KaAuthenticator;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResultListener implements KaAuthenticator.kaAuthenticatorListener {
    public final Authentication.AuthenticationListener callback;

    public LoginResultListener(Authentication.AuthenticationListener listener) {
        this.callback = listener;
    }

    @Override
    public final void onAuthenticationComplete(JSONObject result, KaPlatformUser kaPlatformUser, KaServerError kaServerError) {
        try {
            if (result != null && kaServerError == null && result.has("result")) {
                JSONObject object = result.getJSONObject("result");

                if (object.has("name"))
                    kaPlatformUser.name = object.getString("name");

                if (object.has("token"))
                    kaPlatformUser.setAuthToken(object.getString("token"));

                if (object.has("expire"))
                    kaPlatformUser.expiration = object.getLong("expire");

                if (object.has("timestamp"))
                    kaPlatformUser.lastLoginDateString = object.getString("timestamp");
            }

        } catch (JSONException e) {
            // A JSON error is only logged. Fields copied before it stay set, and unlike create,
            // the caller still gets a null error.
            Log.e("AuthGoogle", e.getMessage(), e);
        }

        callback.didFinishAuthentication(result, kaPlatformUser, kaServerError);
    }
}
