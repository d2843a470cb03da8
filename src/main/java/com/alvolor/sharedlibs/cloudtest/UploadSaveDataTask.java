/*
 * Uploads the current game save to the cloud from the manager's handler thread. It takes the save
 * JSON from the data source and rejects it if isSaveDataStringValid fails. It then gzip-compresses
 * and Base64-encodes the data and stops if the hash equals the last accepted upload. Otherwise it
 * sends a URL-encoded packet with version, ids, timestamp, compressed data and account name
 * through KaMultiplayer, with UploadSaveDataListener handling the reply, and then records and
 * persists the timestamp.
 */
package com.alvolor.sharedlibs.cloudtest;

import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;
import com.alvolor.sharedlibs.cloudtest.kaMultiplayer.KaMultiplayer;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadSaveDataTask implements Runnable {
    public final ZenvaDexManager zenvaDexManager;

    public final long timestamp;

    public final ZenvaDexManager.CloudManagerUpdateDataListener listener;

    public UploadSaveDataTask(final ZenvaDexManager zenvaDexManager,
                        final long timestamp,
                        final ZenvaDexManager.CloudManagerUpdateDataListener listener){

        this.zenvaDexManager = zenvaDexManager;

        this.timestamp = timestamp;

        this.listener = listener;
    }

    @Override
    public void run() {
        // Any exception, such as one from a null linked player, is logged to KaErrorLog and the
        // listener is never told.
        try{
            final long timestamp = this.timestamp;

            final ZenvaDexManager zenvaDexManager = this.zenvaDexManager;

            final JSONObject saveDataJSONObject = zenvaDexManager.dataSource.getSaveData();
            final String saveDataString = saveDataJSONObject.toString();
            final String saveDataTimestamp = "" + timestamp;

            // Check if save data string is valid
            if (!zenvaDexManager.isSaveDataStringValid(saveDataJSONObject)) {
                // Invalid data (no pets, trainer level below 3, or missing keys) ends the upload
                // silently; the listener is not called.
                return;
            }

            final String compressedSaveData = ZenvaDexManager.compressSaveData(zenvaDexManager, saveDataString);
            // The timestamp is not part of the hash, so unchanged data saved later hashes the same
            // and is not sent again.
            final String hashString = ZenvaDexManager.generateSaveHash(zenvaDexManager, compressedSaveData);

            // Check if hash change
            if (zenvaDexManager.lastUploadHash != null && hashString.equals(zenvaDexManager.lastUploadHash)) {
                // The listener is not called when nothing changed.
                return;
            }

            final JSONObject requestJSONObject = new JSONObject();
            try {
                requestJSONObject.put("version", ZenvaDexManager.VERSION);
                requestJSONObject.put("kaUserId", zenvaDexManager.linkedPlayer.kaUserId);
                requestJSONObject.put("saveId", zenvaDexManager.saveId);
                requestJSONObject.put("saveTimestamp", saveDataTimestamp);
                // Stored as the Base64 gzip text. getZenvaDexDataFromJSON decompresses it on
                // download.
                requestJSONObject.put("saveData", compressedSaveData);

                if (zenvaDexManager.linkedPlayer.name != null){
                    requestJSONObject.put("accountName", zenvaDexManager.linkedPlayer.name);
                }

            } catch (final JSONException e) {
                Log.e(ZenvaDexManager.CLASS_TAG, "JSON EXCEPTION : " + e.getMessage(), e);
            }

            final KaRequest kaRequest = new KaRequest();
            kaRequest.addParameters("appName", zenvaDexManager.appName);
            kaRequest.addParameters("kaUserId", zenvaDexManager.linkedPlayer.kaUserId);
            kaRequest.addParameters("authToken", zenvaDexManager.linkedPlayer.authToken);
            kaRequest.addParameters("type", "saveData");

            // Stays empty, and is sent empty, if UTF-8 encoding throws.
            String encodedPacket = "";
            try {
                encodedPacket = URLEncoder.encode(requestJSONObject.toString(), "UTF-8");
            } catch (final UnsupportedEncodingException e) {
                Log.printStackTrace(e);
            }
            // getLargeDataParsedResult URL-decodes and parses this field when the save is
            // downloaded.
            kaRequest.addParameters("userDataS3", encodedPacket);

            kaRequest.setKeyHash("kaUserId");

            KaMultiplayer.updateUserShareDataLarge(kaRequest, new UploadSaveDataListener(this, hashString));

            // Recorded right after the send call, independent of the reply; UploadSaveDataListener
            // does not touch it.
            zenvaDexManager.lastUploadTimestamp = timestamp;

            zenvaDexManager.persistLocalState();
        }
        catch(Exception e){
            KaErrorLog.getSharedInstance().logExceptionStack("Upload SaveData Error", "Error uploading cloud save data " + e.getMessage(), e);
        }
    }
}
