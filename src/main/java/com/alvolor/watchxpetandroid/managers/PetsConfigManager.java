/*
 * Builds a map of PetConfig objects keyed by identifier from the config's pets array and can
 * narrow it to enabled entries. initialize stores the config, updatePetConfig builds the map, and
 * updateEnabledPetsConfig filters it. The map stays null until updatePetConfig runs, so getAllPets
 * and the filter depend on that order.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.models.pet.PetConfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetsConfigManager {
    public static final PetsConfigManager instance = new PetsConfigManager();

    public HashMap<String, PetConfig> petConfigs;
    public Config config;

    public HashMap<String, PetConfig> getAllPets() {
        return petConfigs;
    }

    public void initialize(Config config) {
        this.config = config;
    }

    /**
     * Builds a new map rather than removing entries while iterating keySet, which a HashMap would
     * reject with ConcurrentModificationException.
     */
    public void updateEnabledPetsConfig() {
        HashMap<String, PetConfig> enabledPetConfigs = new HashMap<String, PetConfig>();
        for (String identifier: this.petConfigs.keySet()) {
            PetConfig petConfig = this.petConfigs.get(identifier);
            if (petConfig.isEnabled()) {
                enabledPetConfigs.put(identifier, petConfig);
            }
        }
        this.petConfigs = enabledPetConfigs;
    }

    /**
     * A null pets array yields an empty map. Entries that throw are logged and skipped, and a
     * later entry with the same identifier overwrites an earlier one.
     */
    public void updatePetConfig() {
        HashMap<String, PetConfig> petConfigs = new HashMap<>();
        JSONArray petsJSON = this.config.pets;

        if (petsJSON != null) {
            for (int i = 0; i < petsJSON.length(); i++) {
                try {
                    JSONObject petJSON = petsJSON.getJSONObject(i);
                    PetConfig petConfig = new PetConfig(petJSON);
                    petConfigs.put(petConfig.getIdentifier(), petConfig);
                }
                catch(Exception e) {
                    Log.e("PetsConfigManager", e.getMessage(), e);
                }

            }
        }

        this.petConfigs = petConfigs;
    }
}
