/*
 * Receives the auth-code refresh that login starts when no access token is held. On success it
 * logs in at once without a token. On failure it schedules LoginDelayedRefresh after 10 s for
 * exactly one more try.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import android.os.Handler;

import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.google.GoogleLoginListener;

public final class LoginRefreshListener implements GoogleLoginListener {
    public final AuthenticationGoogle owner;
    public final Authentication.AuthenticationListener callback;

    public LoginRefreshListener(AuthenticationGoogle authenticationGoogle, Authentication.AuthenticationListener authenticationListener) {
        this.owner = authenticationGoogle;
        this.callback = authenticationListener;
    }

    @Override
    public final void onGoogleAccountDataFetched(boolean refresh, boolean success, final GoogleAccountData accountData) {
        if (!success)
            new Handler().postDelayed(new LoginDelayedRefresh(this), 10000);

        else
            owner.loginWithGoogle(null, accountData, callback);

    }
}
