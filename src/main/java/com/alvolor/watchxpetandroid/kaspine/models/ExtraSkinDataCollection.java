/*
 * Builds a map from each top-level key of a JSON object to an ExtraSkinData parsed from that key's
 * object, then looks entries up by skin name.
 */
package com.alvolor.watchxpetandroid.kaspine.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The skins of one extra model in spine/extraSkinData.json, keyed by skin name.
 */
public class ExtraSkinDataCollection {
    private final HashMap<String, ExtraSkinData> skins = new HashMap<>();

    public ExtraSkinDataCollection(JSONObject data) throws JSONException {
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String skinName = keys.next();
            // getJSONObject throws if any value is not an object, which fails the whole
            // collection.
            skins.put(skinName, new ExtraSkinData(data.getJSONObject(skinName)));
        }
    }

    /**
     * Returns null for a skin name the file did not hold.
     */
    public ExtraSkinData getExtraSkinData(String skinName) {
        return skins.get(skinName);
    }
}
