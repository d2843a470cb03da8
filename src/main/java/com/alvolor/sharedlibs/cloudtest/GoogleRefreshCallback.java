/*
 * Decides what follows a Google access-token refresh started by
 * RemoteDataManager.refreshGoogleAccount. The branch depends only on whether the manager already
 * has a linked player, not on the refresh error passed in. With no linked player it starts Google
 * authentication. With one, it links that player to Google through a GoogleLinkCompletion. If that
 * link reports an error, the AuthenticationErrorHandler singleton tries to resolve it. When
 * resolved, the link is retried once; when not, the original error is reported to the manager as a
 * Google authentication failure.
 */
package com.alvolor.sharedlibs.cloudtest;

import com.alvolor.sharedlibs.cloudtest.Interface.ErrorHandler;
import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.AuthenticationErrorHandler;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationManager;

import callbacks.GoogleLinkCompletion;

/**
 * Built per refresh with the manager and the account being refreshed, so the nested handlers can
 * reach both.
 */
public final class GoogleRefreshCallback implements ServerAuthenticationManager.CompletionHandler {
    private final RemoteDataManager remoteDataManager;
    private final GoogleAccountData accountData;

    public GoogleRefreshCallback(RemoteDataManager remoteDataManager, GoogleAccountData accountData) {
        this.remoteDataManager = remoteDataManager;
        this.accountData = accountData;
    }

    @Override
    public final void onCompletion(KaServerError refreshError) {
        // The nested anonymous handlers use this local, so they all work on the same manager
        // instance.
        RemoteDataManager manager = remoteDataManager;

        // The linked player comes from the manager's ZenvaDexManager, so initialize must have run
        // before this callback fires.
        if (manager.getLinkedPlayer() == null) {
            // No account linked yet -> authenticate with Google
            manager.serverAuthManager.authenticateGoogle();
        } else {
            // Already have an account -> attempt to link
            ServerAuthenticationManager.CompletionHandler linkErrorCompletion =
                    new ServerAuthenticationManager.CompletionHandler() {
                        @Override
                        public final void onCompletion(KaServerError error) {
                            // A null error means the link finished without error, and nothing more
                            // is done here.
                            if (error != null) {
                                // Something went wrong during link -> resolve error
                                AuthenticationErrorHandler.getInstance()
                                        .handleError(error, new ErrorHandler() {
                                            @Override
                                            public final void onResolveError(boolean resolved) {
                                                // The resolved flag comes from
                                                // AuthenticationErrorHandler; only true triggers the
                                                // retry.
                                                if (resolved) {
                                                    // Error resolved -> re‑link to Google
                                                    ServerAuthenticationManager.CompletionHandler
                                                            reLinkCompletion =
                                                            new GoogleLinkCompletion(
                                                                    manager,
                                                                    accountData,
                                                                    new ServerAuthenticationManager.CompletionHandler() {
                                                                        @Override
                                                                        public final void onCompletion(KaServerError linkError) {
                                                                            // A null error on the retry ends the chain quietly,
                                                                            // and no further retry is attempted.
                                                                            if (linkError != null) {
                                                                                manager.authenticationDidFail(
                                                                                        ServerAuthenticationManager.AuthenticationType.GOOGLE,
                                                                                        linkError
                                                                                );
                                                                            }
                                                                        }
                                                                    }
                                                            );

                                                    // The retry reads the linked player again rather
                                                    // than reusing an earlier value, and passes false
                                                    // like the first attempt.
                                                    manager.serverAuthManager.linkToGoogle(
                                                            manager.getLinkedPlayer(),
                                                            false,
                                                            reLinkCompletion
                                                    );
                                                } else {
                                                    // Could not resolve -> notify failure
                                                    manager.authenticationDidFail(
                                                            ServerAuthenticationManager.AuthenticationType.GOOGLE,
                                                            error
                                                    );
                                                }
                                            }
                                        });
                            }
                        }
                    };

            // The first link attempt; its outcome goes through GoogleLinkCompletion, which is
            // given linkErrorCompletion as its inner handler.
            manager.serverAuthManager.linkToGoogle(
                    manager.getLinkedPlayer(),
                    false,
                    new GoogleLinkCompletion(manager, accountData, linkErrorCompletion)
            );
        }
    }
}
