package com.alvolor.watchxpetandroid.kaspine.models;

import org.json.JSONObject;

/**
 * One entry of spine/extraSkinData.json: a skin of an extra model and the bone it attaches to.
 */
public class ExtraSkinData {
    private final String attachedToBone;

    public ExtraSkinData(JSONObject data) {
        this.attachedToBone = data.optString("attachedToBone", null);
    }

    public String getAttachedToBone() {
        return attachedToBone;
    }
}
