/*
 * Keeps at most one equipped accessory for each accessory type, keyed by the type's integer value.
 * It saves only accessory ids as a JSON array and rebuilds the map by looking each id up in
 * PetAccessoryConfig.
 */
package com.alvolor.watchxpetandroid.models.pet;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.enums.PetAccessoryType;
import com.alvolor.watchxpetandroid.models.accessory.PetAccessory;
import com.alvolor.watchxpetandroid.models.config.PetAccessoryConfig;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetAccessoryHolder implements JsonIO {
    /**
     * Keyed by PetAccessoryType value, so equipping a second accessory of the same type replaces
     * the first.
     */
    public ConcurrentHashMap<Integer, PetAccessory> equippedAccessories = new ConcurrentHashMap<>();

    /**
     * Returns a new list, so changes to it do not affect the map. Its order follows map iteration,
     * not equip order.
     */
    public ArrayList<PetAccessory> getEquippedAccessories() {
        return new ArrayList<>(equippedAccessories.values());
    }

    public void equipAccessory(PetAccessory petAccessory) {
        equippedAccessories.put(petAccessory.getPetAccessoryType().getValue(), petAccessory);
    }

    public void unequipAccessory(PetAccessoryType accessoryType) {
        equippedAccessories.remove(accessoryType.getValue());
    }

    @Nullable
    public PetAccessory getEquippedAccessory(PetAccessoryType accessoryType) {
        return equippedAccessories.get(accessoryType.getValue());
    }

    @Override
    public JSONObject getJSON() {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();
            // Only ids are saved; full objects are resolved again from the config on load.
            for (PetAccessory accessory : equippedAccessories.values()) {
                jsonArray.put(accessory.getId());
            }

            jsonObject.put("equippedAccessories", jsonArray);

            return jsonObject;
        }
        catch (Exception e) {
            Log.e("PetAcceHolder", e.getMessage(), e);
            return new JSONObject();
        }
    }

    /**
     * Builds a separate map and swaps it in only after the whole array is read, so a missing key
     * or null input is logged and the previous equipment stays.
     */
    @Override
    public void update(JSONObject playerDataJSON) {
        try {
            ConcurrentHashMap<Integer, PetAccessory> equippedAccessories = new ConcurrentHashMap<>();

            JSONArray jsonArray = playerDataJSON.getJSONArray("equippedAccessories");

            for (int i = 0; i < jsonArray.length(); i++) {
                String accessoryId = jsonArray.getString(i);
                PetAccessory petAccessory = PetAccessoryConfig.getInstance().getPetAccessory(accessoryId);

                // Ids the config no longer knows are dropped silently. If two ids share a type,
                // the later one in the array wins.
                if (petAccessory != null) {
                    equippedAccessories.put(petAccessory.getPetAccessoryType().getValue(), petAccessory);
                }
            }

            this.equippedAccessories = equippedAccessories;
        }
        catch (Exception e) {
            Log.e("PetAcceHolder", "update error " + e.getMessage(), e);
        }
    }
}
