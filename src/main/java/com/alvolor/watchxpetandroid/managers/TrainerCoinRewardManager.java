/*
 * Looks up how many coins a trainer earns at a level, using the trainerCoinRewardPerLevel array in
 * Config. initialize stores the config, and updateConfig indexes the array by trainerId into
 * coinRewardsByTrainer. getCoinRewardForTrainerAtLevel reads lvl_N keys from that index, so
 * initialize must come before updateConfig, and lookups return 0 until updateConfig has run.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainerCoinRewardManager {

    public static final TrainerCoinRewardManager instance;


    static {
        instance = new TrainerCoinRewardManager();
    }

    public Config config;

    /**
     * Maps each trainerId to its whole entry. It stays empty until updateConfig runs.
     */
    public JSONObject coinRewardsByTrainer = new JSONObject();

    public void initialize(Config config) {
        this.config = config;
    }

    public void updateConfig() {
        JSONObject formattedCoinsRewards = new JSONObject();
        JSONArray jsonArray = config.trainerCoinRewardPerLevel;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Entries without a trainerId are logged and skipped. A repeated trainerId
                // replaces the earlier entry.
                formattedCoinsRewards.put(jsonArray.getJSONObject(i).getString("trainerId"),
                        jsonArray.getJSONObject(i));
            } catch (Exception e) {
                Log.e("TrainerCoinRewardManager", e.getMessage(), e);
            }
        }
        this.coinRewardsByTrainer = formattedCoinsRewards;
    }

    public int getCoinRewardForTrainerAtLevel(String trainerId, int level)
    {
        int coinRewardAmount = 0;
        // Locale.ENGLISH keeps ASCII digits in the key on any device locale. For example, level 7
        // gives lvl_7.
        String levelString = String.format(Locale.ENGLISH, "lvl_%d", level);
        String levelCapString = String.format(Locale.ENGLISH, "lvl_%d", 100);
        try
        {
            if (coinRewardsByTrainer.has(trainerId))
            {
                // Levels above 100 use the lvl_100 value, so level 150 reads lvl_100. A missing
                // trainer, a missing key or an unparsable value returns 0.
                if (level <= 100) {
                    if (coinRewardsByTrainer.getJSONObject(trainerId).has(levelString)) {
                        coinRewardAmount = Integer.parseInt(coinRewardsByTrainer.getJSONObject(trainerId).getString(levelString));

                    }
                } else {
                    if (coinRewardsByTrainer.getJSONObject(trainerId).has(levelCapString)) {
                        coinRewardAmount = Integer.parseInt(coinRewardsByTrainer.getJSONObject(trainerId).getString(levelCapString));
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.e("TrainerCoinRewardManager", e.getMessage(), e);
        }
        return coinRewardAmount;
    }
}
