/*
 * Holds one user's identity and session fields, with a lazily created shared instance for the
 * local player, and converts those fields to and from a HashMap or JSONObject. jsonValue and
 * updateWithData use the same keys and both carry userGlobalData as a JSON string, so jsonValue's
 * output, turned into text, can be fed back through updateWithData(String). getOptionalString is
 * the shared reader that turns a missing or unreadable key into null.
 */
package com.alvolor.sharedlibs.cloudtest.kaPlatformUser;

import com.alvolor.sharedlibs.cloudtest.kaAuthentication.Request.KaUserGlobalData;
import com.alvolor.sharedlibs.utils.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class KaPlatformUser {

    private static final String TAG = "KaPlatformUser";
    /**
     * It is public and mutable, so it can be replaced directly; getLocalPlayer only fills it when
     * it is null.
     */
    public static KaPlatformUser localPlayer;
    public String kaUserId;
    public String name; // display name
    public String authToken;
    /**
     * Defaults to 0, and updateWithData also sets it to 0 when the key is absent or unreadable.
     */
    public long expiration;
    public String joinedDateString;
    public String lastLoginDateString;
    public KaUserGlobalData userGlobalData = new KaUserGlobalData();

    /**
     * Gets the player object for the local player.
     * @return the local player object.
     */
    public static KaPlatformUser getLocalPlayer() {
        // The first call creates an empty user; later calls return that same object until clear or
        // a direct assignment replaces it.
        if(localPlayer == null) {
            localPlayer = new KaPlatformUser();
        }
        return localPlayer;
    }

    /**
     * Clears out data on the local player object.
     */
    public void clear() {
        // Replaces the shared instance with a new empty one rather than resetting fields, so
        // callers holding the old object keep its data; the instance it is called on is left
        // untouched.
        localPlayer = new KaPlatformUser();
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * Builds a new user field by field; userGlobalData is rebuilt from its getData() result
     * instead of being shared, and a null one becomes an empty KaUserGlobalData.
     */
    public KaPlatformUser getCopy() {
        KaPlatformUser player = new KaPlatformUser();
        player.kaUserId = this.kaUserId;
        player.name = this.name;
        player.setAuthToken(this.getAuthToken());
        player.expiration = this.expiration;
        player.joinedDateString = this.joinedDateString;
        player.lastLoginDateString = this.lastLoginDateString;
        if (this.userGlobalData != null) {
            player.userGlobalData = new KaUserGlobalData().initWithJSON(this.userGlobalData.getData());
        } else {
            player.userGlobalData = new KaUserGlobalData();
        }



        return player;
    }

    /**
     * Gets the player object in hashmap form.
     * @return the player object in hashmap form.
     */
    public HashMap hashmapValue() {
        HashMap playerMap = new HashMap();

        if (kaUserId != null) {
            playerMap.put("kaUserId", kaUserId);
        }
        if (name != null) {
            playerMap.put("name", name);
        }
        if (getAuthToken() != null) {
            playerMap.put("authToken", getAuthToken());
        }
        // Always written, boxed as a long, even when it is 0; the string fields appear only when
        // they are non-null.
        playerMap.put("expiration", expiration);

        if (joinedDateString != null) {
            playerMap.put("joinedDateString", joinedDateString);
        }
        if (lastLoginDateString != null) {
            playerMap.put("lastLoginDateString", lastLoginDateString);
        }
        if (userGlobalData != null) {
            playerMap.put("userGlobalData", userGlobalData.getJsonString());
        }

        return playerMap;
    }

    /**
     * Gets the player object in JSON form.
     * @return the player object in JSON form.
     */
    public JSONObject jsonValue() {
        JSONObject playerMap = new JSONObject();

        try {
            if (kaUserId != null) {
                playerMap.put("kaUserId", kaUserId);
            }
            if (name != null) {
                playerMap.put("name", name);
            }
            if (getAuthToken() != null) {
                playerMap.put("authToken", getAuthToken());
            }
            playerMap.put("expiration", expiration);

            if (joinedDateString != null) {
                playerMap.put("joinedDateString", joinedDateString);
            }
            if (lastLoginDateString != null) {
                playerMap.put("lastLoginDateString", lastLoginDateString);
            }
            if (userGlobalData != null) {
                // Stored as a JSON string rather than as a nested object, which is the form
                // updateWithData parses back.
                playerMap.put("userGlobalData", userGlobalData.getJsonString());
            }
        }
        catch (JSONException e) {
            Log.e("kaPLatformUser","save fail: " + e.getMessage()) ;
        }

        return playerMap;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * Malformed text is only logged, and every field keeps its value.
     */
    public void updateWithData(String data) {
        try {
            JSONObject jsonData = new JSONObject(data);
            updateWithData(jsonData);
        }
        catch (JSONException e) {
            Log.e(TAG, "error update with data : " + data + "  "+e.getMessage());
        }
    }
    public void updateWithData(JSONObject data) {
        // Every field is overwritten: a key missing from data sets its field to null, so a partial
        // update clears the fields it omits.
        this.kaUserId = getOptionalString("kaUserId", data);
        this.name = getOptionalString("name", data);
        this.setAuthToken(getOptionalString("authToken", data));
        // Stays 0 if the key is missing or getLong fails; for example, {"expiration":"soon"} ends
        // with expiration 0.
        Long tmpExpiration = new Long(0);
        try {
            if (data.has("expiration")) {
                tmpExpiration = data.getLong("expiration");
            }
        } catch (JSONException e) {
            Log.e(TAG, "getLong : " + e.getMessage(), e);
        }

        this.expiration = tmpExpiration;

        this.joinedDateString = getOptionalString("joinedDateString", data);
        this.lastLoginDateString = getOptionalString("lastLoginDateString", data);

        KaUserGlobalData tmpUserGlobalData = new KaUserGlobalData();
        // Stays null when userGlobalData is missing or its string is not a JSON object, and that
        // null is then passed to initWithJSON.
        JSONObject tmpGlobalData = null;

        try {
            if (data.has("userGlobalData")) {
                tmpGlobalData = new JSONObject(data.getString("userGlobalData"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "getJSONObject : " + e.getMessage(), e);
        }
        this.userGlobalData = tmpUserGlobalData.initWithJSON(tmpGlobalData);
    }


    /**
     * Returns null when the key is absent or getString throws, and only the second case is logged.
     */
    public static String getOptionalString(String key, JSONObject data) {
        String s = null;
        try {
            if (data.has(key)) {
                s = data.getString(key);
            }
        } catch (JSONException e) {
            Log.e(TAG, "getString : " + e.getMessage(), e);
        }
        return s;
    }
}
