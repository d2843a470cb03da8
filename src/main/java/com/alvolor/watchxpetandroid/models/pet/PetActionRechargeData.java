/*
 * Tracks the last recharge time for the water, feed and play actions as System.currentTimeMillis
 * values, with a flag saying whether each one is charging. The HashMap form carries only the three
 * times. The JSON form also holds the three flags. Love has no entry here.
 */
package com.alvolor.watchxpetandroid.models.pet;


import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PetActionRechargeData implements JsonIO {
    /**
     * These keys ("water", "feed", "play") differ from the meter keys used by PetActionChargeData.
     */
    public static final String KEY_THIRST = "water";
    public static final String KEY_HUNGER = "feed";
    public static final String KEY_FUN = "play";

    public long waterLastRechargeDate;
    public long feedLastRechargeDate;
    public long playLastRechargeDate;

    public boolean waterCharging;
    public boolean feedCharging;
    public boolean playCharging;

    /**
     * A new instance counts as just recharged, with no action charging.
     */
    public PetActionRechargeData() {
        this.resetData();
    }

    /**
     * Only the times come from the map; the charging flags keep Java's default false.
     */
    public PetActionRechargeData(HashMap<String, Long> actionChargeData) {
        this.updateData(actionChargeData);
    }

    public long getWaterLastRechargeDate() { return this.waterLastRechargeDate; }
    public long getFeedLastRechargeDate() { return this.feedLastRechargeDate; }
    public long getPlayLastRechargeDate() { return this.playLastRechargeDate; }

    public void setWaterLastRechargeDate(long waterLastRechargeDate) { this.waterLastRechargeDate = waterLastRechargeDate; }
    public void setFeedLastRechargeDate(long feedLastRechargeDate) { this.feedLastRechargeDate = feedLastRechargeDate; }
    public void setPlayLastRechargeDate(long playLastRechargeDate) { this.playLastRechargeDate = playLastRechargeDate; }

    public boolean isWaterCharging() { return this.waterCharging; }
    public boolean isFeedCharging() { return this.feedCharging; }
    public boolean isPlayCharging() { return this.playCharging; }


    public void setWaterIsCharging(boolean waterCharging) { this.waterCharging = waterCharging; }
    public void setFeedIsCharging(boolean feedCharging) { this.feedCharging = feedCharging; }
    public void setPlayIsCharging(boolean playCharging) { this.playCharging = playCharging; }

    /**
     * Each Long is unboxed into a long field, so all three keys must be present. The charging
     * flags are not touched.
     */
    public void updateData(HashMap<String, Long> data) {
        this.feedLastRechargeDate = data.get(KEY_HUNGER);
        this.waterLastRechargeDate = data.get(KEY_THIRST);
        this.playLastRechargeDate = data.get(KEY_FUN);
    }

    /**
     * Reads the clock three times, so the stored times can differ by a millisecond.
     */
    public void resetData() {
        this.feedLastRechargeDate = System.currentTimeMillis();
        this.waterLastRechargeDate = System.currentTimeMillis();
        this.playLastRechargeDate = System.currentTimeMillis();

        this.feedCharging = false;
        this.waterCharging = false;
        this.playCharging = false;
    }

    /**
     * Leaves the charging flags out; round-tripping through updateData keeps them as they were.
     */
    public HashMap<String, Long> toHashMap() {
        HashMap<String, Long> data = new HashMap<>();
        data.put(KEY_THIRST, waterLastRechargeDate);
        data.put(KEY_HUNGER, feedLastRechargeDate);
        data.put(KEY_FUN, playLastRechargeDate);

        return data;
    }

    @Override
    public JSONObject getJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_FUN, this.playLastRechargeDate);
            json.put(KEY_HUNGER, this.feedLastRechargeDate);
            json.put(KEY_THIRST, this.waterLastRechargeDate);

            // Flags are stored under separate "...IsCharging" keys next to the time keys.
            json.put("playIsCharging", this.playCharging);
            json.put("waterIsCharging", this.waterCharging);
            json.put("feedIsCharging", this.feedCharging);

            return json;
        }
        catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetActionChargeData Error", "Exception: ", e);
            return new JSONObject();
        }
    }

    /**
     * The three times are required and read in the order play, water, feed. If one is missing, the
     * fields before it are already set, the rest and the flags are not, and the JSONException is
     * logged.
     */
    @Override
    public void update(JSONObject playerDataJSON) {
        try {
            this.playLastRechargeDate = playerDataJSON.getLong(KEY_FUN);
            this.waterLastRechargeDate = playerDataJSON.getLong(KEY_THIRST);
            this.feedLastRechargeDate = playerDataJSON.getLong(KEY_HUNGER);

            // Flags absent from older saves fall back to false.
            this.playCharging = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(playerDataJSON, "playIsCharging", false);
            this.waterCharging = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(playerDataJSON, "waterIsCharging", false);
            this.feedCharging = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(playerDataJSON, "feedIsCharging", false);
        }
        catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetActionChargeData Error", "JSONException: ", e);
        }
    }
}
