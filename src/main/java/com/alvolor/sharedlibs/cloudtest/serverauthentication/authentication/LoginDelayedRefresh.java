/*
 * Runnable posted 10 s after a failed auth-code refresh during login. It requests one more refresh
 * and lets LoginAfterRefreshListener log in with whatever that refresh returns.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;

public final class LoginDelayedRefresh implements Runnable {
    public final LoginRefreshListener outer;

    public LoginDelayedRefresh(LoginRefreshListener loginRefreshListener) {
        this.outer = loginRefreshListener;
    }

    @Override
    public final void run() {
        GoogleManagerV2.refreshAuthCode(new LoginAfterRefreshListener(this));
    }
}
