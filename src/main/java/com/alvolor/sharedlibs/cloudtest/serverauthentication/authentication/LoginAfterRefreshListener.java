package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.google.GoogleLoginListener;

public final class LoginAfterRefreshListener implements GoogleLoginListener {
    public final LoginDelayedRefresh outer;

    public LoginAfterRefreshListener(LoginDelayedRefresh loginDelayedRefresh) {
        this.outer = loginDelayedRefresh;
    }

    /**
     * Ignores success; loginWithGoogle reports a missing account or id as GoogleNotLoggedIn, and no
     * further refresh is tried.
     */
    @Override
    public final void onGoogleAccountDataFetched(boolean refresh, boolean success, GoogleAccountData accountData) {
        outer.outer.owner.loginWithGoogle(null, accountData, outer.outer.callback);
    }
}
