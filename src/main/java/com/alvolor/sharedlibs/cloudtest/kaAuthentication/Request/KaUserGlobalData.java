package com.alvolor.sharedlibs.cloudtest.kaAuthentication.Request;

import org.json.JSONObject;

/**
 * Free-form account data that the game server keeps for a user, sent and received as JSON text.
 */
public class KaUserGlobalData {
    private JSONObject data = new JSONObject();

    /**
     * Null keeps an empty object. Returns this, so it can follow the constructor.
     */
    public KaUserGlobalData initWithJSON(JSONObject json) {
        data = json != null ? json : new JSONObject();
        return this;
    }

    public JSONObject getData() {
        return data;
    }

    public String getJsonString() {
        return data.toString();
    }
}
