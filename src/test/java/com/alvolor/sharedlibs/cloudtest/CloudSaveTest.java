/*
 * Drives the cloud-save flow under Robolectric against a CloudManager subclass whose rule hooks
 * return fixed answers. Popups and login results are captured in queues instead of being shown.
 * setUp fixes the device's Android ID, initialises the shared statics and clears their listener
 * lists. It then registers one save slot, user.sav, whose loads land in loadedUserSave. The tests
 * feed ServerAuthenticationManager.handleAuthenticationCompleted a hand-built server answer and
 * respond to the captured restore popup. They then check which save was loaded, whether uploading
 * is on, and which player is linked.
 */
package com.alvolor.sharedlibs.cloudtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerLoggingInterface;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerPopupInterface;
import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.cloudtest.cloudManager.CloudManager;
import com.alvolor.sharedlibs.cloudtest.cloudManager.CloudPopupManager;
import com.alvolor.sharedlibs.cloudtest.cloudManager.ZenvaDexLoadManager;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationManager;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.event.Event;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudSaveTest {

    /** The game's side: one save object, rules that allow everything, popups and logs recorded. */
    static class GameCloudManager extends CloudManager {
        /**
         * Returned by shouldAutoRestoreSaveDatA. It starts false, and only the last test sets it
         * true, just before it expects the cloud save to load without a popup.
         */
        boolean autoRestore;

        GameCloudManager(Context context, ZenvaDexLoadManager loadManager, CloudPopupManager popups, RemoteDataManagerLoggingInterface logs) {
            // Each manager gets a fresh AuthDataManager on the same context.
            super(context, new AuthDataManager(context), loadManager, popups, logs);
        }

        @Override public boolean canWriteToUdid() { return true; }
        @Override public boolean canReadUdid() { return true; }
        @Override public boolean canAuthenticate() { return true; }
        @Override public boolean isUdidValid() { return true; }
        @Override public String getAppId() { return "com.alvolor.watchxpetandroid"; }
        @Override public boolean isZenvaDexEnabled() { return true; }
        @Override public boolean isZenvaDexFacebookAuthEnabled() { return false; }
        @Override public boolean isSaveDataValid() { return true; }
        @Override public boolean isAboveUdidAuthenticationLevelRequirementWrite() { return false; }
        @Override public boolean shouldAutoRestoreSaveDatA(ZenvaDexData data) { return autoRestore; }
        @Override public boolean shouldReplaceZenvaDexData(ZenvaDexData data) { return false; }
        @Override public void onEvent(Event event) { }
    }

    /**
     * Filled from the logging callbacks as "success" or "fail" plus the method name. A test can
     * then wait with poll for a result posted from another thread. add throws once all 10 slots
     * are full.
     */
    final BlockingQueue<String> authResults = new ArrayBlockingQueue<>(10);
    /**
     * Holds the listener handed to each restore-or-replace popup. A test answers the popup by
     * calling onChooseDevice or onChooseCloud on it.
     */
    final BlockingQueue<RemoteDataManagerPopupInterface.RemoteDataManagerPopupDataSelectionListener> restorePopups = new ArrayBlockingQueue<>(10);
    /**
     * Set only by the user.sav slot's loadDataFromCloud. It stays null until a cloud save is
     * actually loaded, which the tests check.
     */
    JSONObject loadedUserSave;
    GameCloudManager cloudManager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before Udid.init runs, so every run starts from the same device ID.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Udid.init(context);
        UserDefaults.init(context);
        // These statics outlive a single test. Resetting them keeps one test's player and
        // listeners from reaching the next.
        KaPlatformUser.localPlayer = null;
        LoadingSyncHelper.listeners.clear();
        GoogleManagerV2.listeners.clear();
        ZenvaDexLoadManager loadManager = new ZenvaDexLoadManager() {
            @Override public void onDataLoadedFromCloud(boolean found) { }
        };
        // The identifier user.sav is the key the tests' cloud saves use. That matching part of a
        // restored save is what reaches loadDataFromCloud.
        loadManager.addZenvaDexIO(new ZenvaDexIO() {
            @Override public String getDataIdentifier() { return "user.sav"; }
            // The device side hands an empty object for upload.
            @Override public JSONObject getSaveDataForCloud() { return new JSONObject(); }
            @Override public void loadDataFromCloud(JSONObject saveData) { loadedUserSave = saveData; }
        });
        CloudPopupManager popups = new CloudPopupManager() {
            @Override
            public void showRestoreOrReplacePopup(String message, ZenvaDexData saveData, long time, String title, ServerAuthenticationManager.AuthenticationType type, RemoteDataManagerPopupInterface.RemoteDataManagerPopupDataSelectionListener listener) {
                // Nothing is shown; the listener is queued so the test can pick the answer.
                restorePopups.add(listener);
            }
            @Override public void showReplaceWithBlankAccount(String message, RemoteDataManagerPopupInterface.RemoteDataManagerPopupListener listener) { }
            @Override public void showReplaceWithExistingAccount(String message, RemoteDataManagerPopupInterface.RemoteDataManagerPopupListener listener) { }
        };
        RemoteDataManagerLoggingInterface logs = new RemoteDataManagerLoggingInterface() {
            @Override public void logPopupEvent(String event, String popupName) { }
            @Override public void logAuthenticationFail(String method, int code, String message) { authResults.add("fail " + method); }
            @Override public void logAuthenticationSuccess(String method, String kaUserId) { authResults.add("success " + method); }
        };
        cloudManager = new GameCloudManager(context, loadManager, popups, logs);
        // CloudManager is given an Activity that has been created and resumed through setup().
        CloudManager.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** The cloud packet the server hands back: the upload's fields, URL-encoded in userDataS3. */
    static JSONObject cloudPacket(String kaUserId, JSONObject save) throws Exception {
        // The inner packet's saveData is compressed by ZenvaDexManager.compressSaveData with a
        // null first argument. The whole inner packet is then URL-encoded as text inside the outer
        // object.
        JSONObject packet = new JSONObject();
        packet.put("version", "gzip.b64");
        packet.put("kaUserId", kaUserId);
        packet.put("saveId", "cloud-save-1");
        // The last test compares this against lastUploadTimestamp. An upload at 1700000000000
        // equals it, so the cloud copy is not newer. An upload at 1600000000000 is older, so the
        // cloud copy is newer.
        packet.put("saveTimestamp", "1700000000000");
        packet.put("accountName", "Cloud Player");
        packet.put("saveData", ZenvaDexManager.compressSaveData(null, save.toString()));
        JSONObject largeData = new JSONObject();
        largeData.put("api", "largedata");
        largeData.put("kaUserId", kaUserId);
        largeData.put("userDataS3", URLEncoder.encode(packet.toString(), "UTF-8"));
        return largeData;
    }

    @Test
    public void deviceAccountAuthenticationRunsUntilTheHiddenServerUrlAndFails() throws Exception {
        cloudManager.authenticate();
        // The flag is already true when authenticate returns, so the login goes on after the call.
        // The test then waits up to 20 s for its result.
        assertTrue(cloudManager.remoteDataManager.authenticating);

        // The UDID login goes out through the request layer; its encrypted URL can't be read,
        // so the flow reports a failed UDID authentication and allows a later retry.
        assertEquals("fail UDID", authResults.poll(20, TimeUnit.SECONDS));
        // After the failure both flags are false and the local player has no token stored.
        assertFalse(cloudManager.remoteDataManager.authenticating);
        assertFalse(cloudManager.remoteDataManager.isAuthenticated());
        assertNull(KaPlatformUser.getLocalPlayer().authToken);
    }

    @Test
    public void cloudSaveIsReadBackAndTheUsersChoiceDecides() throws Exception {
        // The cloud save is keyed by slot name, so user.sav holds coins 500.
        JSONObject cloudSave = new JSONObject().put("user.sav", new JSONObject().put("coins", 500));
        RemoteDataManager manager = cloudManager.remoteDataManager;
        // The device's account id is device-user, which differs from the cloud-user the packet
        // carries.
        KaPlatformUser.getLocalPlayer().kaUserId = "device-user";
        // Marks both loading stages as finished before the server answer is fed in directly.
        LoadingSyncHelper.setsIsGameHandlerFinishedInitializing(true);
        LoadingSyncHelper.setGameScreenIsFinishedInitializing(true);

        // The server answers with another account's save: it decompresses to what was uploaded,
        // and the user is asked which copy to keep.
        ServerAuthenticationManager.handleAuthenticationCompleted(manager.serverAuthManager, cloudPacket("cloud-user", cloudSave), ServerAuthenticationManager.AuthenticationType.UDID, null);
        // getZenvaDexData(null) returns the parsed cloud copy. Its save data decompresses back to
        // the exact JSON text that was packed.
        ZenvaDexData read = manager.zenvaDexManager.getZenvaDexData(null);
        assertEquals(cloudSave.toString(), read.saveData.toString());
        assertEquals("cloud-user", read.cloudKaUserId);
        assertEquals("cloud-save-1", read.saveId);
        // Uploads stay off while the choice is pending. The checks after the device choice show
        // they come back on.
        assertFalse(manager.zenvaDexManager.isUploadingEnabled);

        // poll returns null if no popup arrives within 5 s, and the call then fails with a
        // NullPointerException.
        restorePopups.poll(5, TimeUnit.SECONDS).onChooseDevice(ServerAuthenticationManager.AuthenticationType.UDID);
        // Choosing the device loads nothing and keeps device-user as the linked player.
        assertNull(loadedUserSave);
        assertTrue(manager.zenvaDexManager.isUploadingEnabled);
        assertEquals("device-user", manager.getLinkedPlayer().kaUserId);

        // The same answer is fed again to get a fresh popup. Choosing the cloud this time loads
        // coins 500 into the slot and adopts cloud-save-1 as the save id.
        ServerAuthenticationManager.handleAuthenticationCompleted(manager.serverAuthManager, cloudPacket("cloud-user", cloudSave), ServerAuthenticationManager.AuthenticationType.UDID, null);
        restorePopups.poll(5, TimeUnit.SECONDS).onChooseCloud(ServerAuthenticationManager.AuthenticationType.UDID);
        assertEquals(500, loadedUserSave.getInt("coins"));
        assertEquals("cloud-save-1", manager.zenvaDexManager.getSaveId());
    }

    @Test
    public void aCloudSaveNewerThanTheLastUploadOfTheSameAccountIsRestored() throws Exception {
        JSONObject cloudSave = new JSONObject().put("user.sav", new JSONObject().put("coins", 900));
        RemoteDataManager manager = cloudManager.remoteDataManager;
        KaPlatformUser player = KaPlatformUser.getLocalPlayer();
        // The local player is already cloud-user, with a token, and is linked with save id
        // cloud-save-1. This matches the packet's account and save.
        player.kaUserId = "cloud-user";
        player.authToken = "token";
        manager.serverAuthManager.linkPlayer(player);
        manager.serverAuthManager.saveData.setSaveId("cloud-save-1");
        LoadingSyncHelper.setsIsGameHandlerFinishedInitializing(true);
        LoadingSyncHelper.setGameScreenIsFinishedInitializing(true);

        // Uploaded after the cloud copy: the device is current, nothing is loaded.
        manager.serverAuthManager.saveData.lastUploadTimestamp = 1700000000000L;
        // The last upload equals the packet's saveTimestamp. The login completes, but nothing is
        // loaded.
        ServerAuthenticationManager.handleAuthenticationCompleted(manager.serverAuthManager, cloudPacket("cloud-user", cloudSave), ServerAuthenticationManager.AuthenticationType.UDID, null);
        assertTrue(manager.isAuthenticated());
        assertNull(loadedUserSave);

        // The cloud copy is newer than the last upload and better: it is restored.
        manager.authenticated = false;
        cloudManager.autoRestore = true;
        // Here the sequence is: the authenticated flag is cleared, autoRestore is on, and the last
        // upload 1600000000000 is older than the cloud's 1700000000000. Together these make the
        // cloud copy load with no popup to answer.
        manager.serverAuthManager.saveData.lastUploadTimestamp = 1600000000000L;
        ServerAuthenticationManager.handleAuthenticationCompleted(manager.serverAuthManager, cloudPacket("cloud-user", cloudSave), ServerAuthenticationManager.AuthenticationType.UDID, null);
        assertEquals(900, loadedUserSave.getInt("coins"));
        assertTrue(manager.isAuthenticated());
    }
}
