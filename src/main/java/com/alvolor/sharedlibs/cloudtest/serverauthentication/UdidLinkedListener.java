/*
 * Callback for linking a player to the device UDID. It only logs the linked player's kaUserId and
 * name and reports nothing further, so linkToUdid callers get no result.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication.Authentication;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONObject;

public final class UdidLinkedListener implements Authentication.AuthenticationListener {

    @Override
    public void didFinishAuthentication(JSONObject responseInfo, KaPlatformUser player, KaServerError error) {
        Log.e("ServerAuthManager", "UDID LINKED : " + player.kaUserId + " " + player.name);
    }
}
