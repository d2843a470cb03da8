/*
 * Holds a status emoji's center position and its enabled and flipped flags for one pet and state,
 * parsed from a JSON object.
 */
package com.alvolor.watchxpetandroid.models;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusEmojiConfig {

    public String id;
    public String petId;
    public float centerX;
    public float centerY;
    public String petActivity;
    public boolean enabled;
    public String assetName;
    public boolean flipped;

    public StatusEmojiConfig(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getString("id");
        this.petId = jsonObject.getString("petId");
        // Centers are parsed from string values, so a non-numeric string throws
        // NumberFormatException.
        this.centerX = Float.parseFloat(jsonObject.getString("centerX"));
        this.centerY = Float.parseFloat(jsonObject.getString("centerY"));
        // petActivity is filled from the JSON key petState.
        this.petActivity = jsonObject.getString("petState");
        this.enabled = jsonObject.getString("enabled").equals("1");
        this.flipped = jsonObject.getString("flipped").equals("1");
    }
}
