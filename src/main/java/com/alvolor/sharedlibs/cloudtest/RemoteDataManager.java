/*
 * Coordinates cloud save sync and server authentication for one app. It owns a ZenvaDexManager for
 * save data and a ServerAuthenticationManager for the account, registers itself as their data
 * source and listener, and defers game-side decisions to a RemoteDataManagerDelegate. Most methods
 * dereference objects that initialize creates, so initialize has to run first. The delegate, popup
 * manager and logging interface are public fields that nothing here assigns, so callers must set
 * them. Server callbacks about mismatched ids or timestamps choose between keeping cloud data,
 * keeping device data, or asking the player. Requests that need an Activity or a finished game
 * screen are parked in pending fields and replayed by gameScreenInitializationDidFinish.
 */
package com.alvolor.sharedlibs.cloudtest;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.cloudtest.Interface.CloudAuthenticationDataDelegate;
import com.alvolor.sharedlibs.cloudtest.Interface.ErrorHandler;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerDelegate;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerLoggingInterface;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerPopupInterface;
import com.alvolor.sharedlibs.cloudtest.cloudManager.CloudPopupManager;
import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.google.GoogleLoginListener;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.AuthenticationErrorHandler;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationManager;
import com.alvolor.sharedlibs.utils.Log;

import java.util.Date;

import org.json.JSONObject;

import callbacks.ReplaceExistingAccountCallback;
import callbacks.ReplaceWithBlankAccountCallback;

public class RemoteDataManager implements ServerAuthenticationManager.ServerAuthenticationDataSource, ZenvaDexManager.ZenvaDexManagerRestoreListener, ServerAuthenticationManager.ServerAuthenticationManagerListener, ZenvaDexManager.ZenvaDexManagerUpdateDataSource, GoogleLoginListener {

    public final String appName;
    public final Context context;

    /**
     * Created fresh by each initialize call; most methods dereference it without a null check.
     */
    public ZenvaDexManager zenvaDexManager;
    public ServerAuthenticationManager serverAuthManager;
    public RemoteDataManagerDelegate remoteDataManagerDelegate;
    public CloudPopupManager cloudPopupManager;

    /**
     * Set last in initialize; until then authenticate, deleteZenvaDexData and
     * uploadSaveDataToCloud do nothing.
     */
    public boolean initialized = false;
    public boolean canAuthenticate = false;
    /**
     * authenticating is true while a request is in flight, and authenticated is true once it
     * finished. authenticate runs only when both are false, so background, foreground and network
     * events clear authenticated to allow another pass.
     */
    public boolean authenticated = false;
    public boolean authenticating = false;
    /**
     * Set when the player picks "later" in the restore popup. It suppresses the replay of parked
     * prompts and the existing-account prompt until onAppEnterForeground, or refreshGoogleAccount
     * with true, clears it.
     */
    public boolean restorePostponed = false;

    public KaPlatformUser localPlayer;
    public GoogleAccountData googleAccount;

    /**
     * pendingGoogleAuth is replayed after authenticationDidSucceed, and pendingGoogleFetch in
     * gameScreenInitializationDidFinish. Both replays use GoogleManagerV2's current account rather
     * than the data originally received.
     */
    public boolean pendingGoogleAuth = false;
    public boolean pendingGoogleFetch = false;
    public boolean saveDataPending = false;
    /**
     * Each parked slot holds only the latest request, so a second deferred request of the same
     * kind overwrites the first.
     */
    public ZenvaDexData pendingSaveData;
    public PendingRestore pendingRestore;
    public String pendingExistingKaUserId;
    public ServerAuthenticationManager.AuthenticationType pendingExistingAuthType;
    public String pendingBlankKaUserId;
    public ServerAuthenticationManager.AuthenticationType pendingBlankAuthType;

    public String playerName;

    public RemoteDataManagerLoggingInterface remoteDataManagerLoggingInterface;

    public RemoteDataManager(Context context, String appName) {
        this.appName = appName;
        this.context = context;
    }

    /**
     * Returns true only when initialized and the game handler has finished initializing. If a
     * player is linked, the delegate must also allow uploads. Example: initialized, handler ready
     * and no linked player gives true without consulting canUploadZenvaDexData.
     */
    public final boolean isReadyForZenvaDex() {
        if (!initialized) {
            return false;
        }
        boolean isGameHandlerFinishedInitializing = remoteDataManagerDelegate.isGameHandlerFinishedInitializing();
        if (!isGameHandlerFinishedInitializing) {
            return false;
        }
        KaPlatformUser linkedPlayer = getLinkedPlayer();
        return linkedPlayer == null || remoteDataManagerDelegate.canUploadZenvaDexData();
    }


    public void authenticate() {
        // authenticating is set before the request, so calls made while it is in flight (for
        // example from onNetworkConnected) return immediately.
        if (this.initialized && this.canAuthenticate && !this.authenticated && !this.authenticating) {
            this.authenticating = true;
            // A local player that already has both an id and a token only re-requests
            // authentication data, preferring the linked player. Otherwise a new UDID
            // authentication is started.
            if (localPlayer.kaUserId != null && localPlayer.authToken != null) {
                KaPlatformUser linkedPlayer = zenvaDexManager.getLinkedPlayer();
                KaPlatformUser kaPlatformUserToRequestData = linkedPlayer != null ? linkedPlayer : localPlayer;
                serverAuthManager.requestAuthenticationData(kaPlatformUserToRequestData, ServerAuthenticationManager.AuthenticationType.UDID);
            } else {
                serverAuthManager.authenticateUDID();
            }
        }
    }

    @Override
    public void authenticationDidFail(ServerAuthenticationManager.AuthenticationType authenticationType, KaServerError error) {
        // error is dereferenced here, so callers must pass a non-null error.
        Log.e("RemoteDataManager", "AUTH DID FAIL! " + error.getErrorCode() + " " + error.getErrorMessage());
        // Clearing both flags lets the next authenticate call start over.
        this.authenticating = false;
        this.authenticated = false;
        remoteDataManagerLoggingInterface.logAuthenticationFail(authenticationType + "",error.getErrorCode(), error.getErrorMessage());
    }

    @Override
    public void authenticationDidSucceed(ServerAuthenticationManager.AuthenticationType authenticationType, String playerName) {
        this.playerName = playerName;
        KaPlatformUser linkedPlayer = getLinkedPlayer();

        // Whichever player is linked after this point is the one reported to the logging
        // interface.
        KaPlatformUser userToLink = linkedPlayer != null ? linkedPlayer : localPlayer;
        zenvaDexManager.linkPlayer(userToLink);
        zenvaDexManager.setIsUploadingEnabled(true);
        // linkUdid calls finishAuthentication, which replaces the playerName set above with the
        // linked user's own name.
        this.linkUdid();
        remoteDataManagerLoggingInterface.logAuthenticationSuccess(authenticationType + "", userToLink.kaUserId);
        // Replays a Google refresh that onGoogleAccountDataFetched deferred because the local
        // player had no id yet.
        if (this.pendingGoogleAuth) {
            this.pendingGoogleAuth = false;
            GoogleAccountData googleAccountData = GoogleManagerV2.getCurrentAccountData();
            this.refreshGoogleAccount(false, googleAccountData);
        }
    }

    public final void linkUdid() {
        KaPlatformUser linkedPlayer = this.getLinkedPlayer();
        KaPlatformUser userToLink = linkedPlayer != null ? linkedPlayer : localPlayer.getCopy();
        // finishAuthentication runs before linkToUdid, so the flags are set and the delegate is
        // notified before the UDID link request goes out.
        this.finishAuthentication(userToLink);
        serverAuthManager.linkToUdid(userToLink);
    }

    public final void finishAuthentication(KaPlatformUser player) {
        this.authenticated = true;
        this.playerName = player.name;
        // authenticating is cleared only after the delegate callback, so authenticate stays
        // blocked while the delegate reacts.
        this.serverAuthManager.linkPlayer(player);
        this.remoteDataManagerDelegate.onAuthenticationSucceeded();
        this.authenticating = false;
    }

    public final void refreshGoogleAccount(boolean preserveLoadFromCloudFlag, GoogleAccountData accountData) {
        if (!this.remoteDataManagerDelegate.isAuthenticationEnabled()) {
            return;
        }
        // Refreshing the same account again is skipped. Example: a stored account named "a" and
        // incoming data named "a" returns at once. accountData is dereferenced, so it must be
        // non-null whenever an account is already stored.
        if (this.googleAccount != null && this.googleAccount.name.equals(accountData.name)) {
            return;
        } else if (KaPlatformUser.getLocalPlayer() == null) {
            return;
        } else {
            // true re-enables prompts that an earlier "later" choice suppressed.
            if (preserveLoadFromCloudFlag) {
                this.restorePostponed = false;
            }
            // Stored before the refresh, so a repeat call for the same account during the refresh
            // is dropped by the name check above.
            this.googleAccount = accountData;
            serverAuthManager.googleRefreshAccessToken(accountData, new GoogleRefreshCallback(this, accountData));
        }
    }

    public void deleteZenvaDexData() {
        if (!this.initialized) {
            return;
        } else {
            // The date returned by the delete is recorded in the authentication data below. After
            // the error handler resolves a failure, uploadSaveData is called with no listener, so
            // a second failure gets no handling here.
            Date deleteDate = zenvaDexManager.deleteZenvaDexData(new ZenvaDexManager.CloudManagerUpdateDataListener() {
                @Override
                public void didUpdateSaveData(KaServerError error) {
                    if (error != null) {
                        AuthenticationErrorHandler.getInstance().handleError(error, new ErrorHandler() {
                            @Override
                            public void onResolveError(boolean error) {
                                if (error) {
                                    RemoteDataManager.this.zenvaDexManager.uploadSaveData(null);
                                }
                            }
                        });
                    }
                }
            });
            // Recorded synchronously from the returned date, without waiting for the delete's
            // listener.
            serverAuthManager.updateAuthenticationData(deleteDate);
        }
    }

    @Override
    public void didReceiveSaveData(ZenvaDexData saveData) {
        boolean isGameHandlerAndGameScreenFinishedInitializing = remoteDataManagerDelegate.isGameHandlerAndGameScreenFinishedInitializing();
        // Until the game screen is ready, the data is parked for
        // gameScreenInitializationDidFinish; a second arrival replaces the first.
        if (!isGameHandlerAndGameScreenFinishedInitializing) {
            this.saveDataPending = true;
            pendingSaveData = saveData;
        } else {
            remoteDataManagerDelegate.loadDataFromCloud(saveData);
            pendingSaveData = null;
        }
    }

    public final void promptReplaceWithBlankAccount(ServerAuthenticationManager.AuthenticationType authenticationType, String existingKaUserId) {
        // With no Activity to host a popup, the request is parked and replayed from
        // gameScreenInitializationDidFinish.
        if (remoteDataManagerDelegate.getActivity() == null) {
            this.pendingBlankKaUserId = existingKaUserId;
            this.pendingBlankAuthType = authenticationType;
            return;
        }
        ReplaceWithBlankAccountCallback popupcallback = new ReplaceWithBlankAccountCallback(this, authenticationType);
        cloudPopupManager.showReplaceWithBlankAccount(existingKaUserId, popupcallback);
    }

    public final void promptRestoreOrReplace(String existingKaUserId, ZenvaDexData zenvaDexData, long deviceTimestamp, String cloudKaUserId, ServerAuthenticationManager.AuthenticationType authType) {
        // With no Activity, the arguments are parked in a PendingRestore, replacing any earlier
        // one.
        if (remoteDataManagerDelegate.getActivity() == null) {
            pendingRestore = new PendingRestore();
            pendingRestore.kaUserId = existingKaUserId;
            pendingRestore.zenvaDexData = zenvaDexData;
            pendingRestore.timestamp = deviceTimestamp;
            pendingRestore.cloudKaUserId = cloudKaUserId;
            pendingRestore.authType = authType;
        } else {
            RemoteDataManagerPopupInterface.RemoteDataManagerPopupDataSelectionListener listener = new RemoteDataManagerPopupInterface.RemoteDataManagerPopupDataSelectionListener() {
                @Override
                public void onChooseCloud(ServerAuthenticationManager.AuthenticationType authenticationType) {
                    RemoteDataManager.this.onChooseCloud(authenticationType);
                }

                @Override
                public void onChooseDevice(ServerAuthenticationManager.AuthenticationType authenticationType) {
                    RemoteDataManager.this.onChooseDevice(authenticationType);
                }

                // "Later" leaves authenticated false and clears authenticating, so a later
                // authenticate call can try again. Until restorePostponed is cleared, the parked
                // prompts stay hidden.
                @Override
                public void onChooseLater() {
                    restorePostponed = true;
                    authenticating = false;
                }
            };
            // The popup is shown on the UI thread because this method can be reached from server
            // callbacks.
            remoteDataManagerDelegate.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cloudPopupManager.showRestoreOrReplacePopup(existingKaUserId, zenvaDexData, deviceTimestamp, cloudKaUserId, authType, listener);
                }
            });
        }
    }

    public final void uploadSaveDataToCloud() {
        if (!this.initialized) {
            return;
        }
        // The initialized check above also protects callers that bypass isReadyForZenvaDex. The
        // upload date is recorded in the server authentication data.
        if (this.isReadyForZenvaDex() && remoteDataManagerDelegate.isSaveDataValid()) {
            Log.e("RemoteDataManager", "UPLOAD DATA");
            // On error, once the error handler reports the problem resolved, the upload is
            // repeated once with no listener.
            Date uploadTimestamp = zenvaDexManager.uploadSaveData(new ZenvaDexManager.CloudManagerUpdateDataListener() {
                @Override
                public void didUpdateSaveData(KaServerError error) {
                    Log.e("RemoteDataManager", "UPLOAD DATA FINISH : " + error);
                    if (error != null) {
                        AuthenticationErrorHandler.getInstance().handleError(error, new ErrorHandler() {
                            @Override
                            public void onResolveError(boolean success) {
                                if (success) {
                                    RemoteDataManager.this.zenvaDexManager.uploadSaveData(null);
                                }
                            }
                        });
                    }
                }
            });
            serverAuthManager.updateAuthenticationData(uploadTimestamp);
        }
    }

    public void gameScreenInitializationDidFinish() {

        // Replays, in order: parked save data, a deferred Google fetch, then the restore,
        // replace-existing and replace-blank prompts. The last three are skipped while
        // restorePostponed is set.
        if (saveDataPending) {
            ZenvaDexData saveData = pendingSaveData;
            remoteDataManagerDelegate.loadDataFromCloud(saveData);
            pendingSaveData = null;
            saveDataPending = false;
        }

        if (pendingGoogleFetch) {
            this.pendingGoogleFetch = false;
            // The replay uses the current Google account and passes false, not the values from the
            // original fetch.
            GoogleAccountData googleAccountData = GoogleManagerV2.getCurrentAccountData();
            this.refreshGoogleAccount(false, googleAccountData);
        }
        if (pendingRestore != null && !restorePostponed) {
            promptRestoreOrReplace(pendingRestore.kaUserId, pendingRestore.zenvaDexData, pendingRestore.timestamp, pendingRestore.cloudKaUserId, pendingRestore.authType);
            pendingRestore = null;
        }

        if (pendingExistingKaUserId != null && !restorePostponed) {
            ServerAuthenticationManager.AuthenticationType authenticationType = pendingExistingAuthType;
            String existingKaUserId = pendingExistingKaUserId;
            // Still no Activity, so the same values are written back and stay pending for the next
            // call.
            if (remoteDataManagerDelegate.getActivity() == null) {
                this.pendingExistingKaUserId = existingKaUserId;
                this.pendingExistingAuthType = authenticationType;
            } else {
                pendingExistingKaUserId = null;
                pendingExistingAuthType = null;
                ReplaceExistingAccountCallback replaceExistingAccountCallback = new ReplaceExistingAccountCallback(this, authenticationType);
                cloudPopupManager.showReplaceWithExistingAccount(existingKaUserId, replaceExistingAccountCallback);
            }
        }

        if (pendingBlankKaUserId != null && !restorePostponed) {
            ServerAuthenticationManager.AuthenticationType authenticationType = pendingBlankAuthType;
            String existingKaUserId = pendingBlankKaUserId;
            this.promptReplaceWithBlankAccount(authenticationType, existingKaUserId);
            this.pendingBlankKaUserId = null;
            this.pendingBlankAuthType = null;
        }

    }

    @Override
    public CloudAuthenticationDataDelegate getDelegate() {
        // The cast throws ClassCastException unless the delegate object also implements
        // CloudAuthenticationDataDelegate.
        return (CloudAuthenticationDataDelegate) remoteDataManagerDelegate;
    }

    @Nullable
    public KaPlatformUser getLinkedPlayer() {
        // Dereferences zenvaDexManager, so this cannot be called before initialize.
        return zenvaDexManager.getLinkedPlayer();
    }

    @Nullable
    public KaPlatformUser getLocalPlayer() {
        return localPlayer;
    }

    @Override
    public JSONObject getSaveData() {
        return remoteDataManagerDelegate.getSaveData();
    }

    /**
     * zenvaDexManager is created first because the server manager is initialized with its save
     * id. The error handler singleton is pointed at these instances, so calling initialize again
     * replaces them there.
     */
    public void initialize() {
        // A second initialize call also drops any earlier authentication.
        this.authenticated = false;
        this.zenvaDexManager = new ZenvaDexManager(context);
        zenvaDexManager.restoreListener = this;
        zenvaDexManager.appName = appName;
        this.serverAuthManager = new ServerAuthenticationManager(context, appName);
        serverAuthManager.dataSource = this;
        serverAuthManager.initialize(this.zenvaDexManager.getSaveId());

        zenvaDexManager.dataSource = this;

        AuthenticationErrorHandler.getInstance().setZenvaDexManager(this.zenvaDexManager);
        AuthenticationErrorHandler.getInstance().setServerAuthenticationManager(this.serverAuthManager);

        // If a linked player is stored, the local player is updated from its JSON so both describe
        // the same account. This needs a non-null local player in that case.
        this.localPlayer = KaPlatformUser.getLocalPlayer();

        KaPlatformUser linkedPlayer = zenvaDexManager.getLinkedPlayer();

        if (linkedPlayer != null) {
            String linkedPlayerJSON = linkedPlayer.jsonValue().toString();
            localPlayer.updateWithData(linkedPlayerJSON);
        }
        serverAuthManager.serverAuthenticationManagerListener = this;
        serverAuthManager.setLocalPlayer(localPlayer);

        GoogleManagerV2.addListener(this);

        // Set last so readiness checks stay false while the wiring above is incomplete.
        this.initialized = true;
    }

    @Override
    public void invalidTimeStampError(final KaPlatformUser kaPlatformUser, JSONObject currentData, final ServerAuthenticationManager.AuthenticationType authenticationType) {
        ZenvaDexData zenvaDexData = zenvaDexManager.getZenvaDexData(currentData);
        if (zenvaDexData.saveData == null) {
            zenvaDexManager.linkPlayer(kaPlatformUser);
            zenvaDexManager.setIsUploadingEnabled(true);
            // The upload date returned here is what updateAuthenticationData records, tying the
            // authentication data to this overwrite.
            Date overwriteUploadDate = zenvaDexManager.overwriteRemoteData();
            remoteDataManagerDelegate.willReplaceRemoteData("invalid timestamp null");
            serverAuthManager.updateAuthenticationData(overwriteUploadDate);
            finishAuthentication(kaPlatformUser);
        } else if (remoteDataManagerDelegate.shouldAutoRestoreSaveDatA(zenvaDexData)) {
            Log.e("invalid", "autoReplaceLocal");
            zenvaDexManager.linkPlayer(kaPlatformUser);
            zenvaDexManager.overwriteLocalData();
            serverAuthManager.overwriteLocalData();
            finishAuthentication(kaPlatformUser);
        } else if (remoteDataManagerDelegate.shouldReplaceZenvaDexData(zenvaDexData)) {
            Log.e("invalid", "autoReplaceCloud");
            zenvaDexManager.linkPlayer(kaPlatformUser);
            Date autoUploadDate = zenvaDexManager.overwriteRemoteData();
            remoteDataManagerDelegate.willReplaceRemoteData("invalid timestamp auto");
            serverAuthManager.updateAuthenticationData(autoUploadDate);
            finishAuthentication(kaPlatformUser);
        } else {
            zenvaDexManager.setIsUploadingEnabled(false);
            Log.e("invalid", "choose invalid");
            // playerName is passed in the existingKaUserId position of the prompt.
            promptRestoreOrReplace(playerName, zenvaDexData, zenvaDexData.timestamp, zenvaDexData.cloudKaUserId, authenticationType);
        }
    }

    public boolean isAuthenticated() {
        return this.authenticated;
    }

    @Override
    public boolean isUdidAuthenticationEnabled() {
        return remoteDataManagerDelegate.isUdidAuthenticationEnabled();
    }

    @Override
    public void kaUserIdMismatch(final String existingKaUserId, JSONObject currentData, final ServerAuthenticationManager.AuthenticationType authenticationType) {
        ZenvaDexData saveData = this.zenvaDexManager.getZenvaDexData(currentData);
        if (saveData.saveData == null) {
            KaPlatformUser linkedPlayer = getLinkedPlayer();
            if (linkedPlayer == null) {
                zenvaDexManager.setIsUploadingEnabled(true);
                KaPlatformUser userToLink = localPlayer;
                zenvaDexManager.linkPlayer(userToLink);
                // Remote data is overwritten only once the game handler is ready. Otherwise only
                // the server link and authentication data are updated, and authenticating is
                // cleared without setting authenticated, so a later authenticate call retries.
                if (remoteDataManagerDelegate.isGameHandlerFinishedInitializing()) {
                    Date uploadDate = zenvaDexManager.overwriteRemoteData();
                    remoteDataManagerDelegate.willReplaceRemoteData("kauserid mismatch null");
                    serverAuthManager.linkPlayer(userToLink);
                    serverAuthManager.updateAuthenticationData(uploadDate);
                    linkUdid();
                } else {
                    Log.e("RemoteDataManager", "NOT FINISHED INITIALIZE YET!!!!!");
                    serverAuthManager.linkPlayer(userToLink);
                    serverAuthManager.updateAuthenticationData();
                    this.authenticating = false;
                }
            } else {
                this.promptReplaceWithBlankAccount(authenticationType, existingKaUserId);
            }
        } else if (getLinkedPlayer() == null) {
            // Auto-restore from the cloud happens only when the delegate allows it and the UDID
            // write-level requirement is not exceeded. Otherwise uploading is stopped and the
            // player chooses.
            if (remoteDataManagerDelegate.shouldAutoRestoreSaveDatA(saveData) && !remoteDataManagerDelegate.isAboveUdidAuthenticationLevelRequirementWrite()) {
                zenvaDexManager.setIsUploadingEnabled(true);
                zenvaDexManager.linkPlayer(localPlayer);
                zenvaDexManager.overwriteLocalData();
                serverAuthManager.overwriteLocalData();
                linkUdid();
            } else {
                zenvaDexManager.setIsUploadingEnabled(false);
                promptRestoreOrReplace(playerName, saveData, saveData.timestamp, saveData.cloudKaUserId, authenticationType);
            }
        } else if (authenticationType == ServerAuthenticationManager.AuthenticationType.GOOGLE || authenticationType == ServerAuthenticationManager.AuthenticationType.FACEBOOK) {
            // For Google or Facebook with a linked player, the player is asked whether to switch
            // to the existing account. Nothing happens after "later", and the prompt is parked
            // when there is no Activity.
            if (this.restorePostponed) {
                return;
            } else if (remoteDataManagerDelegate.getActivity() == null) {
                this.pendingExistingKaUserId = existingKaUserId;
                this.pendingExistingAuthType = authenticationType;
            } else {
                ReplaceExistingAccountCallback replaceExistingAccountCallback = new ReplaceExistingAccountCallback(this, authenticationType);
                cloudPopupManager.showReplaceWithExistingAccount(existingKaUserId, replaceExistingAccountCallback);
            }
        } else {
            // For other types, exceeding the UDID write level forces the choice popup even if
            // auto-restore would be allowed.
            if (remoteDataManagerDelegate.isAboveUdidAuthenticationLevelRequirementWrite()) {
                zenvaDexManager.setIsUploadingEnabled(false);
                promptRestoreOrReplace(playerName, saveData, saveData.timestamp, saveData.cloudKaUserId, authenticationType);
            } else if (remoteDataManagerDelegate.shouldAutoRestoreSaveDatA(saveData)) {
                zenvaDexManager.setIsUploadingEnabled(true);
                zenvaDexManager.linkPlayer(localPlayer);
                zenvaDexManager.overwriteLocalData();
                serverAuthManager.overwriteLocalData();
                linkUdid();
            } else {
                zenvaDexManager.setIsUploadingEnabled(false);
                promptRestoreOrReplace(playerName, saveData, saveData.timestamp, saveData.cloudKaUserId, authenticationType);
            }
        }
    }

    public void onAppEnterBackground() {
        this.uploadSaveDataToCloud();
    }

    public void onAppEnterForeground() {
        //allow new login popups
        this.restorePostponed = false;
        this.authenticated = false;
    }

    /**
     * Keeps the cloud copy: both managers overwrite local data, then linkUdid completes
     * authentication.
     */
    public void onChooseCloud(ServerAuthenticationManager.AuthenticationType authenticationType) {
        zenvaDexManager.setIsUploadingEnabled(true);
        zenvaDexManager.linkPlayer(localPlayer);
        zenvaDexManager.overwriteLocalData();
        serverAuthManager.overwriteLocalData();
        linkUdid();
    }

    public void onChooseDevice(ServerAuthenticationManager.AuthenticationType authenticationType) {
        // A Google choice with a current account first links to Google with true, unlike the false
        // used elsewhere. The device data is uploaded in the completion whether or not it reports
        // an error.
        if (authenticationType == ServerAuthenticationManager.AuthenticationType.GOOGLE && GoogleManagerV2.getCurrentAccountData() != null) {
            KaPlatformUser linkedPlayer = getLinkedPlayer();
            KaPlatformUser linkedPlayerToUse = linkedPlayer != null ? linkedPlayer : localPlayer;
            serverAuthManager.linkToGoogle(linkedPlayerToUse, true, new ServerAuthenticationManager.CompletionHandler() {
                @Override
                public void onCompletion(KaServerError error) {
                    KaPlatformUser linkedPlayer = getLinkedPlayer();
                    KaPlatformUser linkedPlayerToUse = linkedPlayer != null ? linkedPlayer : localPlayer;
                    zenvaDexManager.setIsUploadingEnabled(true);
                    zenvaDexManager.linkPlayer(linkedPlayerToUse);
                    zenvaDexManager.overwriteRemoteData();
                    remoteDataManagerDelegate.willReplaceRemoteData("Choose device data");
                    // These steps repeat finishAuthentication inline and also link the UDID.
                    authenticated = true;
                    playerName = linkedPlayerToUse.name;
                    serverAuthManager.linkPlayer(linkedPlayerToUse);
                    serverAuthManager.linkToUdid(linkedPlayerToUse);
                    remoteDataManagerDelegate.onAuthenticationSucceeded();
                    authenticating = false;
                }
            });
        } else {
            KaPlatformUser linkedPlayer = getLinkedPlayer();
            KaPlatformUser linkedPlayerToUse = linkedPlayer != null ? linkedPlayer : localPlayer;
            // Other types upload the device data and record its date. authenticating is cleared
            // here but authenticated is not set.
            zenvaDexManager.setIsUploadingEnabled(true);
            zenvaDexManager.linkPlayer(linkedPlayerToUse);
            Date uploadDate = zenvaDexManager.overwriteRemoteData();
            remoteDataManagerDelegate.willReplaceRemoteData("Choose device data");
            serverAuthManager.linkPlayer(linkedPlayerToUse);
            serverAuthManager.updateAuthenticationData(uploadDate);
            this.authenticating = false;
        }
    }

    @Override
    public void onGoogleAccountDataFetched(boolean preserveLoadFromCloudFlag, boolean accountAvailable, GoogleAccountData accountData) {
        // Forgetting the stored account lets refreshGoogleAccount run again when an account
        // becomes available.
        if (!accountAvailable) {
            this.googleAccount = null;
            return;
        } else if (!remoteDataManagerDelegate.isGameHandlerFinishedInitializing()) {
            this.pendingGoogleFetch = true;
        } else if (this.localPlayer != null && this.localPlayer.kaUserId != null) {
            this.refreshGoogleAccount(preserveLoadFromCloudFlag, accountData);
        } else {
            // Without a local user id the refresh waits for authenticationDidSucceed.
            this.pendingGoogleAuth = true;
        }
    }

    public void onNetworkConnected() {
        // authenticate ignores this call while a request is in flight or the user is already
        // authenticated.
        this.authenticate();
    }

    public void onNetworkDisconnected() {
        // Clearing the flag allows authenticate to run again after reconnection.
        this.authenticated = false;
    }

    public void onResetSaveToCloud() {
        // The same readiness check is repeated inside uploadSaveDataToCloud.
        if (this.isReadyForZenvaDex()) {
            this.uploadSaveDataToCloud();
        }
    }

    @Override
    public void saveIdMismatch(JSONObject currentData, final ServerAuthenticationManager.AuthenticationType authenticationType, final String kaUserId) {
        ZenvaDexData saveData = zenvaDexManager.getZenvaDexData(currentData);
        // Empty cloud data is treated as success. kaUserId is passed in the playerName slot and is
        // later replaced through linkUdid's finishAuthentication.
        if (saveData.saveData == null) {
            this.authenticationDidSucceed(authenticationType, kaUserId);
        } else {
            zenvaDexManager.setIsUploadingEnabled(false);
            promptRestoreOrReplace(playerName, saveData, saveData.timestamp, saveData.cloudKaUserId, authenticationType);
        }
    }

    public void saveToCloud(boolean forceSave) {
        // forceSave only skips this method's own check. uploadSaveDataToCloud repeats
        // isReadyForZenvaDex and isSaveDataValid, so forceSave true with invalid save data still
        // uploads nothing.
        if (forceSave || this.isReadyForZenvaDex() && this.remoteDataManagerDelegate.isSaveDataValid()) {
            this.uploadSaveDataToCloud();
        }
    }

    public void setCanAuthenticate(boolean canAuthenticate) {
        this.canAuthenticate = canAuthenticate;
    }

    /**
     * Holds the arguments of a promptRestoreOrReplace call made without an Activity, replayed from
     * gameScreenInitializationDidFinish.
     */
    public final class PendingRestore {
        public String kaUserId;
        public ZenvaDexData zenvaDexData;
        public long timestamp;
        public String cloudKaUserId;
        public ServerAuthenticationManager.AuthenticationType authType;
    }

}
