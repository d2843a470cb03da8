/*
 * Drives Google-based sign-in, account creation and account linking against the backend. Each
 * public entry point takes one of two paths. When the accessToken field is non-null, it sends the
 * request at once. When the field is null, it first asks GoogleManagerV2 for a fresh auth code
 * through a refresh listener. Requests go to KaAuthenticator with a result listener that copies
 * reply fields onto the KaPlatformUser, wrapped in a retry listener that sends any server error to
 * handleError. handleError either calls refreshAccessToken, which stores new token values here, or
 * nulls accessToken; the helper listeners keep this instance as owner and read these fields when
 * they resend.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.cloudtest.Interface.ErrorHandler;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;
import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.KaAuthenticator;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.Request.KaUserGlobalData;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationGoogle extends Authentication {
    /**
     * Read by create, login and linkPlayer to pick the direct path (non-null) or the refresh-first
     * path (null), and read again by every retry handler at resend time. refreshAccessToken sets
     * it from the reply; handleError nulls it on invalid auth or token.
     */
    public String accessToken = "";
    /**
     * Set only by refreshAccessToken, from the refreshToken key of the reply's result object when
     * that key is present.
     */
    public String refreshToken = "";

    /**
     * Fails with GoogleNotLoggedIn before any request when there is no Google account or id.
     * KAAuthenticationBrokenAccountError logs the id and auth code and logs in once more.
     */
    @Override
    public void authenticate(final AuthenticationListener callback) {
        // The account is read once and captured by the inner listener, so the broken-account log
        // reports the id and auth code this call checked, not a later value.
        final GoogleAccountData accountData = GoogleManagerV2.getCurrentAccountData();

        if (accountData == null || accountData.id == null) {
            Log.e("AuthGoogle", "authenticate GOOGLE DATA NULL");
            callback.didFinishAuthentication(null, null, new KaServerError(KaServerError.GoogleNotLoggedIn,
                    "google not logged in"));

            return;
        }

        // login wraps this listener in LoginRetryListener, so invalid-auth and invalid-token
        // errors have already had their one resend before an error reaches the checks below.
        login(new AuthenticationListener() {
            @Override
            public void didFinishAuthentication(JSONObject result, KaPlatformUser kaPlatformUser, KaServerError kaServerError) {
                // Only replies that carry both a result and an error are inspected. An error with
                // a null result, such as GoogleNotLoggedIn from loginWithGoogle, falls to the
                // final else and goes to the caller as is.
                if (result != null && kaServerError != null) {
                    if (kaServerError.getErrorCode() == KaServerError.KAAuthenticationBrokenAccountError) {
                        // The captured id and auth code are sent to the shared error log before
                        // the second login.
                        KaErrorLog.getSharedInstance().logError("Authentication error warning: Let AB know!",
                                "googleId:" + accountData.id + ",googleAuthCode:" + accountData.auth);

                        // Uses the caller's own callback, so a second
                        // KAAuthenticationBrokenAccountError reaches the caller instead of looping.
                        login(callback);
                    }

                    else if (kaServerError.getErrorCode() == KaServerError.KAAuthenticationGoogleInvalidId)
                        callback.didFinishAuthentication(result, kaPlatformUser, kaServerError);

                    else {
                        // Any code other than broken account or invalid Google id is logged with
                        // its code and message before being passed on unchanged.
                        Log.e("AuthGoogle", "login error : " + kaServerError.getErrorCode() + " " + kaServerError.getErrorMessage());
                        callback.didFinishAuthentication(result, kaPlatformUser, kaServerError);
                    }
                }
                else
                    callback.didFinishAuthentication(result, kaPlatformUser, kaServerError);

            }
        });
    }

    @Override
    public void create(final AuthenticationListener callback) {
        // A non-null token skips the auth-code refresh. CreateRetryListener then sends any server
        // error through handleError, whose resend reads the owner's token and current account
        // again.
        if (accessToken != null) {
            final GoogleAccountData accountData = GoogleManagerV2.getCurrentAccountData();

            createWithGoogle(accessToken, accountData, new CreateRetryListener(this, callback));

        } else {
            // With no token, CreateRefreshListener waits for a fresh auth code and calls
            // createWithGoogle with a null token, so no accessTokenJson is sent.
            GoogleManagerV2.refreshAuthCode(new CreateRefreshListener(this, callback));
        }
    }

    @Override
    public void login(final AuthenticationListener callback) {
        // Same token-or-refresh choice as create. LoginRetryListener handles errors on the direct
        // path; LoginRefreshListener handles the refresh path.
        if (accessToken != null) {
            final GoogleAccountData accountData = GoogleManagerV2.getCurrentAccountData();

            loginWithGoogle(accessToken, accountData, new LoginRetryListener(this, callback));

        } else {
            GoogleManagerV2.refreshAuthCode(new LoginRefreshListener(this, callback));
        }
    }

    /**
     * Links the Google account to an existing player with the same token-or-refresh choice as
     * login. forceLinkUpdate is stored in both the retry and the refresh listener, so every resend
     * keeps the force flag.
     */
    public void linkPlayer(final KaPlatformUser player, final boolean forceLinkUpdate, final AuthenticationListener callback) {
        if (accessToken != null) {
            final GoogleAccountData accountData = GoogleManagerV2.getCurrentAccountData();

            linkWithGoogle(accessToken, player, forceLinkUpdate, accountData,
                    new LinkRetryListener(player, callback, this, forceLinkUpdate));

        } else {
            GoogleManagerV2.refreshAuthCode(new LinkRefreshListener(player, callback, this, forceLinkUpdate));
        }
    }

    /**
     * Calls handler once, telling it whether to resend. KAAuthenticationGoogleInvalidAuth refreshes
     * the access token and retries at once on success; on failure, or with no Google account, the
     * token is cleared and the retry waits 10 s. KAAuthenticationGoogleInvalidToken clears it and
     * retries after 10 s. Other codes report no retry.
     */
    public void handleError(KaServerError error, ErrorHandler handler) {
        switch (error.getErrorCode()) {
            case KaServerError.KAAuthenticationGoogleInvalidAuth:
                GoogleAccountData accountData = GoogleManagerV2.getCurrentAccountData();
                if (accountData != null) {
                    // On success refreshAccessToken has already stored the new token, so the
                    // immediate resend reads it from owner.accessToken.
                    refreshAccessToken(accountData.id, accountData.auth, new AuthenticationListener() {
                        @Override
                        public void didFinishAuthentication(JSONObject result, KaPlatformUser kaPlatformUser, KaServerError kaServerError) {
                            if (kaServerError == null)
                                handler.onResolveError(true);
                            else {
                                // Clearing the token before the delay means the resend omits
                                // accessTokenJson. Later create, login or link calls also take the
                                // refresh path until a token is stored again.
                                accessToken = null;

                                // new Handler() posts to the Looper of the thread running this
                                // callback; the runnable fires 10000 ms (10 s) later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        handler.onResolveError(true);
                                    }
                                }, 10000);
                            }
                        }
                    });
                } else {
                    // Here the token is cleared inside the delayed runnable. During the 10 s wait,
                    // other calls still send the old token.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            accessToken = null;

                            handler.onResolveError(true);
                        }
                    }, 10000);
                }
                break;

            case KaServerError.KAAuthenticationGoogleInvalidToken:
                // Same order as the branch above: the token stays set until the delayed runnable
                // clears it just before asking for a resend.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        accessToken = null;

                        handler.onResolveError(true);
                    }
                }, 10000);
                break;

            default:
                // The resolve handler then reports the original result, user and error to its
                // caller without a resend.
                handler.onResolveError(false);
        }
    }

    /**
     * The parameter shadows the field; null leaves out accessTokenJson. A missing account or id
     * fails with GoogleNotLoggedIn and sends nothing.
     */
    public final void loginWithGoogle(@Nullable String accessToken, GoogleAccountData accountData, final AuthenticationListener callback) {
        if (accountData != null && accountData.id != null) {
            KaRequest request = new KaRequest();

            request.addParameters("appName", mAppName);
            request.addParameters("googlePlayerId", accountData.id);
            request.addParameters("googleAuthCode", accountData.auth);

            if (accessToken != null)
                request.addParameters("accessTokenJson", accessToken);

            // googlePlayerId is the key-hash parameter, as in create and refreshAccessToken;
            // linkWithGoogle uses kaUserId instead.
            request.setKeyHash("googlePlayerId");
            request.setUrl("NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0QThGOTcxMzk4RUE4REZFQ0FG\nQTIzQTNFOUIyNzI0MjE1NTNFMTMwRkM3Qzc1NkY2MThBRDlFMTI0MUNBNTEyQQ==\n");

            // LoginResultListener copies name, token, expire and timestamp from the reply onto the
            // user before the callback runs.
            KaAuthenticator.login(request, new LoginResultListener(callback));

        } else {
            Log.e("AuthGoogle", "LOGIN GOOGLE DATA NULL");
            callback.didFinishAuthentication(null, null, new KaServerError(KaServerError.GoogleNotLoggedIn,
                    "google not logged in"));
        }
    }

    /**
     * Only a null account is rejected, as UserCancelledError "User cancelled"; a null id is still
     * sent.
     */
    public final void createWithGoogle(@Nullable String accessToken, GoogleAccountData accountData, final AuthenticationListener callback) {
        if (accountData == null) {
            Log.e("AuthGoogle", "CREATE GOOGLE DATA NULL");
            callback.didFinishAuthentication(null, null, new KaServerError(KaServerError.UserCancelledError,
                    "User cancelled"));
        } else {
            // A newly built KaUserGlobalData is serialized into userGlobalData, so sign-up sends
            // what that class holds on construction.
            KaUserGlobalData userGlobalData = new KaUserGlobalData();
            KaRequest requestSignUp = new KaRequest();

            requestSignUp.addParameters("appName", mAppName);
            requestSignUp.addParameters("googlePlayerId", accountData.id);
            requestSignUp.addParameters("googleAuthCode", accountData.auth);
            // Only sign-up sends the player's display name; login and link send just the id and
            // auth code.
            requestSignUp.addParameters("googlePlayerName", accountData.name);
            requestSignUp.addParameters("userGlobalData", userGlobalData.getJsonString());

            if (accessToken != null)
                requestSignUp.addParameters("accessTokenJson", accessToken);

            requestSignUp.setKeyHash("googlePlayerId");
            requestSignUp.setUrl("NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0MzhEODY2NTgxNTc3Mzc0MjUy\nNzIwODBCODUxODg0MTQyQjY5MTdDQkFFQkJBM0M1REUyQzVDOTQ0OEVFOEM5Ng==\n");

            // CreateResultListener maps googlePlayerName and googleAuthCode from the reply onto
            // the new user.
            KaAuthenticator.create(requestSignUp, new CreateResultListener(callback));
        }
    }

    /**
     * player must be non-null with kaUserId and authToken, else InvalidUserError; the account needs
     * an id, else GoogleNotLoggedIn. "force" is sent only when forceLinkUpdate is set.
     */
    public final void linkWithGoogle(@Nullable String accessToken, KaPlatformUser player, boolean forceLinkUpdate,
                                GoogleAccountData accountData, final AuthenticationListener callback) {

        // The player is checked before the Google account, so a player lacking kaUserId or
        // authToken yields InvalidUserError even when Google is also not logged in.
        if (player.kaUserId != null && player.authToken != null) {
            if (accountData != null && accountData.id != null) {
                KaRequest request = new KaRequest();
                request.setUrl("NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0NjIxNjg3NEIyMDUxNzY1NUEz\nNjBFNTJFQTg5MzlDNzZFM0YzMDIxOUY0NUVERUYzQUJEMzE3NTZFQzVFOEE4Qw==\n");

                request.addParameters("appName", mAppName);
                request.addParameters("kaUserId", player.kaUserId);
                request.addParameters("authToken", player.authToken);
                request.addParameters("googlePlayerId", accountData.id);
                request.addParameters("googleAuthCode", accountData.auth);

                if (accessToken != null)
                    request.addParameters("accessTokenJson", accessToken);

                // With forceLinkUpdate false, the force key is absent rather than sent with
                // another value.
                if (forceLinkUpdate)
                    request.addParameters("force", "1");

                // Unlike login and create, the key hash for a link is built on kaUserId.
                request.setKeyHash("kaUserId");

                // LinkResultListener gets the account data so it can copy the Google display name
                // onto the linked user.
                KaAuthenticator.linkAuthWithGoogle(request, player, new LinkResultListener(accountData, callback));

            } else {
                Log.e("AuthGoogle", "LINK PLAYER NULL ");
                callback.didFinishAuthentication(null, null, new KaServerError(KaServerError.GoogleNotLoggedIn,
                        "google not logged in"));
            }
        } else {
            Log.e("AuthGoogle", "LINK PLAYER NULL ");
            callback.didFinishAuthentication(null, null, new KaServerError(KaServerError.InvalidUserError,
                    "user error"));
        }
    }

    /**
     * Asks the server for a Google access token for the given player id and auth code. A
     * successful reply overwrites the token fields, and the listener then receives the raw result
     * and error with a null user. The listener is called exactly once for every outcome, so
     * handleError can base its retry timing on kaServerError alone.
     */
    public void refreshAccessToken(String playerId, String authToken, final AuthenticationListener listener) {
        KaRequest requestSignUp = new KaRequest();

        requestSignUp.addParameters("appName", mAppName);
        requestSignUp.addParameters("googlePlayerId", playerId);
        // handleError passes the account's auth value here, so it goes out under googleAuthCode,
        // just as in the login request.
        requestSignUp.addParameters("googleAuthCode", authToken);

        requestSignUp.setKeyHash("googlePlayerId");
        requestSignUp.setUrl("NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0QUM1MTFERTg0MDBBOTg2MUVD\nN0NGMjMyN0EzRDg1NTE4NzM4NzdDNTU0OTBCODYyQzdERjgyMTJDMjVDNEFFNUQxNEIwRURBOEJB\nMjdGRTE1QzBENEZDRjY5ODg5OUY1");

        KaAuthenticator.getGoogleAccessToken(requestSignUp, new KaAuthenticator.kaAuthenticatorListener() {
            @Override
            public void onAuthenticationComplete(JSONObject result, KaPlatformUser kaPlatformUser, KaServerError kaServerError) {
                // On an error both token fields keep their old values, and the error is passed on
                // below.
                if (kaServerError != null) {
                    Log.e("AuthGoogle", "ERROR " + kaServerError.getErrorCode() + " " + kaServerError.getErrorMessage());
                }

                else {
                    try {
                        // Missing keys leave the old values in place. A JSONException is only
                        // logged, and the listener still sees a null error, so handleError treats
                        // the call as a success and resends at once.
                        if (result.has("result")) {
                            JSONObject object = result.getJSONObject("result");

                            if (object.has("accessToken"))
                                accessToken = object.getString("accessToken");

                            if (object.has("refreshToken"))
                                refreshToken = object.getString("refreshToken");
                        }

                    } catch (JSONException e) {
                        Log.e("AuthGoogle", "refresh token exception", e);
                    }
                }

                listener.didFinishAuthentication(result, null, kaServerError);
            }
        });
    }
}
