/*
 * Holds a pet's name, gender and unlocked/active/owned flags plus a nested PetLevel, and converts
 * them to and from two formats: a JSONObject for saving and a Wear DataMap for syncing. Both
 * formats use the same key names, and each one hands the "petLevel" entry to PetLevel's matching
 * method. A new field therefore has to be added to getJSON, update, getDataMapForWear and
 * updateDataFromWear together, or the formats drift apart.
 */
package com.alvolor.watchxpetandroid.models.pet;

import com.google.android.gms.wearable.DataMap;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONObject;

public class PetInfo implements JsonIO {

    public boolean active;
    public String givenName;
    public PetGender petGender;
    public boolean unlocked;
    public boolean owned;
    public PetLevel petLevel;

    /**
     * Starts with an empty name rather than null, so getJSON still writes a full record, while
     * isPetInfoSetupAlready reports false until a non-empty name is set.
     */
    public PetInfo() {

        // Initialize properties.
        this.givenName = "";
        this.petGender = PetGender.PET_GENDER_BLANK;
        this.unlocked = false;
        this.active = false;
        this.owned = false;
        this.petLevel = new PetLevel();
    }

    public DataMap getDataMapForWear()
    {
        DataMap dataMap = new DataMap();

        dataMap.putString("givenName",givenName);
        dataMap.putInt("petGender",petGender.getValue());
        dataMap.putBoolean("isUnlocked",unlocked);
        dataMap.putBoolean("isActive",active);
        dataMap.putBoolean("isOwned",owned);
        dataMap.putDataMap("petLevel",petLevel.getDataMapForWear());
        return  dataMap;
    }

    public String getGivenName() {
        return givenName;
    }

    @Override
    public JSONObject getJSON() {
        JSONObject petInfoJSON = new JSONObject();

        // A null name or gender yields an empty object instead of a partial one; update treats
        // that empty object as a reset when it is read back.
        if (givenName == null || petGender == null) {
            return new JSONObject();
        }

        try {
            petInfoJSON.put("givenName", this.givenName);
            petInfoJSON.put("petGender", this.petGender.getValue());
            petInfoJSON.put("isUnlocked", this.unlocked);
            petInfoJSON.put("isActive", this.active);
            petInfoJSON.put("isOwned", this.owned);
            petInfoJSON.put("petLevel", this.petLevel.getJSON());
        }catch (Exception e)
        {
            // Any failure, including a null petLevel, discards the partly filled object, so
            // callers get either the full record or an empty one.
            Log.e("PetInfo",e.getMessage(),e);
            petInfoJSON = new JSONObject();
        }

        return petInfoJSON;
    }

    public PetGender getPetGender() {
        return petGender;
    }

    public PetLevel getPetLevel() {
        return petLevel;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isOwned() {
        return owned;
    }

    public boolean isPetInfoSetupAlready() {
        // The BLANK gender set by the constructor is non-null and passes the gender check, so for
        // a fresh instance the name alone decides the result.
        return (givenName != null && !givenName.isEmpty()) && petGender != null;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void setGivenName(String givenName)
    {
        this.givenName = givenName;
    }

    public void setOwned(boolean owned)
    {
        this.owned = owned;
    }

    public void setPetGender(PetGender petGender)
    {
        this.petGender = petGender;
    }

    public void setUnlocked(boolean unlocked)
    {
        this.unlocked = unlocked;
    }

    @Override
    public void update(JSONObject json) {

        // Initialize properties.
        if (json == null || json.length() == 0) {
            // An empty or null object resets everything but leaves givenName null rather than the
            // constructor's empty string, so a following getJSON returns an empty object again.
            this.givenName = null;
            this.petGender = PetGender.PET_GENDER_BLANK;
            this.unlocked = false;
            this.active = false;
            this.owned = false;
            this.petLevel = new PetLevel();
            return;
        }

        // Fields are assigned in the order they are read; a missing or mistyped key throws and
        // stops the sequence, so earlier fields hold new values and later ones keep their previous
        // values.
        try {
            this.givenName = json.getString("givenName");
            this.petGender = PetGender.fromValue(json.getInt("petGender"));
            this.unlocked = json.getBoolean("isUnlocked");
            this.active = json.getBoolean("isActive");
            this.owned = json.getBoolean("isOwned");
            this.unlocked = json.getBoolean("isUnlocked");
            // PetLevel's constructor runs PetLevel.update, which catches its own parse errors and
            // falls back to zeros.
            this.petLevel = new PetLevel(json.getJSONObject("petLevel"));
        } catch (Exception e) {
            Log.e("PetInfo",e.getMessage(),e);
        }
    }

    public void updateDataFromWear(DataMap dataMap)
    {
        // A key absent from the DataMap reads as its type's default (null, 0 or false) instead of
        // throwing, so even a partial map overwrites every field.
        this.givenName = dataMap.getString("givenName");
        this.petGender = PetGender.fromValue(dataMap.getInt("petGender"));
        this.unlocked = dataMap.getBoolean("isUnlocked");
        this.active = dataMap.getBoolean("isActive");
        this.owned = dataMap.getBoolean("isOwned");
        this.unlocked = dataMap.getBoolean("isUnlocked");

        // The level object is replaced rather than changed in place, so references to the old
        // PetLevel held elsewhere keep the old values.
        this.petLevel = new PetLevel();
        this.petLevel.updateDataFromWear(dataMap.getDataMap("petLevel"));
    }
}
