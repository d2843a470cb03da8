/*
 * Holds a reward action name and an integer value, built from either an Android Bundle or a JSON
 * object and written back to JSON under the same two keys.
 */
package com.alvolor.watchxpetandroid.models;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Reward {

    public String action;

    public int value;

    public static Reward initReward(Bundle bundle) {
        Reward reward = new Reward();
        // Bundle lookups do not throw on missing keys: getString gives null and getInt gives 0.
        reward.action = bundle.getString("action");
        reward.value = bundle.getInt("value");
        return reward;
    }

    public static Reward initReward(JSONObject jsonObject) throws JSONException {
        Reward reward = new Reward();
        // Unlike the Bundle path, a missing key here throws JSONException.
        reward.action = jsonObject.getString("action");
        reward.value = jsonObject.getInt("value");
        return reward;
    }

    public String getAction() {
        return action;
    }

    public int getValue() {
        return value;
    }

    public JSONObject convertToJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", action);
        jsonObject.put("value", value);
        return jsonObject;
    }
}
