/*
 * Collects, for one pet, the asset name to show at each evolution level, filled one JSON entry at
 * a time through updateDetails.
 */
package com.alvolor.watchxpetandroid.models.evolution;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PetEvolutionDetails {

    public String petId;
    public HashMap<Integer, String> levelAssets;

    public PetEvolutionDetails(String petId) {
        levelAssets = new HashMap<>();
        this.petId = petId;
    }

    /**
     * Reads one level and asset pair; a repeated level replaces the earlier asset, and a missing
     * or mistyped key throws JSONException before the map changes.
     */
    public void updateDetails(JSONObject jsonObject) throws JSONException {
        int level = jsonObject.getInt("level");
        String asset = jsonObject.getString("asset");
        levelAssets.put(level, asset);
    }
}
