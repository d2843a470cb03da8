/*
 * Groups a pet's base food, water and play deplete rates with the ids of the level-based rate
 * entries they link to, all read from one JSON object.
 */
package com.alvolor.watchxpetandroid.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PetRate {

    public int basePlayDepleteRate;
    public int baseFoodDepleteRate;
    public int baseWaterDepleteRate;
    public String id;
    public String levelFoodDepleteRateId;
    public String levelWaterDepleteRateId;
    public String levelPlayDepleteRateId;

    public PetRate(JSONObject petRate) throws JSONException {
        this.id = petRate.getString("id");
        // getInt also accepts numeric strings and truncates decimals, so "2.7" yields 2; a missing
        // or non-numeric value throws JSONException.
        this.baseFoodDepleteRate = petRate.getInt("baseFoodDepleteRate");
        this.baseWaterDepleteRate = petRate.getInt("baseWaterDepleteRate");
        this.basePlayDepleteRate = petRate.getInt("basePlayDepleteRate");
        this.levelFoodDepleteRateId = petRate.getString("levelFoodDepleteRateId");
        this.levelWaterDepleteRateId = petRate.getString("levelWaterDepleteRateId");
        this.levelPlayDepleteRateId = petRate.getString("levelPlayDepleteRateId");
    }
}
