/*
 * Holds per-pet trainer experience rewards from configuration, keyed by pet id, and answers how
 * much a pet's level-up is worth to the trainer. updateConfig must run after initialize, since it
 * reads the stored config; lookups before that see an empty map and return 0.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetLevelUPTrainerXPManager {

    //region Members

    public static final PetLevelUPTrainerXPManager instance = new PetLevelUPTrainerXPManager();

    public Config config;
    public JSONObject trainerXpRewards = new JSONObject();
    //endregion

    //region Methods
    public void initialize(Config config) {
        this.config = config;
    }

    public void updateConfig() {
        JSONObject newTrainerXpRewards = new JSONObject();
        JSONArray petLevelUpTrainerXpRewards = config.petLevelUpTrainerExpRewardPerLevel;

        // An entry that fails to parse is logged and skipped; a later entry with the same petId
        // replaces an earlier one.
        for (int i = 0; i < petLevelUpTrainerXpRewards.length(); i++) {
            try {
                newTrainerXpRewards.put(petLevelUpTrainerXpRewards.getJSONObject(i).getString("petId"), petLevelUpTrainerXpRewards.getJSONObject(i));
            } catch (Exception e) {
                Log.e("PetLevelUPTrainerXPManager", e.getMessage(), e);
            }
        }
        // Assigned only after the loop, so the previous map stays in use until the new one is
        // built.
        this.trainerXpRewards = newTrainerXpRewards;
    }

    public int getExperienceRewardForPetAtLevel(String  petId, int petLevel){
        int experienceRwd = 0;
        String levelString = String.format(Locale.ENGLISH, "lvl_%d", petLevel);
        String maxLevelString = String.format(Locale.ENGLISH, "lvl_%d", 100);

        try {
            if (trainerXpRewards.has(petId)) {
                // Levels above 100 reuse the lvl_100 reward; e.g. level 120 reads lvl_100. A
                // missing pet or key, or a non-numeric value, yields 0.
                if (petLevel <= 100) {
                    if (trainerXpRewards.getJSONObject(petId).has(levelString)) {
                        experienceRwd = Integer.parseInt(trainerXpRewards.getJSONObject(petId).getString(levelString));
                    }
                } else if (trainerXpRewards.getJSONObject(petId).has(maxLevelString)) {
                    experienceRwd = Integer.parseInt(trainerXpRewards.getJSONObject(petId).getString(maxLevelString));
                }
            }
        } catch (Exception e) {
            Log.e("PetLevelUPTrainerXPManager", e.getMessage(), e);
        }

        return experienceRwd;
    }
    //endregion
}
