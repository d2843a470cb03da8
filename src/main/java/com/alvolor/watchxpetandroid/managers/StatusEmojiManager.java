/*
 * Picks the status emoji a pet should show at a given location from a list of per-pet configs
 * parsed from a JSON array. onConfigUpdate replaces the threshold and the config list together.
 * getStatusEmojiConfig compares thirst, then hunger, then fun against the threshold and asks
 * findEmojiConfig for the first enabled config that matches the pet and location. findEmojiConfig
 * writes the asset name for the chosen state onto that config.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.models.StatusEmojiConfig;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatusEmojiManager {

    /**
     * Stat values strictly below this count as low. Only onConfigUpdate sets it, so it stays 0
     * until then.
     */
    public float emojiThreshold;

    public ArrayList<StatusEmojiConfig> configs = new ArrayList<>();

    public float getEmojiThreshold() {
        return emojiThreshold;
    }

    @Nullable
    public StatusEmojiConfig getStatusEmojiConfig(Pet pet, String location) {
        float thirstValue = pet.getThirstValue();
        float hungerValue = pet.getHungerValue();
        float funValue = pet.getFunValue();

        StatusEmojiConfig config = null;

        // Only one state is reported, in the order thirst, hunger, fun. For example, with
        // threshold 30, thirst 50, hunger 10 and fun 5, the hungry emoji is chosen. The result is
        // null when all stats are at or above the threshold or no config matches.
        if (thirstValue < emojiThreshold) {
            config = findEmojiConfig(pet, PetState.PET_STATE_THIRSTY, location);

        } else if (hungerValue < emojiThreshold) {
            config = findEmojiConfig(pet, PetState.PET_STATE_HUNGRY, location);

        } else if (funValue < emojiThreshold) {
            config = findEmojiConfig(pet, PetState.PET_STATE_BORED, location);
        }

        return config;
    }

    @Nullable
    public final StatusEmojiConfig findEmojiConfig(Pet pet, PetState petState, String location) {
        String petId = pet.getIdentifier();
        for (StatusEmojiConfig config : configs) {
            // The first config that matches the pet id, the enabled flag and the location wins, so
            // later matches are never reached.
            if (config.petId.equals(petId) &&
                    config.enabled &&
                    config.petActivity.equals(location)) {

                // The returned object is the one held in configs, so assetName is overwritten in
                // place and keeps the last state chosen for it.
                switch (petState) {
                    case PET_STATE_THIRSTY: {
                        config.assetName = "emoji_thirsty";
                        return config;
                    }
                    case PET_STATE_HUNGRY: {
                        config.assetName = "emoji_hungry";
                        return config;
                    }
                    case PET_STATE_BORED: {
                        config.assetName = "emoji_bored";
                        return config;
                    }
                }
            }
        }

        return null;
    }

    public void onConfigUpdate(JSONArray jsonArray, float emojiThreshold) {
        // A null array leaves both the threshold and the config list unchanged.
        if (jsonArray == null) return;

        this.emojiThreshold = emojiThreshold;

        ArrayList<StatusEmojiConfig> emojiConfigArrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // A malformed entry is logged and skipped, so the remaining entries still load.
            try {
                JSONObject json = jsonArray.getJSONObject(i);
                emojiConfigArrayList.add(new StatusEmojiConfig(json));
            } catch (JSONException e) {
                Log.e("EmojiManager", e.getMessage(), e);
                FirebaseCrashlytics.getInstance().recordException(e);
                KaErrorLog.getSharedInstance().logExceptionStack("EmojiManager Error", "JSONException: ", e);
            }
        }

        // The list is built in full before it replaces configs.
        this.configs = emojiConfigArrayList;
    }
}
