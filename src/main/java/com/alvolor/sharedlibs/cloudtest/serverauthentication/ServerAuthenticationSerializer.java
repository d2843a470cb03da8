/*
 * Stores and restores ServerAuthenticationSaveData. loadData reads a JSON object from the
 * delegate, copies whichever known keys it holds into a new save object, and gives that object to
 * the listener. saveAuthenticationData runs a SaveDataUploadTask on a new thread. The fields
 * saveInProgress, savePending and pendingSaveData make sure only one save runs at a time.
 * saveInProgress is cleared only in saved, so saved must be called after each save before another
 * one can start.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import com.alvolor.sharedlibs.android.lib.storagespacehelper.StorageSpaceHelper;
import com.alvolor.sharedlibs.cloudtest.Interface.CloudAuthenticationDataDelegate;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import zenvadex.SaveDataUploadTask;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerAuthenticationSerializer {

    public CloudAuthenticationDataDelegate authDataDelegate;

    public ServerAuthenticationSerializerListener listener;

    // inProgress and pending to manage multiple save calls
    public boolean saveInProgress = false;
    /**
     * This is set when a save request arrives while another save runs. The request is then
     * replayed from saved.
     */
    public boolean savePending = false;
    /**
     * Every call to saveAuthenticationData overwrites this field. If several calls arrive during
     * one save, only the newest data is saved afterwards.
     */
    public ServerAuthenticationSaveData pendingSaveData;


    public ServerAuthenticationSerializer() {

    }

    /**
     * Reads the stored authentication data from the delegate and passes it to the listener.
     */
    public void loadData(String authenticationSource) {
        // setDelegate must have been called first. When the delegate returns null, nothing is
        // loaded and the listener is not called.
        JSONObject dataDic = authDataDelegate.getServerAuthData();
        if (dataDic == null) {
            return;
        }
        ServerAuthenticationSaveData serverAuthenticationSaveData = new ServerAuthenticationSaveData();

        try {
            // Every key is optional. A missing key leaves the matching field at its default value.
            if (dataDic.has("lastUploadTimestamp")) {
                serverAuthenticationSaveData.lastUploadTimestamp = dataDic.getLong("lastUploadTimestamp");
                Log.e("serverAuthSrlzr", "LOAD LAST UPLOD TIME STAMP : " + serverAuthenticationSaveData.lastUploadTimestamp);
            }

            if (dataDic.has("linkedPlayer")) {
                try {
                    // the stored player data is URL encoded
                    String playerString = (String) dataDic.get("linkedPlayer");
                    // If decoding fails, the exception is only logged. The linked player is
                    // skipped, but the other keys are still loaded.
                    String decodedPlayerData = URLDecoder.decode(playerString, "UTF-8");

                    serverAuthenticationSaveData.setLinkedPlayer(new KaPlatformUser());
                    serverAuthenticationSaveData.getLinkedPlayer().updateWithData(decodedPlayerData);

                } catch (UnsupportedEncodingException e) {
                    Log.printStackTrace(e);
                }
            }


            if (dataDic.has("lastKaUserId")) {
                serverAuthenticationSaveData.lastkaUserId = dataDic.getString("lastKaUserId");
            }

            if (dataDic.has("lastUploadPacketVersionName")) {
                serverAuthenticationSaveData.lastUploadPacketVersionName = dataDic.getString("lastUploadPacketVersionName");
            }

            if (dataDic.has("saveId")) {
                serverAuthenticationSaveData.setSaveId(dataDic.getString("saveId"));
            }

            if (dataDic.has("storedLargeData")) {
                // The large data is stored as a JSON string and parsed again here. Malformed text
                // throws JSONException, which aborts the whole load.
                serverAuthenticationSaveData.storedLargeData = new JSONObject(dataDic.getString("storedLargeData"));
            }


            // This is reached only when every read above succeeded. With a null listener the
            // loaded data is dropped.
            if (listener != null) {
                listener.didLoadAuthenticaionData(serverAuthenticationSaveData, authenticationSource);
            }


        } catch (JSONException e) {
            // After a JSONException the listener is not called, so a partial load is never
            // delivered.
            Log.e("serverAuthSrlzr", "load fail " + e.getMessage());
        }
    }

    public void saveAuthenticationData(ServerAuthenticationSaveData serverAuthenticationSaveData) {
        // only one save runs at a time; a call made during a save is queued
        pendingSaveData = serverAuthenticationSaveData;
        if (!saveInProgress) {
            saveInProgress = true;
            // The task gets the data that was just stored in pendingSaveData.
            SaveDataUploadTask task = new SaveDataUploadTask(this, pendingSaveData);
            (new Thread(task)).start();
        } else {
            savePending = true;
        }
    }

    public void saved(boolean succeeded) {
        // Integer division by 1,000,000 gives whole megabytes. For example, 4,999,999 bytes
        // becomes 4 and triggers the warning, while 5,000,000 becomes 5 and does not.
        long internalStorageSpaceAvailable = StorageSpaceHelper.getAvailableInternalStorageBytes() / 1000000;

        if(internalStorageSpaceAvailable < 5){
            KaErrorLog.getSharedInstance().logError("Save File Warning", String.format("Only %dMB available internal storage space", internalStorageSpaceAvailable));
        }

        // The flag must be cleared before the replay. Otherwise saveAuthenticationData would queue
        // the data again instead of starting a thread.
        saveInProgress = false;
        if (savePending) {
            Log.e("ServerAuthSerializer", "A save process was queued. Saving...");
            // Clearing this first keeps the replay from running twice.
            savePending = false;
            // succeeded is never read, so a queued save is replayed whether or not the previous
            // one worked.
            saveAuthenticationData(pendingSaveData);
        }
    }


    public void setDelegate(CloudAuthenticationDataDelegate delegate) {
        authDataDelegate = delegate;
    }


    public interface ServerAuthenticationSerializerListener {
        void didLoadAuthenticaionData(ServerAuthenticationSaveData serverAuthenticationSaveData, String authenticationSource);
    }

}
