/*
 * Holds the pet-meter tuning read from the config's petStatusConfig object: one PetStatusModel
 * each for hunger, thirst, fun and love, plus shared thresholds, text colors and a spam-prevention
 * percent. onConfigUpdate fills every field through parseStatusModel, and the getters only read
 * fields back, so values mean nothing before the first update. The total-charge methods multiply a
 * model's daily charges by the size of PetsManager's owned-pet list, scaling the daily allowance
 * by how many pets are in play.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;

import org.json.JSONException;
import org.json.JSONObject;

public class PetStatusConfigManager {
    /**
     * Shared singleton; PetsManager reads this same instance, so a model replaced here is seen by
     * its later reads.
     */
    public static final PetStatusConfigManager instance = new PetStatusConfigManager();

    /**
     * These start as empty models with all-zero fields until onConfigUpdate replaces them with
     * parsed ones.
     */
    public PetStatusModel hungerStatusModel = new PetStatusModel();
    public PetStatusModel thirstStatusModel = new PetStatusModel();
    public PetStatusModel funStatusModel = new PetStatusModel();
    public PetStatusModel loveStatusModel = new PetStatusModel();

    /**
     * Filled from the highThreshold, normalThreshold and lowThreshold keys; PetsManager passes
     * only the low one to each meter, as its normal-status threshold.
     */
    public float highThreshold;
    public float normalThreshold;
    public float lowThreshold;

    public float spamPreventionPercent;

    public String statusHighTextColor;
    public String statusNormalTextColor;
    public String statusLowTextColor;

    public PetStatusModel getHungerStatusModel() {
        return hungerStatusModel;
    }


    public PetStatusModel getThirstStatusModel() {
        return thirstStatusModel;
    }

    public PetStatusModel getFunStatusModel() {
        return funStatusModel;
    }

    public PetStatusModel getLoveStatusModel() {
        return loveStatusModel;
    }

    /**
     * The pet count is floored at one, so a player with no owned pets still gets one pet's worth:
     * 3 charges per day with 2 owned pets gives 6, and with 0 owned pets gives 3. The thirst and
     * fun versions below follow the same rule.
     */
    public int getHungerTotalCharges() {
        int petCount = PetsManager.instance.getAllOwnedPets().size();
        if (petCount < 1) {
            petCount = 1;
        }
        return hungerStatusModel.actionChargesPerDay * petCount;
    }
    public int getThirstTotalCharges() {
        int petCount = PetsManager.instance.getAllOwnedPets().size();
        if (petCount < 1) {
            petCount = 1;
        }
        return thirstStatusModel.actionChargesPerDay * petCount;
    }
    public int getFunTotalCharges() {
        int petCount = PetsManager.instance.getAllOwnedPets().size();
        if (petCount < 1) {
            petCount = 1;
        }
        return funStatusModel.actionChargesPerDay * petCount;
    }
    public int getLoveTotalCharges() {
        // An unlimited love value is returned unscaled so callers can test for it. Multiplying it
        // would turn VALUE_INFINITE into, for example, -3 with three pets.
        if (loveStatusModel.actionChargesPerDay == PetActionChargeManager.VALUE_INFINITE) {
            return PetActionChargeManager.VALUE_INFINITE;
        }
        int petCount = PetsManager.instance.getAllOwnedPets().size();
        if (petCount < 1) {
            petCount = 1;
        }
        return loveStatusModel.actionChargesPerDay * petCount;
    }

    public float getHighThreshold() {
        return highThreshold;
    }

    public float getNormalThreshold() {
        return normalThreshold;
    }
    public float getLowThreshold() {
        return lowThreshold;
    }

    public float getSpamPreventionPercent() {
        return spamPreventionPercent;
    }

    public float getDecreaseIntervalInSeconds(PetStatusModel petStatusModel) {
        return petStatusModel.decreaseIntervalInSeconds;
    }

    public String getStatusHighTextColor() {
        return statusHighTextColor;
    }

    public String getStatusNormalTextColor() {
        return statusNormalTextColor;
    }

    public String getStatusLowTextColor() {
        return statusLowTextColor;
    }

    /**
     * All assignments run in order inside one try, so a missing or mistyped key stops the rest.
     * Fields set before it keep their new values, fields after it keep their previous values, and
     * the error is only logged.
     */
    public void onConfigUpdate(Config config) {
        JSONObject config_petStatusConfig = config.petStatusConfig;

        try {
            hungerStatusModel = parseStatusModel("hunger", config_petStatusConfig);
            thirstStatusModel = parseStatusModel("thirst", config_petStatusConfig);
            funStatusModel = parseStatusModel("fun", config_petStatusConfig);
            loveStatusModel = parseStatusModel("love", config_petStatusConfig);

            highThreshold = (float)config_petStatusConfig.getDouble("highThreshold");
            normalThreshold = (float)config_petStatusConfig.getDouble("normalThreshold");
            lowThreshold = (float)config_petStatusConfig.getDouble("lowThreshold");

            statusHighTextColor = config_petStatusConfig.getString("statusHighTextColor");
            statusNormalTextColor = config_petStatusConfig.getString("statusNormalTextColor");
            statusLowTextColor = config_petStatusConfig.getString("statusLowTextColor");

            spamPreventionPercent = (float)config_petStatusConfig.getDouble("spamPreventionPercent");
        } catch (JSONException e) {
            Log.e("PStatusCManager", e.getMessage(), e);
        }
    }

    /**
     * Builds a fresh model from keys formed by prefixing the meter name, so "hunger" reads
     * hungerDecreaseIntervalInSeconds, hungerActionPercentIncrease, hungerActionChargesPerDay and
     * hungerBarMaxValue. Those four numeric keys are required and throw JSONException when absent.
     * The description keys are optional because each is checked with has first.
     */
    public final PetStatusModel parseStatusModel(String key, JSONObject petStatusConfig) throws JSONException {
        PetStatusModel model = new PetStatusModel();
        model.decreaseIntervalInSeconds = (float)petStatusConfig.getDouble(key + "DecreaseIntervalInSeconds");
        model.actionPercentIncrease = (float)petStatusConfig.getDouble(key + "ActionPercentIncrease");
        model.actionChargesPerDay = petStatusConfig.getInt(key + "ActionChargesPerDay");

        // Descriptions are read but not stored
        if(petStatusConfig.has(key + "HighDescription")) {
            petStatusConfig.getString(key + "HighDescription");
        }

        if(petStatusConfig.has(key + "NormalDescription")) {
            petStatusConfig.getString(key + "NormalDescription");
        }

        if(petStatusConfig.has(key + "LowDescription")) {
            petStatusConfig.getString(key + "LowDescription");
        }

        // The bar maximum is stored in actionMaxValue even though its key ends in BarMaxValue.
        model.actionMaxValue = petStatusConfig.getInt(key + "BarMaxValue");
        return model;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing PetStatusConfigManager;
     * the instances here are created inside this class.
     */
    public class PetStatusModel {
        public float decreaseIntervalInSeconds;
        public float actionPercentIncrease;
        public int actionChargesPerDay;
        public int actionMaxValue;
    }
}
