/*
 * Retry wrapper for linkWithGoogle. A success goes straight to the caller; an error goes to the
 * owner's handleError with an inline handler. On retry the link is resent with the owner's current
 * token, the same player and force flag, and freshly read account data. The resend reports
 * directly to the caller, so it is not retried again. Declining a retry reports the original
 * reply.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.Interface.ErrorHandler;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import org.json.JSONObject;

public final class LinkRetryListener implements Authentication.AuthenticationListener {
    public final AuthenticationGoogle owner;
    public final Authentication.AuthenticationListener callback;
    public final KaPlatformUser user;
    public final boolean force;

    public LinkRetryListener(KaPlatformUser kaPlatformUser, Authentication.AuthenticationListener authenticationListener,
                       AuthenticationGoogle authenticationGoogle, boolean forceLinkUpdate) {

        this.owner = authenticationGoogle;
        this.callback = authenticationListener;
        this.user = kaPlatformUser;
        this.force = forceLinkUpdate;
    }

    @Override
    public final void didFinishAuthentication(final JSONObject result, final KaPlatformUser kaPlatformUser, final KaServerError kaServerError) {
        // Handle error here.
        if (kaServerError != null) {
            // The parameters are final so this handler can still report them after handleError's
            // 10 s delay.
            ErrorHandler handle = new ErrorHandler() {
                @Override
                public void onResolveError(boolean retry) {
                    if (retry)
                        owner.linkWithGoogle(owner.accessToken, user, force, GoogleManagerV2.getCurrentAccountData(), callback);

                    else
                        callback.didFinishAuthentication(result, kaPlatformUser, kaServerError);
                }
            };

            owner.handleError(kaServerError, handle);

        } else
            callback.didFinishAuthentication(result, kaPlatformUser, kaServerError);

    }
}
