/*
 * Finishes a link request. On success the linked user takes the Google account's display name, and
 * if the stored local player has the same kaUserId, that player is renamed too, so both copies
 * agree. Errors are passed on unchanged.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.KaAuthenticator;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import org.json.JSONObject;

public final class LinkResultListener implements KaAuthenticator.kaAuthenticatorListener {
    public final GoogleAccountData accountData;
    public final Authentication.AuthenticationListener callback;

    public LinkResultListener(GoogleAccountData googleAccount, Authentication.AuthenticationListener listener) {
        this.accountData = googleAccount;
        this.callback = listener;
    }

    @Override
    public final void onAuthenticationComplete(JSONObject result, KaPlatformUser kaPlatformUser, KaServerError kaServerError) {
        if (kaServerError == null) {
            kaPlatformUser.name = accountData.name;
            KaPlatformUser player = KaPlatformUser.getLocalPlayer();

            // Both ids are null-checked before equals; a local player with a different id keeps
            // its name.
            if (player != null && kaPlatformUser.kaUserId != null && player.kaUserId != null) {
                if (player.kaUserId.equals(kaPlatformUser.kaUserId))
                    player.name = kaPlatformUser.name;
            }
        }

        callback.didFinishAuthentication(result, kaPlatformUser, kaServerError);
    }
}
