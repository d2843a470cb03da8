/*
 * Tracks, per pet, which customize backgrounds are unlocked and which are equipped. All storage
 * goes through a PetCustomizeBackgroundData, so setPetBackgroundData must run before any other
 * call. The purchase check rejects a background that is already unlocked, then tests the coin or
 * heart balance according to its product type. purchaseAccessory records the unlock, and
 * equipAccessoryForPet toggles the equipped state and saves it.
 */
package com.alvolor.watchxpetandroid.managers.customizebackground;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.enums.PetCustomizeBackgroundType;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackground;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackgroundData;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetCustomizeBgHolder;

public class PetCustomizeBackgroundManager {

    /**
     * Null until setPetBackgroundData runs, yet every query and update below reads it, including
     * canPurchaseAccessory through isAccessoryUnlocked.
     */
    public PetCustomizeBackgroundData backgroundData;

    /**
     * Returns the shared instance, which the JVM creates when SingletonHolder is first
     * initialized, so creation waits until the first call.
     */
    public static PetCustomizeBackgroundManager getInstance(){ return PetCustomizeBackgroundManager.SingletonHolder.INSTANCE; }
    public PetCustomizeBackgroundManager(){
    }

    /**
     * Returns false for a background that is already unlocked or whose product type is neither
     * COIN nor HEART. Otherwise it returns true only if the matching balance covers getCost().
     */
    public boolean canPurchaseAccessory(String petId, PetCustomizeBackground background){
        if(isAccessoryUnlocked(petId ,background))
            return false;

        switch (background.getProductType()) { // product requirements
            case COIN:
                return CoinsManager.hasEnoughCoins(background.getCost());
            case HEART:
                return PremiumHeartsManager.canBuy(background.getCost());
            default:
                return false;
        }
    }
    public void equipAccessoryForPet(@NonNull String petId, PetCustomizeBackground background, boolean isEquipped){
        PetCustomizeBgHolder holder = getEquippedBackgroundHolderForPet(petId);

        if(holder == null){
            Log.e("PetAcceManager", "Can't equip. No holder for pet id:" + petId);
            return;
        }

        // an already equipped background gets unequipped, otherwise it gets equipped
        if(isEquipped == true) {
            holder.unequipBackground(background.getCustomizeBackgroundType());
        }else{
            holder.equipBackground(background);
        }
        // Persists either change. Nothing is saved when no holder exists, because of the early
        // return above.
        backgroundData.saveData();
    }
    public PetCustomizeBgHolder getEquippedBackgroundHolderForPet(@NonNull String petId){
        return backgroundData.getHolderForPetID(petId);
    }
    @Nullable
    public PetCustomizeBackground getEquippedBackgroundOfType(@NonNull String petId, PetCustomizeBackgroundType type){
        PetCustomizeBgHolder holder = getEquippedBackgroundHolderForPet(petId);
        if(holder == null)
            return null;

        // A null type yields null rather than being passed to the holder.
        if(type == null)
            return null;

        return holder.getEquippedBackground(type);
    }

    /**
     * Resolves the pet first: with no active pet, nothing counts as unlocked.
     */
    public boolean isAccessoryUnlocked(PetCustomizeBackground background){
        Pet pet = ActivePetManager.getInstance().getActivePet();
        if(pet == null)
            return false;
        return isAccessoryUnlocked(pet.getIdentifier(), background);
    }
    public boolean isAccessoryUnlocked(String petId, PetCustomizeBackground background){
        return backgroundData.isBackgroundUnlocked(petId, background);
    }

    /**
     * Only records the unlock in backgroundData. canPurchaseAccessory is the separate eligibility
     * check.
     */
    public void purchaseAccessory(String petId, PetCustomizeBackground background){
        backgroundData.addUnlockedBackground(petId, background);
    }
    public void setPetBackgroundData(Context context){ backgroundData = new PetCustomizeBackgroundData(context);}

    public static final class SingletonHolder {
        public static final PetCustomizeBackgroundManager INSTANCE = new PetCustomizeBackgroundManager();
    }

}
