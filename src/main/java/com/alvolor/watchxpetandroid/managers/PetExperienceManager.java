/*
 * Holds per-pet experience tables taken from the game config and answers how much experience a pet
 * needs to go from one level to the next. initialize must run before updateConfig, because
 * updateConfig reads the stored config. Until updateConfig has run, lookups see an empty table and
 * return 0.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetExperienceManager {
    public static final PetExperienceManager instance = new PetExperienceManager();
    public Config config;
    public JSONObject experienceByPetId = new JSONObject();

    public void initialize(Config forConfig) {
        config = forConfig;
    }

    public void updateConfig() {

        JSONObject newExperienceByPetId = new JSONObject();
        JSONArray petExperiencePerLevelJsonArray = config.petExperiencePerLevel;

        // Each entry is stored whole under its petId. A later entry with the same petId replaces
        // an earlier one, and an entry that fails to parse is logged and skipped without stopping
        // the loop.
        for (int i = 0; i < petExperiencePerLevelJsonArray.length(); i++) {
            try {
                newExperienceByPetId.put(petExperiencePerLevelJsonArray.getJSONObject(i).getString("petId"), petExperiencePerLevelJsonArray.getJSONObject(i));

            } catch (Exception e) {
                Log.e("PetExperienceManager", e.getMessage(), e);
            }
        }
        // The new table replaces the old one only once it is complete, so the old table stays in
        // use while this one is built.
        experienceByPetId = newExperienceByPetId;
    }

    public int getExperienceRequiredForPetAtLevel(String petId, int level) {
        int requiredExperience = 0;
        // The key names a one-level step, so level 4 looks up "4_to_5".
        String levelToLevelPlusOneKeyPath = String.format(Locale.ENGLISH,"%d_to_%d", level, level+1);
        String niceLevelTo100KeyPath = String.format(Locale.ENGLISH,"%d_to_%d", 99, 100);

        try {
            if (experienceByPetId.has(petId)) {
                // Levels above 99 reuse the 99_to_100 cost. An unknown pet, a missing key or a
                // value that fails to parse leaves the result at 0.
                if (level<=99){
                    if (experienceByPetId.getJSONObject(petId).has(levelToLevelPlusOneKeyPath)) {
                        requiredExperience = Integer.parseInt(experienceByPetId.getJSONObject(petId).getString(levelToLevelPlusOneKeyPath));
                    }
                } else {
                    if (experienceByPetId.getJSONObject(petId).has(niceLevelTo100KeyPath)) {
                        requiredExperience = Integer.parseInt(experienceByPetId.getJSONObject(petId).getString(niceLevelTo100KeyPath));
                    }
                }

            }
        } catch (Exception e) {
            Log.e("PetExperienceManager", e.getMessage(), e);
        }

        return requiredExperience;
    }
}
