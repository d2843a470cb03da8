/*
 * Tracks a pet's level, its experience points and the timestamp of its last experience gain, with
 * the same JSON and Wear DataMap round trip that PetInfo delegates to. Level and experience are
 * independent counters: addExperience and levelUp only increment, and this class applies no
 * threshold that turns experience into a level. Parse failures in update reset every field to zero
 * instead of leaving a mix of old and new values.
 */
package com.alvolor.watchxpetandroid.models.pet;

import com.google.android.gms.wearable.DataMap;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PetLevel implements JsonIO {
    public long lastExperienceIncreaseDate;
    public int level;
    public int experience;

    public PetLevel() {
        this.lastExperienceIncreaseDate = 0;
        this.level = 0;
        this.experience = 0;
    }

    /**
     * Fields start at zero before update runs, and update catches its own errors, so a malformed
     * object yields a level of all zeros.
     */
    public PetLevel(JSONObject json) throws JSONException {
        this.lastExperienceIncreaseDate = 0;
        this.level = 0;
        this.experience = 0;
        this.update(json);
    }

    public void addExperience(int experienceGain) {
        // There is no cap: 2,147,483,600 plus 100 wraps to -2,147,483,596, and a negative gain
        // lowers the total.
        this.experience += experienceGain;
    }

    public DataMap getDataMapForWear()
    {
        DataMap dataMap = new DataMap();
        dataMap.putInt("level",level);
        dataMap.putInt("experience",experience);
        dataMap.putLong("lastExperienceIncreaseDate",lastExperienceIncreaseDate);
        return dataMap;
    }

    public int getExperience() {
        return experience;
    }

    @Override
    public JSONObject getJSON() {
        JSONObject petLevelJSON = new JSONObject();
        try {

            petLevelJSON.put("level", this.level);
            petLevelJSON.put("experience", this.experience);
            petLevelJSON.put("lastExperienceIncreaseDate", this.lastExperienceIncreaseDate);


        }catch (Exception e)
        {
            Log.e("PetLevel",e.getMessage(),e);
            petLevelJSON = new JSONObject();
        }

        return petLevelJSON;
    }

    public long getLastExperienceIncreaseDate() {
        return lastExperienceIncreaseDate;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Unlike the constructor and update, this leaves lastExperienceIncreaseDate untouched.
     */
    public void initializeProperties() {
        this.level = 0;
        this.experience = 0;
    }

    public void levelUp() {
        ++this.level;
    }

    public void resetExperience() {
        this.experience = 0;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setLastExperienceIncreaseDate(long lastExperienceIncreaseDate) {
        this.lastExperienceIncreaseDate = lastExperienceIncreaseDate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void update(JSONObject json) {

        // Initialize properties.
        if (json == null) {
            // A null object also zeros the timestamp, matching the no-argument constructor.
            this.level = 0;
            this.experience = 0;
            this.lastExperienceIncreaseDate = 0;
            return;
        }

        try {
            this.level = json.getInt("level");
            this.experience = json.getInt("experience");
            this.lastExperienceIncreaseDate = json.getLong("lastExperienceIncreaseDate");


        } catch (Exception e) {
            // Unlike PetInfo and PetMeter, a failure here does not leave a half-updated level,
            // because all three fields are reset to zero.
            Log.e("PetLevel", e.getMessage(), e);

            // Initialize properties if any error occur.
            this.level = 0;
            this.experience = 0;
            this.lastExperienceIncreaseDate = 0;
        }
    }

    public void updateDataFromWear(DataMap dataMap)
    {
        // Missing keys read as zero, the same values the constructor sets.
        this.level = dataMap.getInt("level");
        this.experience = dataMap.getInt("experience");
        this.lastExperienceIncreaseDate = dataMap.getLong("lastExperienceIncreaseDate");
    }
}
