/*
 * Keeps, for each pet ID, the set of unlocked accessory IDs and a holder of equipped accessories,
 * and persists both through a SaveLoadManager file named "acce.sav" and through cloud save.
 * getJSON writes the two maps under "petUnlockedAccessories" and "petEquippedAccessories", and
 * update reads that same shape back; loadDataFromCloud applies data through update.
 * addUnlockedAccessory saves at once, while edits to a holder from getHolderForPetID are written
 * only when saveData is next called.
 */
package com.alvolor.watchxpetandroid.models.accessory;

import android.content.Context;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetAccessoryHolder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keep info about user's accessory unlock state
 */
public class PetAccessoryData implements JsonIO, ZenvaDexIO {
    public final SaveLoadManager saveLoadManager;
    public ConcurrentHashMap<String, HashSet<String>> unlockedAccessories; //Key is petID, value is the list of IDs
    /**
     * Keyed by pet ID; when saving, each holder's own JSON is nested under its pet ID.
     */
    public ConcurrentHashMap<String, PetAccessoryHolder> equippedAccessories;

    public PetAccessoryData(Context context) {
        // The maps are created before load() runs, and update only ever assigns new non-null maps,
        // so both fields are never null. setJsonIO(this) comes before load(), so this object is
        // registered with the manager when loading runs.
        unlockedAccessories = new ConcurrentHashMap<>();
        equippedAccessories = new ConcurrentHashMap<>();

        saveLoadManager = new SaveLoadManager<>(
                context, "acce.sav", null
        );
        saveLoadManager.setJsonIO(this);
        saveLoadManager.load();
    }

    public boolean isAccessoryUnlocked(PetAccessory petAccessory) {
        // Checks against the currently active pet; with no active pet, every accessory counts as
        // locked.
        Pet activePet = ActivePetManager.getInstance().getActivePet();

        if (activePet == null) {
            return false;
        }

        String currentPetID = activePet.getIdentifier();

        return isAccessoryUnlocked(currentPetID, petAccessory);
    }

    public boolean isAccessoryUnlocked(final String currentPetID, final PetAccessory petAccessory) {
        // A pet with no entry has unlocked nothing, so the result is false rather than an
        // exception.
        HashSet<String> accessoryIDs = unlockedAccessories.get(currentPetID);

        if (accessoryIDs == null) {
            return false;
        }

        return accessoryIDs.contains(petAccessory.getId());
    }

    public void addUnlockedAccessory(final String currentPetID, final PetAccessory petAccessory) {
        // The set is created on a pet's first unlock and put back into the map in either case.
        // Adding an ID that is already present leaves the set unchanged but still calls saveData.
        HashSet<String> accessoryIDs = unlockedAccessories.get(currentPetID);

        if (accessoryIDs == null) {
            accessoryIDs = new HashSet<>();
        }

        accessoryIDs.add(petAccessory.getId());

        unlockedAccessories.put(currentPetID, accessoryIDs);

        saveData();
    }

    public void saveData() {
        saveLoadManager.saveState();
    }

    public PetAccessoryHolder getHolderForPetID(final String currentPetID) {
        // Creates and stores an empty holder on first request, so the returned holder is never
        // null and later edits to it land in the map that getJSON serializes. Creating the holder
        // does not save.
        if(!equippedAccessories.containsKey(currentPetID)) {
            //Create new holder
            equippedAccessories.put(currentPetID, new PetAccessoryHolder());
        }

        return equippedAccessories.get(currentPetID);
    }

    @Override
    public String getDataIdentifier() {
        // Matches the file name passed to SaveLoadManager in the constructor.
        return "acce.sav";
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }

    @Override
    public void loadDataFromCloud(JSONObject saveData) {
        // The cloud data replaces the in-memory maps through update and is then saved locally, so
        // the local file matches it.
        update(saveData);
        saveData();
    }

    @Override
    public JSONObject getJSON() {
        JSONObject returnedJSONObject;

        //Save unlocked accessories
        try {
            JSONObject unlockedAccessoriesJSONObject = new JSONObject();

            // Each pet's set becomes a JSON array; for example, pet "p1" with {"a","b"} gives
            // "p1": ["a","b"], with array order following the set's iteration order.
            for(Map.Entry<String, HashSet<String>> entry : unlockedAccessories.entrySet()) {
                String petId = entry.getKey();
                HashSet<String> tempUnlockedAccessoriesHashSet = entry.getValue();

                JSONArray tempUnlockedAccessoriesJSONArray = new JSONArray();

                for (String accessoryId : tempUnlockedAccessoriesHashSet) {
                    tempUnlockedAccessoriesJSONArray.put(accessoryId);
                }

                unlockedAccessoriesJSONObject.put(petId, tempUnlockedAccessoriesJSONArray);
            }

            //Save equipped accessories
            JSONObject equippedAccessoriesJSONObject = new JSONObject();

            for (Map.Entry<String, PetAccessoryHolder> entry : equippedAccessories.entrySet()) {
                equippedAccessoriesJSONObject.put(entry.getKey(), entry.getValue().getJSON());
            }

            returnedJSONObject = new JSONObject();

            returnedJSONObject.put("petUnlockedAccessories", unlockedAccessoriesJSONObject);
            returnedJSONObject.put("petEquippedAccessories", equippedAccessoriesJSONObject);
        } catch (Exception e) {
            // Any failure while building returns null rather than a partial object.
            returnedJSONObject = null;

            Log.e("PetAcceData", "get json " + e.getMessage(), e);
        }

        return returnedJSONObject;
    }

    @Override
    public void update(JSONObject saveData) {
        // Both maps are rebuilt into temporaries and swapped in together only after all parsing
        // succeeds, so a malformed save leaves the current state untouched. A null saveData, or
        // one with neither key, replaces both maps with empty ones.
        ConcurrentHashMap<String, HashSet<String>> unlockedAccessoriesTmp = new ConcurrentHashMap<>();
        ConcurrentHashMap<String, PetAccessoryHolder> equippedAccessoriesTmp = new ConcurrentHashMap<>();

        try {
            if (saveData!=null) {
                if (saveData.has("petUnlockedAccessories")) {
                    JSONObject unlockedAccessoriesJSONObject = saveData.getJSONObject("petUnlockedAccessories");
                    Iterator<String> petIDs = unlockedAccessoriesJSONObject.keys();

                    while(petIDs.hasNext()) {
                        String petID = petIDs.next();

                        //Create a new hash set
                        HashSet<String> hashSet = new HashSet<>();

                        // The value is read as text and reparsed as an array, which accepts the
                        // JSONArray that getJSON stored under this pet ID.
                        JSONArray currentJSONArray = new JSONArray(unlockedAccessoriesJSONObject.getString(petID));

                        for(int i = 0; i < currentJSONArray.length(); i++) {
                            String accessory = currentJSONArray.getString(i);

                            hashSet.add(accessory);
                        }

                        unlockedAccessoriesTmp.put(petID, hashSet);
                    }
                }

                if (saveData.has("petEquippedAccessories")) {
                    JSONObject equippedAccessoriesJSONObject = saveData.getJSONObject("petEquippedAccessories");
                    Iterator<String> petIDs = equippedAccessoriesJSONObject.keys();

                    while(petIDs.hasNext()) {
                        String petID = petIDs.next();

                        //Create a new holder
                        PetAccessoryHolder petAccessoryHolder = new PetAccessoryHolder();
                        // Each pet's nested object goes to a fresh holder, mirroring getJSON,
                        // which nested each holder's getJSON output under its pet ID.
                        petAccessoryHolder.update(equippedAccessoriesJSONObject.getJSONObject(petID));
                        equippedAccessoriesTmp.put(petID, petAccessoryHolder);
                    }
                }
            }

            this.unlockedAccessories = unlockedAccessoriesTmp;
            this.equippedAccessories = equippedAccessoriesTmp;

        } catch (Exception e) {
            Log.e("PetAcceData", "update " + e.getMessage(), e);
        }
    }
}
