/*
 * Holds one pet definition parsed from a config JSON object. id, petName, petDescription,
 * petAssetPrefix and enabled are required, and the constructor throws JSONException if one is
 * missing. Petting animations, the four ordering weights and the sound name are optional and get
 * defaults.
 */
package com.alvolor.watchxpetandroid.models.pet;

import com.alvolor.watchxpetandroid.helpers.JSONHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class PetConfig {

    public final String id;
    public final String petName;
    public final String petDescription;
    public final String petAssetPrefix;
    public final boolean enabled;
    public final ArrayList<String> pettingAnimations;
    public int orderWeightFree;
    public int orderWeightPetpass;
    public int orderWeightPetpassPremium;
    public int orderWeightStarter;
    public String petSoundName;

    public PetConfig(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getString("id");
        this.petName = jsonObject.getString("petName");
        this.petDescription = jsonObject.getString("petDescription");
        this.petAssetPrefix = jsonObject.getString("petAssetPrefix");
        // Enabled only when the value is exactly "1"; any other string, such as "true", means
        // disabled.
        this.enabled = jsonObject.getString("enabled").equals("1");
        this.pettingAnimations = new ArrayList<>();

        // Split on commas without trimming, so "1, 2" yields "1" and " 2". An empty string yields
        // one empty entry, so the list is then not empty.
        if (jsonObject.has("pettingAnimations"))
            this.pettingAnimations.addAll(Arrays.asList(jsonObject.getString("pettingAnimations").split(",")));

        // Each weight defaults to 1 and the sound to "dog". The JSON key names differ from the
        // field names.
        this.orderWeightStarter = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject, "order_starter_weight", 1);
        this.orderWeightFree = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject, "order_weight", 1);
        this.orderWeightPetpass = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject, "order_weight_petPass", 1);
        this.orderWeightPetpassPremium = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject, "order_weight_premium", 1);
        this.petSoundName = JSONHelper.getStringWithJsonObjectOrDefaultValue(jsonObject, "petSound", "dog");
    }

    public String getIdentifier() {
        return this.id;
    }

    public String getPetName() {
        return this.petName;
    }

    public String getPetDescription() {
        return this.petDescription;
    }

    public String getPetSoundName() {
        return this.petSoundName;
    }

    /**
     * Returns the live list, so a caller that changes it changes this config.
     */
    public ArrayList<String> getPettingAnimations() {
        return this.pettingAnimations;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getPetAssetPrefix() {
        return this.petAssetPrefix;
    }

    public int getOrderWeightStarter() {
        return orderWeightStarter;
    }

    public int getOrderWeightFree() {
        return orderWeightFree;
    }

    public int getOrderWeightPetpass() {
        return orderWeightPetpass;
    }

    public int getOrderWeightPetpassPremium() {
        return orderWeightPetpassPremium;
    }

}
