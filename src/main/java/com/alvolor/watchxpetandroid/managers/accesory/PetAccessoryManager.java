/*
 * Singleton entry point for pet accessories. Unlock state and equipped accessories live in a
 * PetAccessoryData object, which setPetAccessoryData must create from a Context before the unlock
 * or equip methods are used. canPurchaseAccessory refuses accessories already unlocked for the
 * pet, then checks coins or premium hearts depending on the accessory's product type. Equipping
 * and unequipping go through the pet's accessory holder, and the data is saved after each change.
 */
package com.alvolor.watchxpetandroid.managers.accesory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.enums.PetAccessoryType;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.models.accessory.PetAccessory;
import com.alvolor.watchxpetandroid.models.accessory.PetAccessoryData;
import com.alvolor.watchxpetandroid.models.config.PetAccessoryConfig;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetAccessoryHolder;

public class PetAccessoryManager {

    public PetAccessoryData accessoryData;

    public static PetAccessoryManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Example: an accessory that is already unlocked returns false even when it is affordable.
     * Product types other than COIN and HEART fall through to false.
     */
    public boolean canPurchaseAccessory(final String petId, final PetAccessory petAccessory) {
        if (this.isAccessoryUnlocked(petId, petAccessory)) {
            return false;
        }

        switch (petAccessory.getProductType()) {
            case COIN:
                return CoinsManager.hasEnoughCoins(petAccessory.getCost());

            case HEART:
                return PremiumHeartsManager.canBuy(petAccessory.getCost());
        }

        return false;
    }

    public void equipAccessoryForPet(
            @NonNull final String petId,
            final PetAccessory petAccessory,
            boolean isRemoved
    ) {
        final PetAccessoryHolder holder = this.getEquippedAccessoryHolderForPet(petId);
        // For an unknown pet id the call is logged and nothing changes or is saved.
        if (holder == null) {
            Log.e("PetAcceManager", "Can't equip. No holder for pet id:" + petId);
            return;
        }

        // Removal passes only the accessory's type to the holder, not the accessory itself.
        if (isRemoved) {
            holder.unequipAccessory(petAccessory.getPetAccessoryType());
        } else {
            holder.equipAccessory(petAccessory);
        }

        this.accessoryData.saveData();
    }

    public PetAccessoryHolder getEquippedAccessoryHolderForPet(@NonNull final String petId) {
        return this.accessoryData.getHolderForPetID(petId);
    }

    @Nullable
    public PetAccessory getEquippedAccessoryOfType(
            @NonNull final String petId,
            final PetAccessoryType type
    ) {
        final PetAccessoryHolder holder = this.getEquippedAccessoryHolderForPet(petId);

        if (holder == null) {
            return null;
        }

        return holder.getEquippedAccessory(type);
    }

    public PetAccessoryData getPetAccessoryData() {
        return this.accessoryData;
    }

    public boolean isAccessoryUnlocked(final PetAccessory petAccessory) {
        final Pet activePet = ActivePetManager.getInstance().getActivePet();
        // With no active pet, nothing counts as unlocked.
        if (activePet == null) {
            return false;
        }
        return isAccessoryUnlocked(activePet.getIdentifier(), petAccessory);
    }

    /**
     * Checks unlock state without a pet id for each configured accessory and returns true at the
     * first one found.
     */
    public boolean isAnAccessoryUnlocked() {
        final PetAccessoryConfig accessoryConfig = PetAccessoryConfig.getInstance();
        for (final PetAccessory petAccessory : accessoryConfig.getPetAccessories()) {
            if (this.accessoryData.isAccessoryUnlocked(petAccessory)) {
                return true;
            }
        }

        return false;
    }

    public void purchaseAccessory(final String petId, final PetAccessory petAccessory) {
        // Only records the unlock; no coins or hearts are charged here.
        this.accessoryData.addUnlockedAccessory(petId, petAccessory);
    }

    public void setPetAccessoryData(final Context context) {
        this.accessoryData = new PetAccessoryData(context);
    }

    public boolean isAccessoryUnlocked(final String petId, final PetAccessory petAccessory) {
        return this.accessoryData.isAccessoryUnlocked(petId, petAccessory);
    }

    /**
     * Java initializes this holder class on first access, so INSTANCE is created on the first
     * getInstance call.
     */
    public static final class InstanceHolder {
        public static final PetAccessoryManager INSTANCE = new PetAccessoryManager();
    }

}
