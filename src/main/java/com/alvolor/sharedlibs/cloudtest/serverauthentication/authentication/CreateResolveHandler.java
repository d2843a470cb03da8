/*
 * Decision handler that handleError calls after a create fails. On retry it resends
 * createWithGoogle with the owner's current token and freshly read account data. That resend
 * reports to the caller's callback directly, not through a new CreateRetryListener, so a second
 * error is not retried. Without retry, the stored reply goes to the caller unchanged.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.Interface.ErrorHandler;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import org.json.JSONObject;

public final class CreateResolveHandler implements ErrorHandler {
    public final CreateRetryListener outer;
    public final JSONObject object;
    public final KaPlatformUser user;
    public final KaServerError error;

    public CreateResolveHandler(CreateRetryListener createRetryListener, JSONObject result, KaPlatformUser kaPlatformUser, KaServerError kaServerError) {
        this.outer = createRetryListener;
        this.object = result;
        this.user = kaPlatformUser;
        this.error = kaServerError;
    }

    @Override
    public final void onResolveError(boolean retry) {
        if (retry)
            outer.owner.createWithGoogle(outer.owner.accessToken, GoogleManagerV2.getCurrentAccountData(), outer.callback);

        else
            outer.callback.didFinishAuthentication(object, user, error);
    }
}
