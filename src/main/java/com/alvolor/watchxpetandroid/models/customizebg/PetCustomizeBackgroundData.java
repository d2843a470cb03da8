/*
 * Persists, per pet id, which customizable backgrounds are unlocked and which holder describes the
 * equipped one, in the file "cusbg.sav". getJSON and update are the two directions of one format
 * with the keys "petUnlockedCustomizeBg" and "petEquippedCustomizeBg". The cloud methods reuse
 * that same format. loadDataFromCloud applies incoming JSON and then writes it locally.
 * addUnlockedBackground saves at once, while getHolderForPetID creates holders without saving.
 */
package com.alvolor.watchxpetandroid.models.customizebg;

import android.content.Context;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetCustomizeBgHolder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetCustomizeBackgroundData implements JsonIO, ZenvaDexIO {

    public final SaveLoadManager<PetCustomizeBackgroundData> saveLoadManager;
    /**
     * Maps a pet id to its unlocked background ids. Only the map is concurrent; each per-pet set
     * is a plain HashSet.
     */
    public ConcurrentHashMap<String, HashSet<String>> unlockedBackgrounds = new ConcurrentHashMap<>();
    /**
     * Maps a pet id to its equipped-background holder. Entries are created lazily by
     * getHolderForPetID or rebuilt by update.
     */
    public ConcurrentHashMap<String, PetCustomizeBgHolder> equippedHolders = new ConcurrentHashMap<>();

    public PetCustomizeBackgroundData(Context context) {
        // The file name is the same string that getDataIdentifier returns.
        saveLoadManager = new SaveLoadManager<>(context, "cusbg.sav", null);
        saveLoadManager.setJsonIO(this);
        // setJsonIO runs before load, so this object is already registered as the JSON handler
        // when loading starts.
        saveLoadManager.load();
    }

    public void addUnlockedBackground(String petId, PetCustomizeBackground background) {
        // Get-or-create, then put back. A pet with no set gets a new one. Adding an id that is
        // already present leaves the set unchanged but still triggers a save.
        HashSet<String> petUnlockedBackgroundSet = unlockedBackgrounds.get(petId);
        if (petUnlockedBackgroundSet == null) {
            petUnlockedBackgroundSet = new HashSet<>();
        }
        petUnlockedBackgroundSet.add(background.getId());
        unlockedBackgrounds.put(petId, petUnlockedBackgroundSet);

        saveData();
    }

    public PetCustomizeBgHolder getHolderForPetID(String petId) {
        // An unknown pet id gets an empty holder, so this method never returns null. That new
        // holder is stored in memory but not saved here.
        if (!equippedHolders.containsKey(petId)) {
            equippedHolders.put(petId, new PetCustomizeBgHolder());
        }

        return equippedHolders.get(petId);
    }

    @Override
    public JSONObject getJSON() {

        try {
            JSONObject petUnlockedCustomizeBgStrings = new JSONObject();

            // Each pet's set becomes a JSON array under its pet id, for example
            // {"p1":["bgA","bgB"]}. Order within the array follows HashSet iteration and is
            // unspecified.
            for (ConcurrentHashMap.Entry<String, HashSet<String>> entry : unlockedBackgrounds.entrySet()) {

                String petId = entry.getKey();
                HashSet<String> backgroundIds = entry.getValue();
                JSONArray jsonIDArray = new JSONArray();

                for (String backgroundId : backgroundIds) {
                    jsonIDArray.put(backgroundId);
                }
                petUnlockedCustomizeBgStrings.put(petId, jsonIDArray);
            }

            JSONObject petEquippedCustomizeBgStrings = new JSONObject();
            for (ConcurrentHashMap.Entry<String, PetCustomizeBgHolder> entry : equippedHolders.entrySet()) {
                petEquippedCustomizeBgStrings.put(entry.getKey(), entry.getValue().getJSON());
            }

            JSONObject result = new JSONObject();
            result.put("petUnlockedCustomizeBg", petUnlockedCustomizeBgStrings);
            result.put("petEquippedCustomizeBg", petEquippedCustomizeBgStrings);

            return result;
        } catch (Exception e) {
            // Any failure is logged and null is returned instead of partial JSON.
            Log.e("PetCusBgData", "get json " + e.getMessage(), e);
            return null;
        }
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        // Cloud uploads use the same JSON as the local save.
        return getJSON();
    }

    public boolean isBackgroundUnlocked(PetCustomizeBackground background) {
        // Checks against the currently active pet; with no active pet, nothing counts as unlocked.
        Pet pet = ActivePetManager.getInstance().getActivePet();
        if (pet == null) {
            return false;
        }

        return isBackgroundUnlocked(pet.getIdentifier(), background);
    }

    @Override
    public void loadDataFromCloud(JSONObject json) {
        // Replaces in-memory state with the cloud data, then persists it so the local file
        // matches.
        update(json);
        saveData();
    }

    public void saveData() {
        saveLoadManager.saveState();
    }

    @Override
    public void update(JSONObject root) {

        // Parsing goes into local maps, and the fields are assigned only after both sections
        // succeed, so a throw leaves the previous state intact. A null root or an absent key
        // yields empty maps, which clears that data.
        ConcurrentHashMap<String, HashSet<String>> unlockedBackgrounds = new ConcurrentHashMap<>();
        ConcurrentHashMap<String, PetCustomizeBgHolder> equippedHolders = new ConcurrentHashMap<>();

        try {

            if (root != null) {
                if (root.has("petUnlockedCustomizeBg")) {
                    JSONObject backgroundListJSON = root.getJSONObject("petUnlockedCustomizeBg");
                    Iterator<String> keys = backgroundListJSON.keys();

                    while (keys.hasNext()) {
                        String petId = keys.next();
                        HashSet<String> backgroundIds = new HashSet<>();

                        // The value is fetched with getString, which the Android org.json library
                        // coerces, and then re-parsed. This accepts either a stored array or its
                        // string form.
                        JSONArray jsonIDArray = new JSONArray(backgroundListJSON.getString(petId));

                        for (int i = 0; i < jsonIDArray.length(); i++) {
                            String backgroundId = jsonIDArray.getString(i);
                            backgroundIds.add(backgroundId);
                        }

                        unlockedBackgrounds.put(petId, backgroundIds);
                    }
                }

                if (root.has("petEquippedCustomizeBg")) {
                    JSONObject backgroundListJSON = root.getJSONObject("petEquippedCustomizeBg");
                    Iterator<String> keys = backgroundListJSON.keys();
                    while (keys.hasNext()) {
                        String petId = keys.next();

                        // Each equipped entry must be a JSON object; the new holder fills itself
                        // from that object.
                        JSONObject item = backgroundListJSON.getJSONObject(petId);
                        PetCustomizeBgHolder holder = new PetCustomizeBgHolder();
                        holder.update(item);

                        equippedHolders.put(petId, holder);
                    }
                }

            }

            // Both maps are swapped together, so unlocked and equipped data always come from the
            // same root.
            this.unlockedBackgrounds = unlockedBackgrounds;
            this.equippedHolders = equippedHolders;
        } catch (Exception e) {
            Log.e("PetCusBgData", "update " + e.getMessage(), e);
        }
    }

    public boolean isBackgroundUnlocked(String petId, PetCustomizeBackground background) {
        // A pet with no recorded set has nothing unlocked.
        HashSet<String> unlockedPetBackgrounds = unlockedBackgrounds.get(petId);
        if (unlockedPetBackgrounds == null) {
            return false;
        }
        return unlockedPetBackgrounds.contains(background.getId());
    }

    @Override
    public String getDataIdentifier() {
        // Matches the local save file name.
        return "cusbg.sav";
    }
}
