/*
 * Holds the offset, scale and looping flag for one emoticon, read from a JSON object.
 */
package com.alvolor.watchxpetandroid.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PetEmoticonOffset {

    public String id;
    public String emoticon;
    public float offsetX;
    public float offsetY;
    public float scale;
    public boolean isLooping;

    public PetEmoticonOffset(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getString("id");
        this.emoticon = jsonObject.getString("emoticon");
        // Offsets and scale are read as strings and parsed with Float.parseFloat, so "1.5" becomes
        // 1.5f and "abc" throws NumberFormatException.
        this.offsetX = Float.parseFloat(jsonObject.getString("offsetX"));
        this.offsetY = Float.parseFloat(jsonObject.getString("offsetY"));
        this.scale = Float.parseFloat(jsonObject.getString("scale"));
        this.isLooping = jsonObject.getString("isLooping").equals("1");
    }
}
