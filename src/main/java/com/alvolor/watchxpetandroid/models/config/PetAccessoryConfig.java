/*
 * Holds the app-wide list of pet accessories parsed from a server JSON array, along with an
 * enabled flag taken from the feature manager. onConfigUpdate builds a fresh list and swaps the
 * field reference only at the end, so getPetAccessories and getPetAccessory see either the old
 * list or the complete new one. Lookups by id scan the list in order.
 */
package com.alvolor.watchxpetandroid.models.config;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.models.accessory.PetAccessory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class PetAccessoryConfig {

    public ArrayList<PetAccessory> accessories = new ArrayList<>();
    public boolean enabled;

    public static PetAccessoryConfig getInstance() {
        return InstanceHolder.instance;
    }

    public List<PetAccessory> getPetAccessories() {
        return accessories;
    }

    @Nullable
    public PetAccessory getPetAccessory(String petAccessoryId) {
        for (PetAccessory accessory : accessories) {
            // With duplicate ids the earliest entry wins; null is returned when nothing matches.
            if (accessory.getId().equals(petAccessoryId)) {
                return accessory;
            }
        }

        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onConfigUpdate(JSONArray response) {
        // The flag comes from the "accessories" feature rather than from the response, so it is
        // refreshed even when the array is empty.
        enabled = FeatureManager.getInstance().isFeatureEnabled("accessories");
        ArrayList<PetAccessory> list = new ArrayList<>();

        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // If getJSONObject or the PetAccessory constructor throws, that entry is dropped
                // and the loop continues, so one bad entry does not discard the rest.
                list.add(new PetAccessory(jsonObject));
            } catch (Exception e) {
                // malformed entries are skipped
            }

        }
        accessories = list;
    }

    /**
     * The holder idiom creates the single instance when InstanceHolder is first loaded, which is
     * on the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final PetAccessoryConfig instance = new PetAccessoryConfig();
    }

}
