/*
 * Retry hook for a failed user share data request: when the error is resolved, it sends the
 * request again for the same manager and user as the wrapped UserDataListener, and a
 * RetryRequestListener takes the answer.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import com.alvolor.sharedlibs.cloudtest.Interface.ErrorHandler;

public final class ErrorRetryHandler implements ErrorHandler {

    public final UserDataListener userDataListener;

    /**
     * @param userDataListener cannot be null
     */
    public ErrorRetryHandler(UserDataListener userDataListener) {
        this.userDataListener = userDataListener;
    }

    @Override
    public void onResolveError(boolean fatal) {
        UserDataListener listener = userDataListener;
        ServerAuthenticationManager manager = listener.manager;
        manager.requestUserShareData(listener.user, new RetryRequestListener(this));
    }
}
