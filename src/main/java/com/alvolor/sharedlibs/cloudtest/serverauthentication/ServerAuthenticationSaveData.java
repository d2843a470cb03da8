package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server authentication record kept on the device: the linked account, the save id, the last
 * upload time and the last cloud packet received.
 */
public class ServerAuthenticationSaveData {
    public long lastUploadTimestamp;
    public String lastkaUserId;
    public String lastUploadPacketVersionName;
    public JSONObject storedLargeData;
    private KaPlatformUser linkedPlayer;
    private String saveId;

    public KaPlatformUser getLinkedPlayer() {
        return linkedPlayer;
    }

    public void setLinkedPlayer(KaPlatformUser linkedPlayer) {
        this.linkedPlayer = linkedPlayer;
    }

    public String getSaveId() {
        return saveId;
    }

    public void setSaveId(String saveId) {
        this.saveId = saveId;
    }

    /**
     * The fields of the packet in storedLargeData's "userDataS3" text (kaUserId, saveId,
     * saveTimestamp, accountName, ...). Empty when nothing is stored or it cannot be read.
     */
    public HashMap<String, Object> getUserDataFromStoredLargeData() {
        HashMap<String, Object> userData = new HashMap<>();
        if (storedLargeData == null || !storedLargeData.has("userDataS3")) {
            return userData;
        }
        try {
            Object value = storedLargeData.get("userDataS3");
            // The packet travels URL-encoded, as the upload tasks send it.
            JSONObject packet = value instanceof JSONObject ? (JSONObject) value : new JSONObject(URLDecoder.decode(value.toString(), "UTF-8"));
            Iterator<String> keys = packet.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                userData.put(key, packet.get(key).toString());
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            userData.clear();
        }
        return userData;
    }
}
