/*
 * Sends account requests to the game server and turns each reply into a callback carrying the
 * response, a player object and an error. Every method posts the request's url, decrypt flag and
 * parameters through sendRequest and does its work in the reply callback. create and login copy
 * fields from the reply's result object onto the player from KaPlatformUser.getLocalPlayer.
 * linkAuth and linkAuthWithGoogle pass back the player they were given, and updateUserName ignores
 * the reply.
 */
package com.alvolor.sharedlibs.cloudtest.kaAuthentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.Request.KaUserGlobalData;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.oldNetworking.KaHttpRequestLoopJ;
import com.alvolor.sharedlibs.utils.Log;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RequestResponseHandler;

public class KaAuthenticator {
    private static final String TAG = "KaAuthenticator";

    /**
     * The url goes both to the HTTP post and to the response handler built around the listener.
     */
    public static void sendRequest(final String url, boolean shouldDecrypt,
                                   LinkedHashMap parameters, final KaRequest.RequestListener requestListener) {

        KaHttpRequestLoopJ.post(url, shouldDecrypt, parameters, new RequestResponseHandler(url, requestListener));
    }

    /**
     * Each method here reports exactly once, except updateUserName, which never reports.
     */
    public interface kaAuthenticatorListener {
        void onAuthenticationComplete(JSONObject responseData, KaPlatformUser kaPlatformUser, KaServerError serverError);
    }

    public static void create(KaRequest request, final kaAuthenticatorListener authListener) {
        sendRequest(request.getUrl(), request.shouldDecrypt(), request.getParameters(), new KaRequest.RequestListener() {
            @Override
            public void onRequestComplete(JSONObject responseData, KaServerError serverError) {
                // Fields are written onto the object getLocalPlayer returns, not onto a copy made
                // here.
                KaPlatformUser user = KaPlatformUser.getLocalPlayer();

                // A null reply or a server error skips parsing and is passed on with the player
                // unchanged.
                if (responseData != null && serverError == null) {
                    try {
                        if (responseData.has("result")) {
                            JSONObject jsonObject = responseData.getJSONObject("result");
                            // Only kaUserId is read; a reply without result or kaUserId still
                            // reports the incoming null error, with the player as it was.
                            if (jsonObject.has("kaUserId")) {
                                user.kaUserId = jsonObject.getString("kaUserId");
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is reported as JsonParsingError in place of the server
                        // error.
                        authListener.onAuthenticationComplete(responseData, user, new KaServerError(KaServerError.JsonParsingError, e.getMessage()));
                        Log.e(TAG, e.getMessage());
                        return;
                    }
                }
                authListener.onAuthenticationComplete(responseData, user, serverError);
            }
        });
    }

    /**
     * No parsing: the listener gets the raw reply and the local player.
     */
    public static void getGoogleAccessToken(KaRequest request, final kaAuthenticatorListener authListener) {
        sendRequest(request.getUrl(), request.shouldDecrypt(), request.getParameters(), new KaRequest.RequestListener() {
            @Override
            public void onRequestComplete(JSONObject responseData, KaServerError serverError) {
                authListener.onAuthenticationComplete(responseData, KaPlatformUser.getLocalPlayer(), serverError);
            }
        });
    }

    public static void login(KaRequest request, final kaAuthenticatorListener authListener) {
        sendRequest(request.getUrl(), request.shouldDecrypt(), request.getParameters(), new KaRequest.RequestListener() {
            @Override
            public void onRequestComplete(JSONObject responseData, KaServerError serverError) {
                KaPlatformUser user = KaPlatformUser.getLocalPlayer();

                if (responseData != null && serverError == null) {
                    try {
                        if (responseData.has("result")) {
                            JSONObject jsonObject = responseData.getJSONObject("result");
                            // Read without a has check, so a result lacking kaUserId throws before
                            // any other field is set.
                            user.kaUserId = jsonObject.getString("kaUserId");
                            if (jsonObject.has("token")) {
                                user.authToken = jsonObject.getString("token");
                            }

                            if (jsonObject.has("expire")) {
                                user.expiration = jsonObject.getLong("expire");
                            }

                            if (jsonObject.has("name")) {
                                user.name = jsonObject.getString("name");
                            }

                            if (jsonObject.has("userGlobalData")) {
                                // The value is read as a string and parsed as its own JSON object
                                // before KaUserGlobalData initializes from it.
                                JSONObject jsonUserData = new JSONObject(jsonObject.getString("userGlobalData"));
                                user.userGlobalData = new KaUserGlobalData().initWithJSON(jsonUserData);
                            } else {
                                // The empty fallback means a result that parses through leaves
                                // userGlobalData non-null.
                                Log.e(TAG, "NO USER GLOBAL DATA!!!!");
                                user.userGlobalData = new KaUserGlobalData();
                            }
                        }
                    } catch (JSONException e) {
                        // Parse errors are logged and reported as JsonParsingError, and fields set
                        // before the failure stay on the player.
                        Log.e(TAG, e.getMessage(), e);
                        // Unlike create, there is no early return, so the single callback below
                        // carries this replaced error.
                        serverError = new KaServerError(KaServerError.JsonParsingError, e.getMessage());
                    }
                }
                // Also reached for a null reply or a server error, with the player left as it was.
                authListener.onAuthenticationComplete(responseData, user, serverError);
            }
        });
    }

    /**
     * Reports the player passed in rather than the local player; no reply field is read.
     */
    public static void linkAuth(KaRequest request, final KaPlatformUser player, final kaAuthenticatorListener authListener) {
        sendRequest(request.getUrl(), request.shouldDecrypt(), request.getParameters(), new KaRequest.RequestListener() {
            @Override
            public void onRequestComplete(JSONObject responseData, KaServerError serverError) {
                authListener.onAuthenticationComplete(responseData, player, serverError);
            }
        });
    }

    /**
     * Behaves exactly like linkAuth for any request.
     */
    public static void linkAuthWithGoogle(KaRequest request, final KaPlatformUser player, final kaAuthenticatorListener authListener) {
        sendRequest(request.getUrl(), request.shouldDecrypt(), request.getParameters(), new KaRequest.RequestListener() {
            @Override
            public void onRequestComplete(JSONObject responseData, KaServerError serverError) {
                authListener.onAuthenticationComplete(responseData, player, serverError);
            }
        });
    }

    /**
     * Like linkAuth but reports the local player, again without reading the reply.
     */
    public static void linkAuthWithUdid(KaRequest request, final kaAuthenticatorListener authListener) {
        sendRequest(request.getUrl(), request.shouldDecrypt(), request.getParameters(), new KaRequest.RequestListener() {
            @Override
            public void onRequestComplete(JSONObject responseData, KaServerError serverError) {
                KaPlatformUser user = KaPlatformUser.getLocalPlayer();
                authListener.onAuthenticationComplete(responseData, user, serverError);
            }
        });

    }

    /**
     * Fire-and-forget: the reply and any error are dropped by the no-op listener.
     */
    public static void updateUserName(KaRequest request) {

        sendRequest(request.getUrl(), request.shouldDecrypt(), request.getParameters(), new NoOpRequestListener());
    }
}
