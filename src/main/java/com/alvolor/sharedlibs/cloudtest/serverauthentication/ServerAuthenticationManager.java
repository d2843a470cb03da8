/*
 * Signs a player in to the game server by device UDID or Google account, then checks the server's
 * stored save data against local records before reporting the outcome. Callers set dataSource,
 * call initialize and set the local player before authenticating, because the authenticators, the
 * delegate and localPlayer are only filled there. A successful authenticate call leads to
 * requestAuthenticationData, whose UserDataListener hands the server reply to
 * handleAuthenticationCompleted. That method compares the linked player, lastkaUserId, saveId and
 * upload timestamp in saveData and calls one listener method. saveData is loaded and persisted
 * through the serializer, which reports back through didLoadAuthenticaionData.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.cloudtest.Interface.CloudAuthenticationDataDelegate;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;
import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.alvolor.sharedlibs.cloudtest.kaAuthentication.KaAuthenticator;
import com.alvolor.sharedlibs.cloudtest.kaMultiplayer.KaMultiplayer;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication.Authentication;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication.AuthenticationGoogle;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.authentication.AuthenticationUDID;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.utils.Log;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerAuthenticationManager implements ServerAuthenticationSerializer.ServerAuthenticationSerializerListener {
    private static final String LOG_TAG = "ServerAuthManager";

    /**
     * Tags which sign-in path produced a result and is passed through to each listener callback.
     */
    public enum AuthenticationType {
        UDID,
        GOOGLE,
        FACEBOOK
    }

    //attributes
    public final Context context;
    public final String appName;
    /**
     * Device identifier read once at construction; it serves as the UDID login's id and password
     * and as the fallback player name in authenticateUDID.
     */
    public final String udid;
    /**
     * Must be set through setLocalPlayer before authenticateUDID, updatePlayerData or
     * handleAuthenticationCompleted run, because they read its fields directly.
     */
    public KaPlatformUser localPlayer;

    //delegate
    public ServerAuthenticationDataSource dataSource;
    /**
     * Receives every authentication outcome and must be set before any request completes, since
     * the callbacks call it without a check.
     */
    public ServerAuthenticationManagerListener serverAuthenticationManagerListener;

    //serializable attributes
    public ServerAuthenticationSaveData saveData;
    public final ServerAuthenticationSerializer serializer;

    //authentication classes
    public AuthenticationUDID udidAuthentication;
    /**
     * Both authenticators stay null until initialize creates them, so the Google and UDID methods
     * here depend on initialize having run.
     */
    public AuthenticationGoogle googleAuthentication;

    //constructor
    public ServerAuthenticationManager(Context context, String appName) {
        this.context = context;
        this.appName = appName;
        udid = Udid.getAndroidId();
        saveData = new ServerAuthenticationSaveData();
        serializer = new ServerAuthenticationSerializer();
        // Registers this manager so the serializer's load callback reaches
        // didLoadAuthenticaionData.
        serializer.listener = this;
    }

    //google
    public void createGoogle(final CompletionHandler handler) {
        //make sure player logged in
        if (GoogleManagerV2.getCurrentAccountData() == null) {
            Log.e(LOG_TAG, "error authenticate google, " + "authenticated : " + googleAuthentication.isAuthenticated() + " logged in: " + "NULL");
            return;
        }
        //create google
        googleAuthentication.create(new GoogleCreateListener(handler));
    }

    public void loginGoogle(final CompletionHandler handler) {
        //make sure player logged in
        if (GoogleManagerV2.getCurrentAccountData() == null) {
            Log.e(LOG_TAG, "error authenticate google, " + "authenticated : " + googleAuthentication.isAuthenticated() + " logged in: " + "NULL");
        }
        //login google
        googleAuthentication.login(new GoogleLoginCompletionListener(handler));
    }

    /**
     * Links player to the signed-in Google account and passes overwrite through unchanged. On
     * success, the player's name and global data are pushed to the server before the handler runs.
     * The handler is called whether or not linking failed.
     */
    public void linkToGoogle(KaPlatformUser player, boolean overwrite, final CompletionHandler handler) {
        //link player to google
        googleAuthentication.linkPlayer(player, overwrite, new Authentication.AuthenticationListener() {
            @Override
            public void didFinishAuthentication(JSONObject responseInfo, KaPlatformUser player, KaServerError error) {
                if (error == null) {
                    updatePlayerData(player);
                }
                handler.onCompletion(error);
            }
        });
    }

    /**
     * Signs in with the current Google account, then fetches share data for
     * KaPlatformUser.getLocalPlayer() rather than for the player in the callback. Without a Google
     * account it only logs.
     */
    public void authenticateGoogle() {
        //make sure player logged in
        if (GoogleManagerV2.getCurrentAccountData() == null) {
            Log.e(LOG_TAG, "error authenticate google, " + "authenticated : " + googleAuthentication.isAuthenticated() + " logged in: " + "NULL");
            return;
        }
        googleAuthentication.authenticate(new Authentication.AuthenticationListener() {
            @Override
            public void didFinishAuthentication(JSONObject responseInfo, KaPlatformUser player, KaServerError error) {
                if (error != null) {
                    // KAAuthenticationGoogleInvalidId is handled like a completed request without
                    // large data
                    if (error.getErrorCode() == KaServerError.KAAuthenticationGoogleInvalidId) {
                        // A null largeData with a null error sends handleAuthenticationCompleted
                        // into its no-data branch. An unlinked device links localPlayer and
                        // succeeds; a linked one must match both the local kaUserId and
                        // lastkaUserId.
                        handleAuthenticationCompleted(ServerAuthenticationManager.this, null, AuthenticationType.GOOGLE, null);
                    } else {
                        serverAuthenticationManagerListener.authenticationDidFail(AuthenticationType.GOOGLE, error);
                    }
                } else {
                    requestAuthenticationData(KaPlatformUser.getLocalPlayer(), AuthenticationType.GOOGLE);
                }
            }
        });
    }

    /**
     * A null googleData reports error code 1 with the message "null google account data" to the
     * handler at once, without contacting the server.
     */
    public void googleRefreshAccessToken(GoogleAccountData googleData, CompletionHandler handler) {
        if (googleData != null) {
            googleAuthentication.refreshAccessToken(googleData.id, googleData.auth, new GoogleRefreshListener(handler));
        } else {
            handler.onCompletion(new KaServerError(1, "null google account data"));
        }
    }

    //loads authentication
    @Override
    public void didLoadAuthenticaionData(ServerAuthenticationSaveData saveData, String udid) {
        this.saveData = saveData;
        // On the first load for a device there is no saveId, so the given udid becomes the saveId
        // and is persisted right away, which keeps it fixed for later comparisons with the
        // server's saveId.
        if (this.saveData.getSaveId() == null) {
            this.saveData.setSaveId(udid);
            serializer.saveAuthenticationData(this.saveData);
        }
    }

    //udid
    public void loginUdid(final CompletionHandler handler) {
        udidAuthentication.login(new UdidLoginListener(handler));
    }

    /**
     * Links player to the device UDID; UdidLinkedListener only logs the result, so callers get no
     * completion.
     */
    public void linkToUdid(KaPlatformUser player) {
        Log.e("AUTH", "link to udid");
        udidAuthentication.linkPlayer(player, new UdidLinkedListener());
    }

    /**
     * Does nothing unless a dataSource is set and enables UDID authentication. On success it
     * requests share data for the player the authenticator returns; on failure it calls
     * authenticationDidFail.
     */
    public void authenticateUDID() {
        if (dataSource != null && dataSource.isUdidAuthenticationEnabled()) {
            udidAuthentication.authenticate(new Authentication.AuthenticationListener() {
                @Override
                public void didFinishAuthentication(JSONObject responseInfo, KaPlatformUser player, KaServerError error) {
                    Log.e(LOG_TAG, "authenticate udid : " + responseInfo);
                    if (error == null) {
                        //fall back to the udid when the local player has no name
                        if (localPlayer.name == null) {
                            localPlayer.name = udid;
                        }
                        requestAuthenticationData(player, AuthenticationType.UDID);
                    } else {
                        serverAuthenticationManagerListener.authenticationDidFail(AuthenticationType.UDID, error);
                    }
                }
            });
        }
    }

    /**
     * Sends the player's name and global data to the server only when localPlayer already has
     * kaUserId, authToken and name. The request values come from the player argument. Otherwise
     * nothing is sent and nothing is reported.
     */
    public void updatePlayerData(KaPlatformUser player) {
        if (localPlayer.kaUserId != null && localPlayer.authToken != null && localPlayer.name != null) {
            KaRequest request = new KaRequest();
            request.setUrl("NDY1N0YyMzEwMzEwRDgzNzc2QUFBREVGRUExMEZCQUQyRkVBNUUyMzA3QTRFQUNFMjk0NThFMEY5\nNjI5ODM3NUFGRTY4NENCQzhEMzZCRTgwODBBQTZEMzYzNDY0MDU0NDA1RTg3QTRCMjRGNUUzRTAx\nQTZGMzhCMjIzOEM2NjRDNzU4NTFDRUQ2NDBBQjNDNjBFNTg1RjcyMTRBQjA4Mg==\n");
            request.addParameters("appName", appName);
            request.addParameters("kaUserId", player.kaUserId);
            request.addParameters("authToken", player.authToken);
            request.addParameters("name", player.name);
            // userGlobalData is sent as a JSON string, so player.userGlobalData must be non-null
            // here.
            request.addParameters("userGlobalData", player.userGlobalData.getJsonString());
            request.setKeyHash("kaUserId");
            KaAuthenticator.updateUserName(request);
        }
    }

    //load data from server
    public final void requestUserShareData(KaPlatformUser player, KaMultiplayer.kaMultiplayerListener listener) {
        // Requires kaUserId and authToken; without them no request is made and the listener is not
        // called.
        if (player.kaUserId != null && player.authToken != null) {
            KaRequest request = new KaRequest();
            request.addParameters("appName", appName);
            request.addParameters("kaUserId", player.kaUserId);
            request.addParameters("authToken", player.authToken);
            // Asks for the saveData entry of the same player whose credentials sign the request,
            // since getDataForkaUserId repeats that player's kaUserId.
            request.addParameters("type", "saveData");
            request.addParameters("getDataForkaUserId", player.kaUserId);
            request.addParameters("isFriends", "1");
            request.setKeyHash("kaUserId");
            KaMultiplayer.getUserShareData(request, new MultiplayerListenerForwarder(listener));
        }
    }

    public void requestAuthenticationData(final KaPlatformUser player, final AuthenticationType type) {
        // Ignores a null player; otherwise the reply goes to a UserDataListener that keeps this
        // manager, the player and the type in case a retry is needed.
        if (player == null) return;

        // pass and handle user share data listener to do authentication completed if successful request
        requestUserShareData(player, new UserDataListener(this, player, type));
    }

    // handle authentication completion
    public static void handleAuthenticationCompleted(final ServerAuthenticationManager manager,
                                                     JSONObject largeData, AuthenticationType type, KaServerError error) {
        // This is static so that retry listeners, which hold only a manager reference, can finish
        // the flow. A request error is logged here and reported through authenticationDidFail.
        if (error == null) {
            // Without server data, the outcome depends only on the locally saved link. Example:
            // linked kaUserId "a", localPlayer "a" and lastkaUserId "a" give success with an empty
            // accountName; a localPlayer of "b" gives kaUserIdMismatch with an empty accountName
            // and null data.
            if (largeData == null) {
                Log.e(LOG_TAG, "handleAuthenticationRequestCompleted large data null " + type);

                // A missing linked player or a missing linked kaUserId counts as a first sign-in,
                // so localPlayer is linked and persisted before success is reported.
                if (manager.saveData.getLinkedPlayer() != null && manager.saveData.getLinkedPlayer().kaUserId != null) {
                    //linked player must match the local player and the last kaUserId
                    if (manager.saveData.getLinkedPlayer().kaUserId.equals(manager.localPlayer.kaUserId) && manager.saveData.getLinkedPlayer().kaUserId.equals(manager.saveData.lastkaUserId)) {
                        manager.serverAuthenticationManagerListener.authenticationDidSucceed(type, "");
                    } else {
                        try {
                            Log.e(LOG_TAG, "kaUserIdMismatch " + manager.localPlayer.kaUserId + " " + manager.saveData.getLinkedPlayer().kaUserId);
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "kaUserIdMismatch " + manager.localPlayer.kaUserId + " null", e);
                        }
                        manager.serverAuthenticationManagerListener.kaUserIdMismatch("", null, type);
                    }
                } else {
                    //successfull authentication but not linked yet
                    manager.linkPlayer(manager.localPlayer);
                    manager.serverAuthenticationManagerListener.authenticationDidSucceed(type, "");
                }
            } else {
                Log.e(LOG_TAG, "handleAuthenticationRequestCompleted large data " + type);
                try {
                    //get user data from kaUserId key
                    String kaUserId = null;
                    String accountName = null;
                    // Only a reply with a top-level kaUserId is processed further.
                    if (largeData.has("kaUserId")) {
                        kaUserId = largeData.getString("kaUserId");
                    }
                    if (kaUserId != null) {
                        // Stored before parsing so that overwriteLocalData can later take the
                        // server's saveId from it.
                        manager.saveData.storedLargeData = largeData;
                        HashMap<String, Object> userData = manager.saveData.getUserDataFromStoredLargeData();
                        // The id compared below is the one inside the parsed user data, not the
                        // top-level value just checked.
                        kaUserId = null;
                        if (userData.get("kaUserId") != null) {
                            kaUserId = (String) userData.get("kaUserId");
                        }

                        if (userData.get("accountName") != null) {
                            accountName = (String) userData.get("accountName");
                        }

                        // Example: an accountName of "" with kaUserId "k1" becomes "k1", so
                        // listeners receive the id instead of an empty name.
                        if (accountName == null || accountName.equals("")) {
                            accountName = kaUserId;
                        }

                        // Server data counts as this device's only when its kaUserId equals both
                        // the linked player's kaUserId and lastkaUserId. Anything else, including
                        // no local link, becomes a kaUserIdMismatch that carries the server data.
                        if (manager.saveData.getLinkedPlayer() != null && manager.saveData.getLinkedPlayer().kaUserId != null && manager.saveData.getLinkedPlayer().kaUserId.equals(kaUserId) && manager.saveData.getLinkedPlayer().kaUserId.equals(manager.saveData.lastkaUserId)) {
                            //if same kaUserId, check for saveId
                            String saveId = null;
                            if (userData.get("saveId") != null) {
                                saveId = (String) userData.get("saveId");
                            }
                            // A server entry without a saveId is accepted as success with no
                            // timestamp check.
                            if (saveId == null) {
                                manager.serverAuthenticationManagerListener.authenticationDidSucceed(type, accountName);
                            } else if (manager.saveData.getSaveId() != null && manager.saveData.getSaveId().equals(saveId)) {
                                //timestamp validity check
                                long timeStamp = Long.valueOf((String) userData.get("saveTimestamp"));
                                if (timeStamp <= manager.saveData.lastUploadTimestamp) {
                                    manager.serverAuthenticationManagerListener.authenticationDidSucceed(type, accountName);
                                } else {
                                    Log.e(LOG_TAG, "invalidTimeStampError : " + timeStamp + " " + manager.saveData.lastUploadTimestamp);
                                    manager.serverAuthenticationManagerListener.invalidTimeStampError(manager.saveData.getLinkedPlayer(), largeData, type);
                                }
                            } else {
                                //saveId mismatch
                                Log.e(LOG_TAG, "saveIdMismatch : " + saveId + " " + manager.saveData.getSaveId());
                                // The server save has a different saveId from the local one. The
                                // listener gets the full data, and overwriteLocalData can take the
                                // server saveId from what was stored above.
                                manager.serverAuthenticationManagerListener.saveIdMismatch(largeData, type, accountName);
                            }
                        } else {
                            //kaUserId mismatch
                            manager.serverAuthenticationManagerListener.kaUserIdMismatch(accountName, largeData, type);
                        }
                    }
                } catch (JSONException e) {
                    // A JSON failure is only logged; no listener method is called.
                    Log.e(LOG_TAG, "handleAuthRequest json exception " + e.getMessage(), e);
                }
            }
        } else {
            //error sending request
            Log.e(LOG_TAG, "handleAuthenticationRequestCompleted error " + error.getErrorCode() + " " + error.getErrorMessage());
            manager.serverAuthenticationManagerListener.authenticationDidFail(type, error);
        }
    }

    /**
     * Takes the saveId from the server data that handleAuthenticationCompleted last stored, so the
     * next comparison matches the server. saveData is persisted even when no saveId was found.
     */
    public void overwriteLocalData() {
        HashMap<String, Object> userData = saveData.getUserDataFromStoredLargeData();
        if (userData.get("saveId") != null) {
            saveData.setSaveId((String) userData.get("saveId"));
        } else {
            Log.e(LOG_TAG, "Error overwriteLocalData: " + "saveId = null");
        }
        serializer.saveAuthenticationData(saveData);
    }

    /**
     * Sets or clears the linked player together with lastkaUserId and persists both.
     * handleAuthenticationCompleted requires the two to agree, so both branches write them as a
     * pair.
     */
    public void linkPlayer(KaPlatformUser player) {
        if (player != null) {
            saveData.setLinkedPlayer(player);
            saveData.lastkaUserId = player.kaUserId;
        } else {
            saveData.setLinkedPlayer(null);
            saveData.lastkaUserId = null;
        }
        serializer.saveAuthenticationData(saveData);
    }

    /**
     * Needs dataSource set first, because it reads the delegate from it. It loads the saved
     * authentication data for udid through the serializer, then creates the Google and UDID
     * authenticators named with appName.
     */
    public void initialize(String udid) {
        //intialize authentication data
        CloudAuthenticationDataDelegate delegate = dataSource.getDelegate();
        serializer.setDelegate(delegate);
        serializer.loadData(udid);

        //initialize googleAuthentication
        googleAuthentication = new AuthenticationGoogle();
        googleAuthentication.setAppName(appName);

        //initialize udid authentication
        udidAuthentication = new AuthenticationUDID();
        udidAuthentication.setAppName(appName);
        // Chained assignment: the device udid serves as both the UDID login id and its password.
        udidAuthentication.password = udidAuthentication.udid = this.udid;
    }

    public void setLocalPlayer(KaPlatformUser player) {
        this.localPlayer = player;
    }

    //save data locally
    public void updateAuthenticationData() {
        // Uses the current server time; if that date is null, the overload skips the update.
        updateAuthenticationData(EagerServerTimeHandler.currentDate());
    }

    public void updateAuthenticationData(@Nullable Date serverTimeDate) {
        // 0 marks a missing time and blocks the update below.
        long dateMiliseconds = 0;

        if (serverTimeDate != null) {
            dateMiliseconds = serverTimeDate.getTime();
        }

        // Only a linked player with kaUserId and authToken, plus a known time, gets a new upload
        // timestamp. That value becomes the limit that the server's saveTimestamp is checked
        // against.
        if (saveData.getLinkedPlayer() == null || saveData.getLinkedPlayer().kaUserId == null || saveData.getLinkedPlayer().authToken == null || dateMiliseconds == 0) {
            Log.e(LOG_TAG, "updateAuthenticationData error ");
            return;
        }
        saveData.lastUploadTimestamp = dateMiliseconds;
        serializer.saveAuthenticationData(saveData);
    }

    //delegates
    public interface ServerAuthenticationManagerListener {
        /**
         * Reports a request error or an authenticator failure for the given path.
         */
        void authenticationDidFail(AuthenticationType authenticationType, KaServerError error);

        /**
         * accountName is empty when the server returned no data.
         */
        void authenticationDidSucceed(AuthenticationType authenticationType, String accountName);

        /**
         * The server save matches the linked account but carries a different saveId.
         */
        void saveIdMismatch(JSONObject largeData, AuthenticationType authenticationType, String accountName);

        /**
         * accountName may be empty, and it is not necessarily a kaUserId.
         */
        void kaUserIdMismatch(String accountName, JSONObject largeData, AuthenticationType authenticationType);

        /**
         * The server saveTimestamp is newer than the local lastUploadTimestamp; player is the
         * linked player.
         */
        void invalidTimeStampError(KaPlatformUser player, JSONObject data, AuthenticationType authenticationType);
    }

    /**
     * isUdidAuthenticationEnabled gates authenticateUDID, and initialize reads getDelegate once.
     */
    public interface ServerAuthenticationDataSource {
        boolean isUdidAuthenticationEnabled();

        CloudAuthenticationDataDelegate getDelegate();
    }

    public interface CompletionHandler {
        /**
         * A null error means success, which is how linkToGoogle treats it.
         */
        void onCompletion(KaServerError error);
    }
}
