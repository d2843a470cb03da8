/*
 * Tracks the player's owned pet identifiers, active pet, level and experience, and moves them
 * between JSON storage and a Wear DataMap. update restores state from JSON written by getJSON, and
 * falls back to softReset on null input or an empty pet list. getDataForWear and
 * updateDataFromWear carry only the active pet, level and experience, never the pet list.
 * isDataFromWearAhead compares incoming watch data with the local values before updateDataFromWear
 * overwrites them.
 */
package com.alvolor.watchxpetandroid.models;

import androidx.annotation.Nullable;

import com.google.android.gms.wearable.DataMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Player implements JsonIO {

    /**
     * Copy-on-write list, so an iteration in progress works on a snapshot and is not disturbed by
     * a concurrent addPet; it holds identifiers, not Pet objects.
     */
    public CopyOnWriteArrayList<String> pets;

    public String activePet;

    /**
     * Starts at 1, and softReset sets it back to 1.
     */
    public int level;

    public int experience;

    public Player() {
        this.pets = new CopyOnWriteArrayList<>();
        this.level = 1;
        this.experience = 0;
    }

    public int getLevel() {
        return this.level;
    }

    public void levelUp() {
        this.level++;
    }

    public ArrayList<String> getPets() {
        // Returns a copy, so changes to the returned list do not reach the player.
        return new ArrayList<>(this.pets);
    }

    public void addPet(Pet pet) {
        String identifier = pet.getIdentifier();
        // Skips an identifier already present, so adding the same pet twice leaves one entry.
        if (pets.contains(identifier)) {
            return;
        }
        pets.add(identifier);
    }

    @Nullable
    public String getActivePet() {
        return this.activePet;
    }

    public void selectPet(Pet pet) {
        this.activePet = pet.getIdentifier();
    }

    public int getExperience() {
        return this.experience;
    }

    public void resetExperience() {
        this.experience = 0;
    }

    public void addExperience(int experiencePoints) {
        this.experience += experiencePoints;
    }

    public void increaseExperience() {
        addExperience(1);
    }

    public void softReset() {
        this.level = 1;
        this.experience = 0;
        this.activePet = null;
        // Replaces the list rather than clearing it, so an iteration already running over the old
        // list still sees its old contents.
        this.pets = new CopyOnWriteArrayList<>();
    }

    @Override
    public JSONObject getJSON() {
        try {
            JSONObject returnObj = new JSONObject();

            JSONArray playerPets = new JSONArray(pets);
            returnObj.put("pets", playerPets);
            // With a null activePet, put removes the key, so the saved object has no activePet
            // entry and update reads it back as null through isNull.
            returnObj.put("activePet", activePet);
            returnObj.put("level", level);
            returnObj.put("experience", experience);

            return returnObj;
        } catch (Exception e) {
            // Any failure yields an empty object instead of throwing; passing that object to
            // update fails at getJSONArray and leaves the state unchanged.
            return new JSONObject();
        }
    }

    @Override
    public void update(JSONObject data) {
        try {
            if (data == null) {
                softReset();
                return;
            }

            // Builds the list separately so that pets is swapped in one assignment; a non-String
            // element makes the cast throw and leaves the old list in place.
            ArrayList<String> temp = new ArrayList<>();
            JSONArray jsonArray = data.getJSONArray("pets");
            // An empty pet array is treated like having no save data: everything resets, and the
            // stored activePet, level and experience are ignored.
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String petId = (String) jsonArray.get(i);
                    temp.add(petId);
                }

                this.pets = new CopyOnWriteArrayList<>(temp);

                activePet = data.isNull("activePet") ? null : data.getString("activePet");
                // If level or experience is missing, the exception leaves pets and activePet
                // already replaced while level and experience keep their old values.
                level = data.getInt("level");
                experience = data.getInt("experience");
            } else {
                softReset();
            }
        } catch (Exception e) {
            // Failures are logged locally, to Crashlytics and to KaErrorLog, and are not rethrown
            // to the caller.
            Log.e("Player", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog logger = KaErrorLog.getSharedInstance();
            logger.logExceptionStack("Player Error", "Exception: ", e);
        }
    }

    public DataMap getDataForWear() {
        DataMap data = new DataMap();
        // The pet list is not included; only the active pet and progress are sent.
        data.putString("activePet", activePet);
        data.putInt("level", level);
        data.putInt("experience", experience);
        return data;
    }

    public void updateDataFromWear(DataMap watchData) {
        // Overwrites all three fields without comparing them to the current values.
        activePet = watchData.getString("activePet");
        level = watchData.getInt("level");
        experience = watchData.getInt("experience");
    }

    /**
     * True when no pet is active here and false when the watch has a different active pet.
     * Otherwise true if the watch level is higher, false if lower, else compared by experience.
     */
    public boolean isDataFromWearAhead(DataMap watchData) {
        String phoneActivePet = watchData.getString("activePet");
        int phoneLevel = watchData.getInt("level");
        int phoneExperience = watchData.getInt("experience");

        if (activePet == null || activePet.isEmpty()) return true;

        if (!activePet.equals(phoneActivePet)) return false;

        // Example: here level 3 with 40 experience; watch level 3 with 55 gives true, watch level
        // 2 with 900 gives false.
        if (phoneLevel > this.level) return true;
        if (phoneLevel < this.level) return false;

        return phoneExperience > this.experience;
    }
}
