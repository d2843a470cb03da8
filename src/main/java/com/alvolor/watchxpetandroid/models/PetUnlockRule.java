/*
 * Describes how one pet is unlocked: whether it is a starter, its unlock type, the progress needed
 * and the purchase cost, all read from a JSON object.
 */
package com.alvolor.watchxpetandroid.models;

import com.alvolor.watchxpetandroid.enums.PetUnlockType;

import org.json.JSONException;
import org.json.JSONObject;

public class PetUnlockRule {

    /**
     * All fields are final, so a rule cannot change after it is parsed.
     */
    public final String petId;
    public final boolean starter;
    public final PetUnlockType unlockType;
    public final int requiredProgress;
    public final int purchaseCost;

    public PetUnlockRule(JSONObject unlockRule) throws JSONException {
        this.petId = unlockRule.getString("petId");
        // Only the exact string "1" marks a starter pet.
        this.starter = unlockRule.getString("isStarter").equals("1");
        // The JSON integer is turned into a PetUnlockType by PetUnlockType.fromValue.
        this.unlockType = PetUnlockType.fromValue(unlockRule.getInt("unlockType"));
        this.requiredProgress = unlockRule.getInt("requiredProgress");
        this.purchaseCost = unlockRule.getInt("purchaseCost");
    }

    // Getters
    public String getPetId() {
        return petId;
    }

    public boolean isStarter() {
        return starter;
    }

    public PetUnlockType getPetUnlockType() {
        return unlockType;
    }

    public int getPurchaseCost() {
        return purchaseCost;
    }

    public int getRequiredProgress() {
        return requiredProgress;
    }
}
