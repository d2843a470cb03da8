/*
 * Keeps a per-pet unlock flag in a JSON object keyed by pet identifier. It persists that object to
 * a local save file through SaveLoadManager and exposes the same data for cloud sync.
 * updatePetUnlockProgress walks every pet and checks its unlock rule against premium status,
 * trainer level or total pet level, saving only when a flag changed. initialize must run first,
 * because it creates the save manager and the empty map that the other methods read directly.
 * PetsManager calls the progress update and then copies each flag onto its Pet objects with
 * isPetUnlocked.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.enums.PetUnlockType;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PetUnlockManager implements JsonIO, ZenvaDexIO {
    public static final PetUnlockManager instance = new PetUnlockManager();

    public SaveLoadManager saveLoadManager;

    public PetsManager petsManager;

    /**
     * Values are booleans. getJSON and update coerce every entry to a boolean, defaulting to
     * false, so the map keeps that shape across loads.
     */
    public JSONObject unlockData;

    /**
     * Registers this object as the save manager's JsonIO, whose getJSON and update are implemented
     * below. The map starts empty until loadData or a cloud load fills it.
     */
    public void initialize(Context context) {
        this.saveLoadManager = new SaveLoadManager(context, getDataIdentifier(), null);
        this.saveLoadManager.setJsonIO(this);

        petsManager = PetsManager.instance;
        this.unlockData = new JSONObject();
    }

    /**
     * hasUnlockedAtLeastOnePet records any change, including a flag set back to false, and
     * triggers the single save at the end.
     */
    public void updatePetUnlockProgress() {
        List<Pet> pets = petsManager.getAllPets();
        boolean hasUnlockedAtLeastOnePet = false;
        boolean isPremium = SubscriptionManager.getInstance().hasPremiumSubscription();
        for (int i = 0; i < pets.size(); i++) {
            Pet pet = pets.get(i);
            try {
                // A pet with no entry counts as locked.
                boolean isAlreadyUnlocked = false;
                if (unlockData.has(pet.getIdentifier())) {
                    isAlreadyUnlocked = unlockData.getBoolean(pet.getIdentifier());
                }
                switch (pet.getPetUnlockRule().getPetUnlockType()) {
                    // For a non-premium player below the required level, an unlocked pet is
                    // relocked: level 4 against a requirement of 5 turns a stored true into false.
                    // Having premium, or reaching the level, unlocks the pet.
                    case PET_UNLOCK_TYPE_TRAINER_LEVEL:
                        // Pet unlocks by player levels only apply to pets with not premium status
                        if (!isPremium && TrainerLevelManager.getInstance().getCurrentLevel() < pet.getPetUnlockRule().getRequiredProgress()) {
                            if (isAlreadyUnlocked) {
                                unlockData.put(pet.getIdentifier(), false);
                                hasUnlockedAtLeastOnePet = true;
                            }
                            break;
                        }
                        if (isAlreadyUnlocked) {
                            // continue moves on to the next pet; nothing follows the switch inside
                            // the loop, so here it acts like break.
                            continue;
                        }
                        unlockData.put(pet.getIdentifier(), true);
                        hasUnlockedAtLeastOnePet = true;
                        break;
                    // Unlike trainer-level pets, these are never set back to false when premium
                    // lapses or the total drops; this branch only ever unlocks.
                    case PET_UNLOCK_TYPE_TOTAL_PET_LEVEL:
                        // Pet unlocks by total pet levels only apply to pets not having current premium status
                        if (isPremium || petsManager.getTotalPetLevel() >= pet.getPetUnlockRule().getRequiredProgress()) {
                            if (isAlreadyUnlocked) {
                                continue;
                            }
                            unlockData.put(pet.getIdentifier(), true);
                            hasUnlockedAtLeastOnePet = true;
                        }
                        break;
                    // The flag mirrors premium status in both directions, so losing premium
                    // relocks these pets, and a change is recorded either way.
                    case PET_UNLOCK_TYPE_PREMIUM_PET:
                        if (isAlreadyUnlocked != isPremium) {
                            unlockData.put(pet.getIdentifier(), isPremium);
                            hasUnlockedAtLeastOnePet = true;
                        }
                        break;
                    // With premium, a pet that is not yet unlocked is set to true.
                    case PET_UNLOCK_TYPE_ADDITIONAL:
                        if (isPremium && isAlreadyUnlocked == false) {
                            unlockData.put(pet.getIdentifier(), true);
                            hasUnlockedAtLeastOnePet = true;
                        }
                        else if (!isPremium &&
                                (!unlockData.has(pet.getIdentifier())
                                && isAlreadyUnlocked == true)) {
                            unlockData.put(pet.getIdentifier(), false);
                            hasUnlockedAtLeastOnePet = true;
                        }
                        break;
                    // Unlock types without a case of their own are unlocked unconditionally.
                    default:
                        if (isAlreadyUnlocked) {
                            continue;
                        }
                        unlockData.put(pet.getIdentifier(), true);
                        hasUnlockedAtLeastOnePet = true;
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
                crash.recordException(e);
                KaErrorLog.getSharedInstance().logExceptionStack("PetUnlockManager Error", "JSONException: ", e);
            }
        }

        if (hasUnlockedAtLeastOnePet) {
            saveData();
        }
    }

    /**
     * Unknown identifiers and read errors both answer false.
     */
    public boolean isPetUnlocked(String petAssetName) {
        try {
            if (unlockData.has(petAssetName)) {
                return unlockData.getBoolean(petAssetName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
            crash.recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetUnlockManager Error", "JSONException: ", e);
        }
        return false;
    }

    /**
     * Saves immediately, even if the put threw.
     */
    public void unlockPet(String petAssetName) {
        try {
            unlockData.put(petAssetName, true);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
            crash.recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetUnlockManager Error", "JSONException: ", e);
        }
        saveData();
    }

    /**
     * Unlocks every additional-type pet regardless of subscription, then saves once after the
     * loop.
     */
    public void unlockAdditionalPets() {
        List<Pet> pets = petsManager.getAllPets();
        for (int i = 0; i < pets.size(); i++) {
            Pet pet = pets.get(i);
            try {
                if (pet.getPetUnlockRule().getPetUnlockType() == PetUnlockType.PET_UNLOCK_TYPE_ADDITIONAL) {
                    unlockData.put(pet.getIdentifier(), true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
                crash.recordException(e);
                KaErrorLog.getSharedInstance().logExceptionStack("PetUnlockManager Error", "JSONException: ", e);
            }
        }
        saveData();
    }

    /**
     * Also clears the unlocked flag on each Pet object, so the in-memory pets match the stored
     * flags without a separate sync.
     */
    public void clearPetUnlockProgress() {
        List<Pet> pets = petsManager.getAllPets();
        for (int i = 0; i < pets.size(); i++) {
            Pet pet = pets.get(i);
            try {
                unlockData.put(pet.getIdentifier(), false);
                pet.setUnlocked(false);
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
                crash.recordException(e);
                KaErrorLog.getSharedInstance().logExceptionStack("PetUnlockManager Error", "JSONException: ", e);
            }
        }
        saveData();
    }

    /**
     * Returns a new object rather than unlockData itself, with each value forced to a boolean. Any
     * failure yields an empty object.
     */
    @Override
    public JSONObject getJSON() {
        JSONObject resultData = new JSONObject();
        try {
            Iterator<String> iterator = unlockData.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                boolean value = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(unlockData, key, false);

                resultData.put(key, value);
            }
        }
        catch(Exception e) {
            Log.e("PetUnlockManager", e.getMessage(), e);
            FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
            crash.recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetUnlockManager Error", "Exception: ", e);
            return new JSONObject();
        }

        return  resultData;
    }

    /**
     * A null argument clears all unlocks. Otherwise unlockData is swapped to the new object before
     * copying, so an exception partway through leaves only the entries copied so far. Values that
     * are not booleans become false.
     */
    @Override
    public void update(JSONObject newData) {
        if (newData == null) {
            unlockData = new JSONObject();
            return;
        }

        try {
            JSONObject resultData = new JSONObject();
            this.unlockData = resultData;

            Iterator<String> iterator = newData.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                boolean value = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(newData, key, false);
                resultData.put(key, value);
            }
        }
        catch(Exception e) {
            Log.e("PetUnlockManager", e.getMessage(), e);
            FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
            crash.recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetUnlockManager Error", "Exception: ", e);
        }
    }

    public void saveData() {
        this.saveLoadManager.saveState();
    }

    public void loadData() {
        this.saveLoadManager.load();
    }

    /**
     * This is also the save file name passed to SaveLoadManager in initialize.
     */
    @Override
    public String getDataIdentifier() {
        return "unlocks.sav";
    }

    // ZenvaDexIO
    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }

    /**
     * Cloud data replaces the local map and is then written straight to the local save, so both
     * hold the same flags.
     */
    @Override
    public void loadDataFromCloud(JSONObject jsonData) {
        this.update(jsonData);
        this.saveLoadManager.saveState();
    }
}
