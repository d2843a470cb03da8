/*
 * Receives the auth-code refresh that linkPlayer starts when no token is held, carrying the
 * player, force flag and callback. On success it links at once with a null token. On failure it
 * waits 10 s, refreshes exactly once more and links with whatever account data that refresh
 * returns, whatever its success flag. The delayed step is written inline here rather than in
 * separate classes.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import android.os.Handler;

import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.google.GoogleLoginListener;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

public final class LinkRefreshListener implements GoogleLoginListener {
    public final AuthenticationGoogle owner;
    public final Authentication.AuthenticationListener callback;
    public final KaPlatformUser user;
    public final boolean force;

    public LinkRefreshListener(KaPlatformUser kaPlatformUser, Authentication.AuthenticationListener authenticationListener,
                         AuthenticationGoogle authenticationGoogle, boolean forceLinkUpdate) {

        this.owner = authenticationGoogle;
        this.user = kaPlatformUser;
        this.force = forceLinkUpdate;
        this.callback = authenticationListener;
    }

    @Override
    public final void onGoogleAccountDataFetched(boolean refresh, boolean success, final GoogleAccountData accountData) {
        if (!success) {
            // The Handler posts to the Looper of the thread delivering this callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GoogleManagerV2.refreshAuthCode(new GoogleLoginListener() {
                        @Override
                        public void onGoogleAccountDataFetched(boolean refresh, boolean success, GoogleAccountData accountData) {
                            // Success is not checked here; linkWithGoogle itself reports a missing
                            // account or id as GoogleNotLoggedIn.
                            owner.linkWithGoogle(null, user, force, accountData, callback);
                        }
                    });
                }
            }, 10000);

        } else
            owner.linkWithGoogle(null, user, force, accountData, callback);
    }
}
