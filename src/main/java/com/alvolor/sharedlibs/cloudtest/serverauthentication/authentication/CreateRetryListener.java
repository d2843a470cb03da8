/*
 * Sits between createWithGoogle and the caller. A success passes straight through. A server error
 * builds a CreateResolveHandler holding the reply and asks the owner's handleError whether to
 * resend or to report the error.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import org.json.JSONObject;

public final class CreateRetryListener implements Authentication.AuthenticationListener {
    public final AuthenticationGoogle owner;
    public final Authentication.AuthenticationListener callback;

    public CreateRetryListener(AuthenticationGoogle authenticationGoogle, Authentication.AuthenticationListener authenticationListener){
        this.owner = authenticationGoogle;
        this.callback = authenticationListener;
    }

    @Override
    public final void didFinishAuthentication(JSONObject result, KaPlatformUser kaPlatformUser, final KaServerError kaServerError) {
        // Handle error here.
        if (kaServerError != null) {
            // Result and user are kept so that a no-retry decision can still report the original
            // reply.
            CreateResolveHandler handle = new CreateResolveHandler(this, result, kaPlatformUser, kaServerError);
            owner.handleError(kaServerError, handle);

        } else
            callback.didFinishAuthentication(result, kaPlatformUser, kaServerError);

    }
}
