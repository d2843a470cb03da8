/*
 * Groups the pet's four need meters (thirst, hunger, fun and love) with a last-decrease timestamp
 * for each, and derives the overall PetState from the meters' statusNormal flags. The meters are
 * final and created once, so loading from JSON or a DataMap updates them in place rather than
 * replacing them. The meters list holds those same four objects, so a lookup by name reaches the
 * same instances as the named fields. JSON saving covers all four meters and timestamps, while the
 * Wear DataMap path and setPercentages cover only thirst, hunger and fun. JSON failures are logged
 * and reported to Crashlytics and KaErrorLog rather than thrown.
 */
package com.alvolor.watchxpetandroid.models.pet;

import androidx.annotation.Nullable;

import com.google.android.gms.wearable.DataMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.utils.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class PetStatus implements JsonIO {
    /**
     * These timestamps are only stored, returned and serialized here; nothing in this class
     * compares them or reads a clock.
     */
    public long funLastDecreaseDate;
    public long hungerLastDecreaseDate;
    public long loveLastDecreaseDate;
    public long thirstLastDecreaseDate;

    /**
     * The names given to the meters at construction, which are also the keys that getPetMeter and
     * setPercentage match against.
     */
    public static final String NAME_THIRST = "Thirst";
    public static final String NAME_HUNGER = "Hunger";
    public static final String NAME_FUN = "Fun";
    public static final String NAME_LOVE = "Love";

    public final PetMeter thirstMeter;
    public final PetMeter hungerMeter;
    public final PetMeter funMeter;
    public final PetMeter loveMeter;

    /**
     * Holds the same objects as the four meter fields, in thirst, hunger, fun, love order, which
     * is also the order getPetMeter searches.
     */
    public final ArrayList<PetMeter> meters;

    public PetStatus() {
        this.thirstMeter = new PetMeter(NAME_THIRST,PetMeterType.PET_METER_TYPE_THIRST);
        this.hungerMeter = new PetMeter(NAME_HUNGER,PetMeterType.PET_METER_TYPE_HUNGER);
        this.funMeter = new PetMeter(NAME_FUN,PetMeterType.PET_METER_TYPE_FUN);
        this.loveMeter = new PetMeter(NAME_LOVE,PetMeterType.PET_METER_TYPE_LOVE);

        this.meters = new ArrayList<>();

        meters.add(thirstMeter);
        meters.add(hungerMeter);
        meters.add(funMeter);
        meters.add(loveMeter);

        // PetMeter's constructor leaves each meter at 0 and not normal, so every meter is filled
        // to 100 and marked normal here before first use.
        this.thirstMeter.resetPercentage();
        this.hungerMeter.resetPercentage();
        this.funMeter.resetPercentage();
        this.loveMeter.resetPercentage();
    }

    public static PetState getCurrentStateWithMeters(boolean isThirstNormal, boolean isHungryNormal, boolean isBoredNormal)
    {
        // The flags are checked in a fixed priority (thirst, then hunger, then fun) and the first
        // failing one wins; for example, normal thirst with failing hunger and fun gives
        // PET_STATE_HUNGRY. PET_STATE_UNDEFINED is never returned.
        if (!isThirstNormal) {
            return PetState.PET_STATE_THIRSTY;
        }

        if (!isHungryNormal) {
            return PetState.PET_STATE_HUNGRY;
        }

        if (!isBoredNormal) {
            return PetState.PET_STATE_BORED;
        }

        return PetState.PET_STATE_NORMAL;
    }

    public PetState getCurrentState() {

        // The love meter is not passed in, so it never affects the derived state.
        return PetStatus.getCurrentStateWithMeters(
                this.thirstMeter.isStatusNormal(), this.hungerMeter.isStatusNormal(),
                this.funMeter.isStatusNormal()
        );
    }

    public DataMap getDataMapForWear() {
        // Writes three meters and their timestamps; the love meter and loveLastDecreaseDate are
        // not included.
        DataMap dataMap = new DataMap();
        dataMap.putDataMap("thirstMeter",thirstMeter.getDataMapForWear());
        dataMap.putDataMap("hungerMeter",hungerMeter.getDataMapForWear());
        dataMap.putDataMap("funMeter",funMeter.getDataMapForWear());
        dataMap.putLong("hungerLastDecreaseDate",hungerLastDecreaseDate);
        dataMap.putLong("thirstLastDecreaseDate",thirstLastDecreaseDate);
        dataMap.putLong("funLastDecreaseDate",funLastDecreaseDate);
        return dataMap;
    }

    public long getFunLastDecreaseDate() {

        return funLastDecreaseDate;
    }

    public PetMeter getFunMeter() {

        return funMeter;
    }

    public long getHungerLastDecreaseDate() {

        return this.hungerLastDecreaseDate;
    }

    public PetMeter getHungerMeter() {

        return hungerMeter;
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject petStatusJSON = new JSONObject();

        try {
            petStatusJSON.put("thirstMeter",this.thirstMeter.getJSON());
            petStatusJSON.put("hungerMeter",this.hungerMeter.getJSON());
            petStatusJSON.put("funMeter",this.funMeter.getJSON());
            petStatusJSON.put("loveMeter",this.loveMeter.getJSON());

            petStatusJSON.put("hungerLastDecreaseDate",this.hungerLastDecreaseDate);
            petStatusJSON.put("thirstLastDecreaseDate",this.thirstLastDecreaseDate);
            petStatusJSON.put("funLastDecreaseDate",this.funLastDecreaseDate);
            petStatusJSON.put("loveLastDecreaseDate", this.loveLastDecreaseDate);
            // Returning inside the try means the trailing null is reached only after an exception.
            return petStatusJSON;

        }
        catch (Exception e)
        {
            Log.e("PetStatus",e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetStatus Error", "Exception: ", e);
        }
        // On failure callers receive null, unlike PetInfo and PetLevel, which return an empty
        // object, so the result must be null-checked.
        return null;
    }

    public long getLoveLastDecreaseDate() {
        return loveLastDecreaseDate;
    }

    public PetMeter getLoveMeter() {

        return loveMeter;
    }

    @Nullable
    public PetMeter getPetMeter(String meterName)
    {
        for(PetMeter petMeter : meters)
        {
            // Matching is exact and case-sensitive; a meter renamed by update or
            // updateDataFromWear is found under its loaded name, and an unknown or null name
            // returns null.
            if(petMeter != null && petMeter.getName().equals(meterName))
            {
                return petMeter;
            }
        }

        return null;
    }

    public long getThirstLastDecreaseDate() {
        return thirstLastDecreaseDate;
    }

    public PetMeter getThirstMeter() {
        return thirstMeter;
    }

    public void resetPercentage() {
        // Refills all four meters to 100 and marks each one normal.
        this.thirstMeter.resetPercentage();
        this.hungerMeter.resetPercentage();
        this.funMeter.resetPercentage();
        this.loveMeter.resetPercentage();
    }

    public void setLastFunDecreaseDate(long lastFunDecreaseDate) {

        this.funLastDecreaseDate = lastFunDecreaseDate;
    }

    public void setLastHungerDecreaseDate(long lastHungerDecreaseDate) {

        this.hungerLastDecreaseDate = lastHungerDecreaseDate;
    }

    public void setLastLoveDecreaseDate(long lastLoveDecreaseDate) {
        this.loveLastDecreaseDate = lastLoveDecreaseDate;
    }

    public void setLastThirstDecreaseDate(long thirstLastDecreaseDate) {

        this.thirstLastDecreaseDate = thirstLastDecreaseDate;
    }

    public void setPercentage(String meterName, int percentage)
    {
        // Unknown names are ignored; the int is widened to float and clamped by
        // setCurrentPercentage, so 150 stores 100.
        final PetMeter petMeter = getPetMeter(meterName);
        if(petMeter != null)
        {
            petMeter.setCurrentPercentage(percentage);
        }
    }

    public void setPercentages(int percentage) {

        // Only thirst, hunger and fun are set; the love meter keeps its current value.
        this.thirstMeter.setCurrentPercentage(percentage);
        this.hungerMeter.setCurrentPercentage(percentage);
        this.funMeter.setCurrentPercentage(percentage);
    }

    @Override
    public void update(final JSONObject json) {

        // A null object changes nothing.
        if (json == null) {
            return;
        }

        try {
            // Each meter is updated in place; if thirstMeter, hungerMeter or funMeter is missing,
            // getJSONObject throws and every field after it keeps its old value.
            this.thirstMeter.update(json.getJSONObject("thirstMeter"));
            this.hungerMeter.update(json.getJSONObject("hungerMeter"));
            this.funMeter.update(json.getJSONObject("funMeter"));
            // loveMeter and loveLastDecreaseDate are optional: when they are absent the current
            // love meter and timestamp remain, so JSON written without them still loads.
            if (json.has("loveMeter")) {
                this.loveMeter.update(json.getJSONObject("loveMeter"));
            }

            this.hungerLastDecreaseDate = json.getLong("hungerLastDecreaseDate");
            this.thirstLastDecreaseDate = json.getLong("thirstLastDecreaseDate");
            this.funLastDecreaseDate = json.getLong("funLastDecreaseDate");
            if (json.has("loveLastDecreaseDate")) {
                this.loveLastDecreaseDate = json.getLong("loveLastDecreaseDate");
            }
        }
        catch (Exception e)
        {
            // Errors are reported rather than rethrown, so a failed load leaves the status partly
            // updated.
            Log.e("PetStatus",e.getMessage(),e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetStatus Error", "Exception: ", e);
        }
    }

    public void updateDataFromWear(DataMap dataMap)
    {
        // Reads only the three meters and timestamps that getDataMapForWear writes; the love meter
        // and its timestamp are left as they are.
        DataMap thirstMapData = dataMap.getDataMap("thirstMeter");
        this.thirstMeter.updateDataFromWear(thirstMapData);

        DataMap hungerMapData = dataMap.getDataMap("hungerMeter");
        this.hungerMeter.updateDataFromWear(hungerMapData);

        DataMap funMapData = dataMap.getDataMap("funMeter");
        this.funMeter.updateDataFromWear(funMapData);

        this.hungerLastDecreaseDate = dataMap.getLong("hungerLastDecreaseDate");
        this.thirstLastDecreaseDate = dataMap.getLong("thirstLastDecreaseDate");
        this.funLastDecreaseDate = dataMap.getLong("funLastDecreaseDate");
    }

}
