/*
 * Resolves two specific server error codes by calling loginUdid on serverAuthenticationManager,
 * then reports through ErrorHandler whether the error was resolved. It is one shared instance, and
 * both of its managers must be set through the setters before handleError meets a handled code;
 * every other code is refused at once.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import com.alvolor.sharedlibs.cloudtest.ZenvaDexManager;
import com.alvolor.sharedlibs.cloudtest.Interface.ErrorHandler;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

public class AuthenticationErrorHandler {

    public static final AuthenticationErrorHandler instance = new AuthenticationErrorHandler();
    public ZenvaDexManager zenvaDexManager;

    public ServerAuthenticationManager serverAuthenticationManager;

    public static AuthenticationErrorHandler getInstance() {
        return instance;
    }

    /**
     * Reports true only when the login succeeds and zenvaDexManager returns a linked player; every
     * other outcome reports false.
     */
    public void handleError(final KaServerError kaServerError, final ErrorHandler errorHandler) {
        switch (kaServerError.getErrorCode()) {
            // Both codes trigger a UDID login. serverAuthenticationManager and zenvaDexManager
            // must be set by then.
            case 500008:
            case 500009:
                    serverAuthenticationManager.loginUdid(new ServerAuthenticationManager.CompletionHandler() {
                        @Override
                        public void onCompletion(KaServerError error) {
                            if(error != null) {
                                errorHandler.onResolveError(false);
                            }
                            else {
                                final KaPlatformUser linkedPlayer = zenvaDexManager.getLinkedPlayer();
                                if(linkedPlayer == null) {
                                    errorHandler.onResolveError(false);
                                }
                                else {
                                    // When the linked player is the local user, its token is
                                    // replaced with the local player's authToken, so both hold the
                                    // same value after the login.
                                    if (linkedPlayer.kaUserId.equals(KaPlatformUser.getLocalPlayer().kaUserId)) {
                                        linkedPlayer.authToken = KaPlatformUser.getLocalPlayer().authToken;
                                    }
                                    errorHandler.onResolveError(true);
                                }
                            }
                        }
                    });
                    break;

            // Any other code is reported as unresolved without attempting a login.
            default:
                errorHandler.onResolveError(false);
                break;
        }
    }

    public void setZenvaDexManager(ZenvaDexManager zenvaDexManager) {
        this.zenvaDexManager = zenvaDexManager;
    }

    public void setServerAuthenticationManager(ServerAuthenticationManager serverAuthenticationManager) {
        this.serverAuthenticationManager = serverAuthenticationManager;
    }
}
