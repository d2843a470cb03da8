package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.watchxpetandroid.models.evolution.PetEvolutionDetails;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetEvolutionManager {

    public static final PetEvolutionManager instance = new PetEvolutionManager();
    public HashMap<String, PetEvolutionDetails> detailsByPetId = new HashMap<String, PetEvolutionDetails>();

    public static PetEvolutionManager getInstance() { return instance; }

    @Nullable
    public String getPetAssetName(Pet pet) {
        return getPetAssetName(pet, pet.getLevel());
    }

    @Nullable
    public String getPetAssetName(Pet pet, int level) {
        return getPetAssetName(pet.getIdentifier(), level);
    }

    /**
     * Returns the asset for the highest stage level not above level, with "egg_" removed. Returns
     * null when no details are loaded or the pet is unknown.
     */
    @Nullable
    public String getPetAssetName(String petId, int level) {
        if (detailsByPetId.size() == 0) {
            return null;
        }

        PetEvolutionDetails petDetail = detailsByPetId.get(petId);
        if (petDetail == null) {
            return null;
        }

        //evolutions are keyed by level, sort them to determine the correct stage to evolve to.
        HashMap<Integer, String> evolutions = petDetail.levelAssets;
        ArrayList<Integer> evolutionKeys = new ArrayList<Integer>(evolutions.keySet());
        Collections.sort(evolutionKeys);

        // With stages 0, 5 and 10, level 7 yields the asset at 5 and level 12 the one at 10.
        String assetName = null;

        //For each stage of evos
        for (Integer stageLevel : evolutionKeys) {
            // Stage 0 is taken whatever the level, so a level below every other stage still gets
            // its asset.
            if (stageLevel == 0) {
                assetName = evolutions.get(stageLevel);
            } else if (level < stageLevel) {
                break;
            } else {
                assetName = evolutions.get(stageLevel);
            }
        }

        if (assetName != null) {
            // replace removes every occurrence, not only a leading one.
            assetName = assetName.replace("egg_", "");
        }
        return assetName;
    }

    /**
     * Returns whether or not the passed pet itself is an egg based on it's current level.
     * @param pet The pet to check for
     */

    public boolean isPetAnEgg(Pet pet) {
        if (pet == null) {
            return false;
        }

        // Levels 0 and below count as eggs.
        return pet.getLevel() < 1;
    }

    /*
        Returns if the pet evo'd within the current levels
     */
    public boolean isPetEvolved(Pet pet, int oldLevel, int newLevel) {
        if (pet == null) {
            return false;
        }

        // A pet whose details are not loaded has no stages to evolve through.
        PetEvolutionDetails petDetail = detailsByPetId.get(pet.getIdentifier());
        if (petDetail == null) {
            return false;
        }
        HashMap<Integer, String> evolutions = petDetail.levelAssets;
        ArrayList<Integer> evolutionKeys = new ArrayList<Integer>(evolutions.keySet());

        Collections.sort(evolutionKeys);

        for (Integer evolutionLevel : evolutionKeys) {
            // True when the step starts below a stage and reaches it. A stage at 5 counts for 4 to
            // 5 and for 3 to 6, but not for 5 to 7.
            if (newLevel >= evolutionLevel && oldLevel < evolutionLevel) {
                return true;
            }

            // Keys are sorted, so once newLevel is below a stage no later stage can match.
            if (newLevel < evolutionLevel) {
                return false;
            }
        }

        return false;
    }

    public void onConfigUpdate(JSONArray evolutionConfig) {
        // A null config keeps the current details.
        if (evolutionConfig == null) {
            return;
        }

        // Entries build into a fresh map that replaces detailsByPetId only after every entry has
        // parsed. Any exception keeps the previous details.
        HashMap<String, PetEvolutionDetails> serverDetails = new HashMap<>();

        try {
            for (int x = 0; x < evolutionConfig.length(); x++) {
                JSONObject evolutionJSON = evolutionConfig.getJSONObject(x);

                //Creating the detail object with details already known about the pet.
                String petId = evolutionJSON.getString("petId");
                // Several entries with the same petId all feed updateDetails on one shared object.
                PetEvolutionDetails detail = serverDetails.get(petId);
                if (detail == null) {
                    detail = new PetEvolutionDetails(petId);
                    serverDetails.put(petId, detail);
                }

                detail.updateDetails(evolutionJSON);
            }

            detailsByPetId = serverDetails;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetEvolutionManager Error", "Exception: ", e);
        }
    }
}
