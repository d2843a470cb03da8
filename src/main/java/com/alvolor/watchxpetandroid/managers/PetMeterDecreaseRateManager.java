/*
 * Keeps the depletion-rate tables from configuration and finds one by id; PetRatesManager uses it
 * for per-level tables and the refill table.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.models.PetDepleteRates;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetMeterDecreaseRateManager {
    public static final PetMeterDecreaseRateManager sharedInstance = new PetMeterDecreaseRateManager();
    public ArrayList decreaseRates;

    public static PetMeterDecreaseRateManager getInstance() {
        return sharedInstance;
    }

    public void onConfigUpdate(JSONArray decreaseRatesJASA) {
        this.decreaseRates = new ArrayList();

        try {
            // The try wraps the whole loop, so the first bad entry stops parsing and only the
            // entries before it are kept.
            for (int index = 0; index < decreaseRatesJASA.length(); index++) {
                JSONObject rate = decreaseRatesJASA.getJSONObject(index);

                PetDepleteRates depleteRates = new PetDepleteRates(rate);
                this.decreaseRates.add(depleteRates);
            }
        } catch (Exception ex) {

        }
    }

    @Nullable
    public PetDepleteRates getDecreaseRate(String id) {
        // Linear search; the first entry with a matching id wins, and no match returns null.
        for (PetDepleteRates rate : (ArrayList<PetDepleteRates>)this.decreaseRates) {
            if (id.equals(rate.id)) {
                return rate;
            }
        }

        return null;
    }
}
