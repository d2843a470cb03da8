package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import org.json.JSONObject;

/**
 * One way of signing in to the game server (UDID or Google). Each request carries the app name.
 */
public abstract class Authentication {

    public interface AuthenticationListener {
        void didFinishAuthentication(JSONObject responseInfo, KaPlatformUser player, KaServerError error);
    }

    public String mAppName;

    public void setAppName(String appName) {
        mAppName = appName;
    }

    /**
     * True once the server has given the local player a token.
     */
    public boolean isAuthenticated() {
        return KaPlatformUser.getLocalPlayer().authToken != null;
    }

    public abstract void authenticate(AuthenticationListener listener);

    public abstract void login(AuthenticationListener listener);

    public abstract void create(AuthenticationListener listener);
}
