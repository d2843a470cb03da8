/*
 * Models one need meter as a fill percentage with a statusNormal flag, plus a decrease rate and a
 * normal threshold that live only in memory. addPercentage and setCurrentPercentage can set the
 * flag to true when the value passes normalStatusThreshold. decreasePercentage lowers the value
 * without touching the flag, so within this class the flag turns false only through
 * setStatusNormal or when it is loaded from JSON or a DataMap. Both serialized forms carry the
 * name, type, percentage and flag, but not decreaseRate or normalStatusThreshold.
 */
package com.alvolor.watchxpetandroid.models.pet;

import com.google.android.gms.wearable.DataMap;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PetMeter implements JsonIO {
    public float currentPercentage;
    public long decreaseRate;
    public boolean statusNormal;
    public String name;
    public PetMeterType meterType;
    public float normalStatusThreshold;

    /**
     * Only the name and type are set here; the percentage, threshold and rate start at 0 and
     * statusNormal at false until a caller such as PetStatus calls resetPercentage.
     */
    public PetMeter(String meterName, PetMeterType petMeterType) {

        this.name = meterName;
        this.meterType = petMeterType;
    }

    public void addPercentage(float percentage) {
        final float result = currentPercentage + percentage;

        // Reset the percentage if it reaches 100% and above.
        if (result >= 100) {
            // Reaching 100 snaps the value to exactly 100 and marks the status normal: from 90,
            // adding 15 gives 105, and the meter becomes 100.
            resetPercentage();
            return;
        }
        currentPercentage = result;
        // Below 100 the flag can only be raised: with a threshold of 30, going from 20 to 35 sets
        // it true, while a result of 25 leaves it unchanged.
        if (currentPercentage > normalStatusThreshold) {
            this.statusNormal = true;
        }
    }

    public void decreasePercentage(float decreaseAmount) {
        // An empty meter returns early; otherwise the result is clamped at zero (10 minus 25 gives
        // 0), and statusNormal stays the same even when the value falls under the threshold.
        if (this.currentPercentage == 0) {
            return;
        }

        float result = this.currentPercentage - decreaseAmount;
        this.currentPercentage = result < 0 ? 0 : result;
    }

    public void setDecreasePerSecond(float decreasePerSecondPercentage) {
    }

    public float getCurrentPercentage() {
        return currentPercentage;
    }

    public DataMap getDataMapForWear()
    {
        DataMap dataMap = new DataMap();
        // Carries the same four entries as getJSON, under the same keys.
        dataMap.putString("name",name);
        dataMap.putInt("petMeterType",meterType.getValue());
        dataMap.putFloat("currentPercentage",currentPercentage);
        dataMap.putBoolean("statusNormal",statusNormal);
        return  dataMap;
    }

    public long getDecreaseRate() {
        return decreaseRate;
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject petMeterJSON = new JSONObject();

        try {
            petMeterJSON.put("name", this.name);
            petMeterJSON.put("petMeterType", this.meterType.getValue());
            petMeterJSON.put("currentPercentage", this.currentPercentage);
            petMeterJSON.put("statusNormal", this.statusNormal);

        } catch (Exception e) {
            // A failure, such as a null meterType, is only logged, and the entries added before it
            // are still returned.
            Log.e("PetMeter", e.getMessage(), e);
        }

        return petMeterJSON;
    }

    public String getName() {
        return this.name;
    }

    public float getNormalStatusThreshold() {
        return normalStatusThreshold;
    }

    public boolean isStatusNormal() {
        return statusNormal;
    }

    public void resetPercentage() {

        this.currentPercentage = 100;
        this.statusNormal = true;
    }

    public void setCurrentPercentage(float currentPercentage) {

        // The value is clamped into [0, 100] first (130 becomes 100, -5 becomes 0); the flag is
        // then raised only if the clamped value is strictly above the threshold, so 30 against a
        // threshold of 30 leaves it unchanged.
        if (currentPercentage > 100) {
            this.currentPercentage = 100;
        } else if (currentPercentage < 0) {
            this.currentPercentage = 0;
        } else {
            this.currentPercentage = currentPercentage;
        }

        if (this.currentPercentage > this.normalStatusThreshold) {
            this.statusNormal = true;
        }
    }

    public void setDecreaseRate(long decreaseRate) {
        this.decreaseRate = decreaseRate;
    }

    public void setNormalStatusThreshold(float normalStatusThreshold) {
        this.normalStatusThreshold = normalStatusThreshold;
    }

    public void setStatusNormal(boolean statusNormal) {
        this.statusNormal = statusNormal;
    }

    @Override
    public void update(final JSONObject json) {

        // A null object leaves the meter unchanged; a missing key stops parsing there, and the
        // later fields keep their old values.
        if (json == null) {
            return;
        }

        try {
            this.name = json.getString("name");
            this.meterType = PetMeterType.fromValue(json.getInt("petMeterType"));
            // JSON returns the number as a double, which is narrowed to float.
            this.currentPercentage = (float) json.getDouble("currentPercentage");
            this.statusNormal = json.getBoolean("statusNormal");

        } catch (final JSONException e) {
            Log.e("PetMeter", e.getMessage(), e);
        }
    }

    public void updateDataFromWear(DataMap dataMap)
    {
        // The name is overwritten too, which changes the name that PetStatus.getPetMeter matches
        // against.
        this.name = dataMap.getString("name");
        this.meterType =  PetMeterType.fromValue(dataMap.getInt("petMeterType"));
        this.currentPercentage = dataMap.getFloat("currentPercentage");
        this.statusNormal = dataMap.getBoolean("statusNormal");
    }
}
