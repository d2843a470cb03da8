/*
 * Runnable posted 10 s after a failed auth-code refresh during create. It requests one more
 * refresh and hands the outcome to CreateAfterRefreshListener.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;

public final class CreateDelayedRefresh implements Runnable {
    public final CreateRefreshListener outer;

    public CreateDelayedRefresh(CreateRefreshListener createRefreshListener){
        this.outer = createRefreshListener;
    }

    @Override
    public final void run() {
        GoogleManagerV2.refreshAuthCode(new CreateAfterRefreshListener(this));
    }
}
