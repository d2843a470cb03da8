/*
 * Builds and sends a save-data packet with no saveData field, overwriting the player's cloud save
 * with an empty one. It compresses and hashes an empty JSON object and stops if that hash matches
 * the last accepted upload. Otherwise it wraps the version, ids, timestamp and account name in a
 * URL-encoded packet and sends it through KaMultiplayer, with DeleteUploadListener receiving the
 * reply. The timestamp is recorded and persisted right after the send call returns.
 */
package com.alvolor.sharedlibs.cloudtest;

import com.alvolor.sharedlibs.cloudtest.Request.KaRequest;
import com.alvolor.sharedlibs.cloudtest.kaMultiplayer.KaMultiplayer;
import com.alvolor.sharedlibs.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteUploadTask implements Runnable {
    public final ZenvaDexManager zenvaDexManager;

    public final long timestamp;

    public final ZenvaDexManager.CloudManagerUpdateDataListener listener;

    public DeleteUploadTask(final ZenvaDexManager zenvaDexManager,
                           final long timestamp,
                           final ZenvaDexManager.CloudManagerUpdateDataListener listener){

        this.zenvaDexManager = zenvaDexManager;

        this.timestamp = timestamp;

        this.listener = listener;
    }

    @Override
    public void run() {
        final long timestamp = this.timestamp;

        final ZenvaDexManager zenvaDexManager = this.zenvaDexManager;

        // Uploads a packet without any save data in place of the cloud save
        final JSONObject saveDataJSONObject = new JSONObject();

        final String saveDataString = saveDataJSONObject.toString();
        // Decimal text of the millisecond timestamp, e.g. 42 becomes "42".
        final String saveDataTimestamp = "" + timestamp;

        final String compressedSaveData = ZenvaDexManager.compressSaveData(zenvaDexManager, saveDataString);
        // The hash covers version, user id, saveId, compressed data and account name but not the
        // timestamp, so it is the same for every delete by the same user and save.
        final String hashString = ZenvaDexManager.generateSaveHash(zenvaDexManager, compressedSaveData);

        // Once a previous delete has succeeded and stored this hash, repeating it sends nothing
        // and the listener is never called.
        if (zenvaDexManager.lastUploadHash != null && hashString.equals(zenvaDexManager.lastUploadHash)) {
            return;
        }

        final JSONObject requestJSONObject = new JSONObject();
        try {
            requestJSONObject.put("version", ZenvaDexManager.VERSION);
            requestJSONObject.put("kaUserId", zenvaDexManager.linkedPlayer.kaUserId);
            requestJSONObject.put("saveId", zenvaDexManager.saveId);
            requestJSONObject.put("saveTimestamp", saveDataTimestamp);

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

        String encodedPacket = "";
        try {
            // getLargeDataParsedResult URL-decodes this field on download; if encoding throws, an
            // empty string is sent instead.
            encodedPacket = URLEncoder.encode(requestJSONObject.toString(), "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            Log.printStackTrace(e);
        }
        kaRequest.addParameters("userDataS3", encodedPacket);

        kaRequest.setKeyHash("kaUserId");

        KaMultiplayer.updateUserShareDataLarge(kaRequest, new DeleteUploadListener(this, hashString));

        // Set regardless of the reply; the listener only updates the hash and the version name.
        zenvaDexManager.lastUploadTimestamp = timestamp;

        zenvaDexManager.persistLocalState();
    }
}
