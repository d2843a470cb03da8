/*
 * Holds where an emoticon sits for one pet status and whether it is enabled, parsed from a JSON
 * object.
 */
package com.alvolor.watchxpetandroid.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PetEmoticonConfig {

    public String id;
    public String petId;
    public boolean enabled;
    public String petStatus;
    public float posX;
    public float posY;

    public PetEmoticonConfig(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getString("id");
        this.petId = jsonObject.getString("petId");
        this.enabled = jsonObject.getString("enabled").equals("1");
        this.petStatus = jsonObject.getString("petStatus");
        // Positions arrive as strings and go through Float.parseFloat, so a non-numeric value
        // throws NumberFormatException rather than JSONException.
        this.posX = Float.parseFloat(jsonObject.getString("posX"));
        this.posY = Float.parseFloat(jsonObject.getString("posY"));
    }
}
