/*
 * Receives the auth-code refresh that create starts when no access token is held. On success it
 * creates the account at once with a null token. On failure it waits 10 s and tries exactly one
 * more refresh through CreateDelayedRefresh.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import android.os.Handler;

import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.google.GoogleLoginListener;

public final class CreateRefreshListener implements GoogleLoginListener {
    /**
     * CreateDelayedRefresh and CreateAfterRefreshListener reach owner and callback through their
     * outer chain.
     */
    public final AuthenticationGoogle owner;
    public final Authentication.AuthenticationListener callback;

    public CreateRefreshListener(AuthenticationGoogle authenticationGoogle, Authentication.AuthenticationListener authenticationListener) {
        this.owner = authenticationGoogle;
        this.callback = authenticationListener;
    }

    @Override
    public final void onGoogleAccountDataFetched(boolean refresh, boolean success, final GoogleAccountData accountData) {
        if (!success)
            new Handler().postDelayed(new CreateDelayedRefresh(this), 10000);

        else
            owner.createWithGoogle(null, accountData, callback);
    }
}
