/*
 * Counts the remaining action charges for the thirst, hunger, fun and love meters and records a
 * last refresh day number. Each counter is found by a linear search over a fixed list of four
 * entries. The JSON form has one integer per meter key plus lastRefreshDay, and update reads back
 * those same keys.
 */
package com.alvolor.watchxpetandroid.models.pet;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class PetActionChargeData implements JsonIO {
    public static final String KEY_THIRST = "thirst";
    public static final String KEY_HUNGER = "hunger";
    public static final String KEY_FUN = "fun";
    public static final String KEY_LOVE = "love";
    public static final String KEY_LAST_REFRESH_DAY = "lastRefreshDay";

    /**
     * Links a JSON key to a meter type; count starts at 0. As an inner class, each instance
     * belongs to its enclosing charge data.
     */
    public final class MeterCharge {
        public final String key;
        public final PetMeterType meterType;
        public int count;

        public MeterCharge(String key, PetMeterType meterType) {
            this.key = key;
            this.meterType = meterType;
        }
    }

    /**
     * Filled once in the constructor in the order thirst, hunger, fun, love, which is also the key
     * order written by getJSON.
     */
    public final ArrayList<MeterCharge> charges;

    public int lastRefreshDay;

    public PetActionChargeData() {
        charges = new ArrayList<>();

        MeterCharge thirst = new MeterCharge(KEY_THIRST, PetMeterType.PET_METER_TYPE_THIRST);
        MeterCharge hunger = new MeterCharge(KEY_HUNGER, PetMeterType.PET_METER_TYPE_HUNGER);
        MeterCharge fun = new MeterCharge(KEY_FUN, PetMeterType.PET_METER_TYPE_FUN);
        MeterCharge love = new MeterCharge(KEY_LOVE, PetMeterType.PET_METER_TYPE_LOVE);

        charges.add(thirst);
        charges.add(hunger);
        charges.add(fun);
        charges.add(love);
    }

    /**
     * A meter type with no entry reads as 0, and the setter and adders below ignore it.
     */
    public int getActionChargeCount(PetMeterType meterType) {
        MeterCharge meterCharge = findCharge(meterType);
        if (meterCharge != null) {
            return meterCharge.count;
        }

        return 0;
    }

    public void setActionChargeCount(PetMeterType meterType, int actionChargeCount) {
        MeterCharge meterCharge = findCharge(meterType);
        if (meterCharge != null) {
            meterCharge.count = actionChargeCount;
        }
    }

    /**
     * No lower bound is enforced, so repeated calls can take a count below zero.
     */
    public void decreaseActionCharge(PetMeterType meterType) {
        MeterCharge meterCharge = findCharge(meterType);
        if (meterCharge != null) {
            meterCharge.count--;
        }
    }

    public void addActionCharge(PetMeterType meterType, int amount) {
        MeterCharge meterCharge = findCharge(meterType);
        if (meterCharge != null) {
            meterCharge.count += amount;
        }
    }

    public int getLastRefreshDay() {
        return lastRefreshDay;
    }

    public void setLastRefreshDay(int lastRefreshDay) {
        this.lastRefreshDay = lastRefreshDay;
    }

    @Nullable
    public final MeterCharge findCharge(PetMeterType meterType) {
        for (MeterCharge charge : charges) {
            if (charge.meterType == meterType) {
                return charge;
            }
        }

        return null;
    }

    @Override
    public JSONObject getJSON() {
        try {
            JSONObject json = new JSONObject();

            // Each count is written under its own key, such as "thirst".
            for (MeterCharge charge : charges) {
                json.put(charge.key, charge.count);
            }

            json.put(KEY_LAST_REFRESH_DAY, this.lastRefreshDay);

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
     * A meter key missing from the JSON leaves that count unchanged. lastRefreshDay, however, is
     * always reassigned, with 0 passed as the default.
     */
    @Override
    public void update(JSONObject playerDataJSON) {
        try {
            for (MeterCharge charge : charges) {
                if (playerDataJSON.has(charge.key)) {
                    charge.count = JSONHelper.getIntWithJsonObjectOrDefaultValue(playerDataJSON, charge.key, 0);
                }
            }

            this.lastRefreshDay = JSONHelper.getIntWithJsonObjectOrDefaultValue(playerDataJSON, KEY_LAST_REFRESH_DAY, 0);
        }
        catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetActionChargeData Error", "JSONException: ", e);
        }
    }
}
