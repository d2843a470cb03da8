/*
 * Keeps at most one equipped customize background for each background type, keyed by the type's
 * integer value. It saves background ids as a JSON array and rebuilds the map by looking each id
 * up in PetCustomizeBackgroundShopConfig.
 */
package com.alvolor.watchxpetandroid.models.pet;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.enums.PetCustomizeBackgroundType;
import com.alvolor.watchxpetandroid.models.config.PetCustomizeBackgroundShopConfig;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackground;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetCustomizeBgHolder implements JsonIO {

    /**
     * Equipping a background of a type already present replaces the old one.
     */
    public ConcurrentHashMap<Integer, PetCustomizeBackground> equippedBackgrounds = new ConcurrentHashMap<>();

    /**
     * Returns a new list in map iteration order, detached from the map.
     */
    public ArrayList<PetCustomizeBackground> getEquippedBackgrounds() {
        return new ArrayList<>(equippedBackgrounds.values());
    }

    public void equipBackground(PetCustomizeBackground petCustom) {
        equippedBackgrounds.put(petCustom.getCustomizeBackgroundType().getValue(), petCustom);
    }

    public void unequipBackground(PetCustomizeBackgroundType customType) {
        equippedBackgrounds.remove(customType.getValue());
    }

    @Nullable
    public PetCustomizeBackground getEquippedBackground(PetCustomizeBackgroundType customType) {
        return equippedBackgrounds.get(customType.getValue());
    }

    @Override
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();

        try {
            JSONArray array = new JSONArray();
            for (PetCustomizeBackground customize : equippedBackgrounds.values()) {
                array.put(customize.getId());
            }

            // Written under "equippedAccessories", the same key update reads back.
            json.put("equippedAccessories", array);
            return json;
        } catch (Exception e) {
            Log.e("PetCusBgHolder", e.getMessage(), e);
            return new JSONObject();
        }
    }

    /**
     * Fills a separate map and swaps it in only on success, so null input or a missing array is
     * logged and the previous backgrounds stay.
     */
    @Override
    public void update(JSONObject playerDataJSON) {
        try {
            ConcurrentHashMap<Integer, PetCustomizeBackground> equippedBackgrounds = new ConcurrentHashMap<>();

            JSONArray jsonArray = playerDataJSON.getJSONArray("equippedAccessories");

            for (int i = 0; i < jsonArray.length(); i++) {
                String accessoryId = jsonArray.getString(i);
                PetCustomizeBackground petCustom = PetCustomizeBackgroundShopConfig.getInstance().getPetCustomize(accessoryId);

                // Ids the shop config cannot resolve are skipped. Of two ids with the same type,
                // the later one wins.
                if (petCustom != null) {
                    equippedBackgrounds.put(petCustom.getCustomizeBackgroundType().getValue(), petCustom);
                }
            }

            this.equippedBackgrounds = equippedBackgrounds;
        }
        catch (Exception e) {
            Log.e("PetCusBgHolder", "update error " + e.getMessage(), e);
        }
    }
}
