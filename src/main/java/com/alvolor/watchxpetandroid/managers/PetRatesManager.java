/*
 * Turns configured per-pet rates into multipliers for meter depletion and refill. A pet's PetRate
 * gives a base rate and a table id for each meter; that table, from PetMeterDecreaseRateManager,
 * is interpolated at the pet's level, and the decrease modifier is the base divided by that rate.
 * The refill modifier divides the decrease modifier by the refill table's rate and multiplies by
 * 100. A missing pet rate or table, or an unhandled meter type, returns 1.0 from the method that
 * looks it up.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.models.PetDepleteRates;
import com.alvolor.watchxpetandroid.models.PetRate;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetRatesManager {
    public static final PetRatesManager instance = new PetRatesManager();
    public ArrayList rates;

    public static PetRatesManager getInstance() {
        return instance;
    }

    public void onConfigUpdate(JSONArray jasa) {
        this.rates = new ArrayList();

        try {
            // The try wraps the whole loop, so a bad entry stops parsing and keeps only the
            // earlier entries.
            for (int index = 0; index < jasa.length(); index++) {
                JSONObject rate = jasa.getJSONObject(index);

                PetRate newRate = new PetRate(rate);
                this.rates.add(newRate);
            }
        } catch (Exception ex) {

        }
    }

    @Nullable
    public PetRate getDecreaseRate(String id) {
        // Returns the pet's whole PetRate; the first id match wins, and no match returns null.
        for (PetRate rate : (ArrayList<PetRate>) this.rates) {
            if (id.equals(rate.id)) {
                return rate;
            }
        }

        return null;
    }

    public float getDecreaseRateModifier(Pet pet, PetMeterType meterType) {
        PetRate rate = this.getDecreaseRate(pet.getIdentifier());
        if (rate == null) {
            return 1.0f;
        }

        String levelDepleteRateIdString;
        int baseDepleteRate;
        switch (meterType) {
            case PET_METER_TYPE_THIRST:
                levelDepleteRateIdString = rate.levelWaterDepleteRateId;
                baseDepleteRate = rate.baseWaterDepleteRate;
                break;

            case PET_METER_TYPE_HUNGER:
                levelDepleteRateIdString = rate.levelFoodDepleteRateId;
                baseDepleteRate = rate.baseFoodDepleteRate;
                break;

            case PET_METER_TYPE_FUN:
                levelDepleteRateIdString = rate.levelPlayDepleteRateId;
                baseDepleteRate = rate.basePlayDepleteRate;
                break;

            default:
                return 1.0f;
        }

        float base = (float)baseDepleteRate;

        PetDepleteRates depleteRates = PetMeterDecreaseRateManager.getInstance().getDecreaseRate(levelDepleteRateIdString);
        if (depleteRates == null) {
            return 1.0f;
        }
        double actual = getLevelScaledRate(pet, depleteRates);

        // Example: base 20 and a level-scaled rate of 10 give 2.0; a scaled rate of 0 makes the
        // division infinite, or NaN when the base is also 0.
        float modifier= (float)(base / actual);
        return modifier;
    }

    public double getRefillRateModifier(Pet pet, PetMeterType meterType) {
        // refillmodifier = decreaseModifier / actual * 100

        PetRate rate = this.getDecreaseRate(pet.getIdentifier());
        if (rate == null) {
            return 1.0;
        }

        switch (meterType) {
            case PET_METER_TYPE_THIRST:
            case PET_METER_TYPE_HUNGER:
            case PET_METER_TYPE_FUN:
                // All three meters share the one refill table; only the decrease modifier differs
                // by meter.
                PetDepleteRates depleteRates = PetMeterDecreaseRateManager.getInstance().getDecreaseRate("refill");
                if (depleteRates == null) {
                    return 1.0;
                }

                double decreaseRateModifier = this.getDecreaseRateModifier(pet, meterType);
                double levelScaledRate = getLevelScaledRate(pet, depleteRates);
                // Example: decrease modifier 2.0 and a refill rate of 50 give 2.0 / 50 * 100 =
                // 4.0.
                double refillModifier = decreaseRateModifier / levelScaledRate * 100.0;
                return refillModifier;

            default:
                return 1.0;
        }
    }

    /**
     * Linear interpolation between the two configured level points that bracket the pet's level.
     */
    public static double getLevelScaledRate(Pet pet, PetDepleteRates depleteRate) {
        double upperLevel = 15;
        double upperRate = depleteRate.level15;
        double lowerLevel = 1;
        double lowerRate = depleteRate.level1;

        int petLevel = pet.getLevel();

        // Below 15 the initial 1 to 15 band is kept; at 100 and above the 75 to 100 band is used,
        // so the result extrapolates past level 100.
        if (petLevel < 15) {

        } else if (petLevel < 30) {
            upperLevel = 30;
            upperRate = depleteRate.level30;
            lowerLevel = 15;
            lowerRate = depleteRate.level15;
        } else if (petLevel < 50) {
            upperLevel = 50;
            upperRate = depleteRate.level50;
            lowerLevel = 30;
            lowerRate = depleteRate.level30;
        } else if (petLevel < 75) {
            upperLevel = 75;
            upperRate =  depleteRate.level75;
            lowerLevel = 50;
            lowerRate = depleteRate.level50;
        } else {
            upperLevel = 100;
            upperRate = depleteRate.level100;
            lowerLevel = 75;
            lowerRate = depleteRate.level75;
        }

        // Example: level 20 with level15 = 10 and level30 = 25: delta = 1 - 10/15 = 1/3, so the
        // result is 15 * 1/3 + 10 = 15.
        double delta = 1 - ((upperLevel - petLevel)/(upperLevel - lowerLevel));

        return ((upperRate - lowerRate) * delta) + lowerRate;
    }
}
