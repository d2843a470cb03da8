/*
 * Last step of the delayed create retry. After the second auth-code refresh it calls
 * createWithGoogle with no token and the original callback, ignoring the success flag, so no
 * further refresh is tried.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.google.GoogleLoginListener;

public final class CreateAfterRefreshListener implements GoogleLoginListener {
    public final CreateDelayedRefresh outer;

    public CreateAfterRefreshListener(CreateDelayedRefresh createDelayedRefresh) {
        this.outer = createDelayedRefresh;
    }

    @Override
    public final void onGoogleAccountDataFetched(boolean refresh, boolean success, GoogleAccountData accountData) {
        outer.outer.owner.createWithGoogle(null, accountData, outer.outer.callback);
    }
}
