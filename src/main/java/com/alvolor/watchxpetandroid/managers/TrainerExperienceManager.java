/*
 * Looks up the experience a trainer needs at a level, using the trainerExperiencePerLevel array in
 * Config. initialize stores the config, and updateConfig indexes the array by trainerId into
 * experienceByTrainer. getExperienceRequiredForTrainerAtLevel reads lvl_N keys from that index, so
 * initialize must come before updateConfig, and lookups return 0 until updateConfig has run.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainerExperienceManager {

    public static final TrainerExperienceManager instance;


    static {
        instance = new TrainerExperienceManager();
    }

    public Config config;

    /**
     * Maps each trainerId to its whole entry. It stays empty until updateConfig runs.
     */
    public JSONObject experienceByTrainer = new JSONObject();

    public void initialize(Config config) {
        this.config = config;
    }

    public void updateConfig() {
        JSONObject formattedLevels = new JSONObject();
        JSONArray jsonArray = config.trainerExperiencePerLevel;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Entries without a trainerId are logged and skipped. A repeated trainerId
                // replaces the earlier entry.
                formattedLevels.put(jsonArray.getJSONObject(i).getString("trainerId"),
                        jsonArray.getJSONObject(i));
            } catch (Exception e) {
                Log.e("TrainerExperienceManager", e.getMessage(), e);
            }
        }
        this.experienceByTrainer = formattedLevels;
    }

    public int getExperienceRequiredForTrainerAtLevel(String trainerId, int level)
    {
        int experienceRequired = 0;
        // Locale.ENGLISH keeps ASCII digits in the key on any device locale. For example, level 12
        // gives lvl_12.
        String levelString = String.format(Locale.ENGLISH, "lvl_%d", level);
        String levelCapString = String.format(Locale.ENGLISH, "lvl_%d", 100);
        try
        {
            if (experienceByTrainer.has(trainerId))
            {
                // Levels above 100 use the lvl_100 value, so level 250 reads lvl_100. A missing
                // trainer, a missing key or an unparsable value returns 0.
                if (level <= 100) {
                    if (experienceByTrainer.getJSONObject(trainerId).has(levelString)) {
                        experienceRequired = Integer.parseInt(experienceByTrainer.getJSONObject(trainerId).getString(levelString));

                    }
                } else {
                    if (experienceByTrainer.getJSONObject(trainerId).has(levelCapString)) {
                        experienceRequired = Integer.parseInt(experienceByTrainer.getJSONObject(trainerId).getString(levelCapString));
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.e("TrainerExperienceManager", e.getMessage(), e);
        }
        return experienceRequired;
    }
}
