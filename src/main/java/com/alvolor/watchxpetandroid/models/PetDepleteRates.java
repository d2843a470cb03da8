/*
 * Reads one set of stat depletion rates from JSON: an id plus six doubles stored under the level
 * keys "1", "15", "30", "50", "75" and "100".
 */
package com.alvolor.watchxpetandroid.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PetDepleteRates {

    public String id;
    public double level1;
    public double level15;
    public double level30;
    public double level50;
    public double level75;
    public double level100;

    /**
     * All seven keys are required. A missing or non-numeric one throws JSONException to the
     * caller, so no partly filled object is returned.
     */
    public PetDepleteRates(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        level1 = jsonObject.getDouble("1");
        level15 = jsonObject.getDouble("15");
        level30 = jsonObject.getDouble("30");
        level50 = jsonObject.getDouble("50");
        level75 = jsonObject.getDouble("75");
        level100 = jsonObject.getDouble("100");
    }
}
