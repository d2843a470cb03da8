/*
 * Owns the runtime list of Pet objects and links it to config, saved user data, subscriptions and
 * the charge and activation managers. loadPets builds or refreshes the list from PetsConfigManager
 * and applies meter settings from PetStatusConfigManager, so both must be loaded before
 * initialize. updateWithUser then overlays saved info and status, and updatePetUnlockProgress
 * syncs unlock flags from PetUnlockManager. isPetSelectable is the single rule behind both the
 * owned-pet list and the total pet level, which in turn feed charge totals and total-level
 * unlocks.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.models.ItemType;
import com.alvolor.watchxpetandroid.models.Player;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetConfig;
import com.alvolor.watchxpetandroid.models.pet.PetInfo;
import com.alvolor.watchxpetandroid.models.pet.PetMeter;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;
import com.alvolor.watchxpetandroid.models.pet.PetStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PetsManager {
    public static final PetsManager instance = new PetsManager();

    /**
     * Copy-on-write list: each loop iterates over a snapshot, so pets added elsewhere during a
     * loop do not disturb it.
     */
    public CopyOnWriteArrayList<Pet> pets;
    public Player player;
    public PetStatusConfigManager petStatusConfigManager;

    public void initialize(Config config) {
        this.petStatusConfigManager = PetStatusConfigManager.instance;

        this.loadPets();
    }

    /**
     * Merges rather than rebuilds. Pets already in the list keep their object and receive the new
     * config, unknown identifiers are appended, and pets whose config has disappeared stay in the
     * list.
     */
    public void loadPets() {
        if(pets == null) {
            pets = new CopyOnWriteArrayList<>();
        }

        HashMap<String, PetConfig> allPetConfigs = PetsConfigManager.instance.getAllPets();
        for (String petIdentifier: allPetConfigs.keySet()) {
            PetConfig config = allPetConfigs.get(petIdentifier);
            Pet pet = getPet(config.getIdentifier());
            if(pet == null) {
                pet = new Pet(config);
                pets.add(pet);
            }
            else
            {
                pet.updatePetConfig(config);
            }
        }

        // Runs for every pet, new or existing, so a config update also reaches pets created
        // earlier.
        for (Pet pet : pets) {
            applyStatusModel(pet.getPetStatus().getHungerMeter(), petStatusConfigManager.getHungerStatusModel());
            applyStatusModel(pet.getPetStatus().getThirstMeter(), petStatusConfigManager.getThirstStatusModel());
            applyStatusModel(pet.getPetStatus().getFunMeter(), petStatusConfigManager.getFunStatusModel());
            applyStatusModel(pet.getPetStatus().getLoveMeter(), petStatusConfigManager.getLoveStatusModel());
        }
    }

    /**
     * An interval of 60 seconds gives a decrease rate of 60 and a per-second decrease of 1/60,
     * about 0.0167. A fractional interval such as 12.5 is truncated to 12 for the rate but not for
     * the per-second value.
     */
    public final void applyStatusModel(PetMeter petMeter, PetStatusConfigManager.PetStatusModel statusModel) {
        petMeter.setDecreaseRate((long)statusModel.decreaseIntervalInSeconds);
        petMeter.setDecreasePerSecond(1.0f / statusModel.decreaseIntervalInSeconds);
        petMeter.setNormalStatusThreshold(petStatusConfigManager.getLowThreshold());
    }

    /**
     * A pet missing from a map receives null from the lookup. Pets that are owned or unlocked
     * after the update are added to User.instance.
     */
    public void updateWithUser(User user) {
        HashMap<String, PetInfo> petInfos = user.getPetInfoData();
        HashMap<String, PetStatus> petStatuses = user.getPetStatusData();

        if(petInfos == null && petStatuses == null) {
            return;
        }

        for (Pet pet : getAllPets()) {
            if (petInfos != null) {
                pet.updatePetInfo(petInfos.get(pet.getIdentifier()));
            }
            if (petStatuses != null) {
                pet.updateStatus(petStatuses.get(pet.getIdentifier()));
            }

            if (pet.isOwned() || pet.isUnlocked()) {
                User.instance.addPet(pet);
            }
        }
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public List<Pet> getAllPets() {
        return pets;
    }

    /**
     * Owned here means selectable by isPetSelectable, which depends on subscription state and not
     * only on the owned flag.
     */
    public ArrayList<Pet> getAllOwnedPets() {
        ArrayList<Pet> ownedPets = new ArrayList<>();

        for (int i = 0; i < pets.size(); i++) {
            Pet pet = pets.get(i);

            if (!isPetSelectable(pet)) {
                continue;
            }

            ownedPets.add(pet);
        }

        return ownedPets;
    }

    @Nullable
    public Pet getPet(String identifier) {
        List<Pet> allPets = getAllPets();

        for (Pet pet : allPets) {
            if(pet.getIdentifier().equals(identifier)) {
                return pet;
            }
        }

        return null;
    }

    /**
     * A new pet starts with every meter at 75 and love at 50, and gets one day's charges for
     * thirst, hunger and fun; love gets no charges here.
     */
    public void adoptPet(Pet pet) {
        pet.getPetInfo().setOwned(true);
        pet.getPetStatus().setPercentages(75);
        pet.getPetStatus().setPercentage("Love", 50);

        player.addPet(pet);

        User user = User.instance;

        user.addPet(pet);

        AnalyticsManager.getInstance().logItemUnlocked(user.getCoins(), pet.getIdentifier(), pet.getPetName(), ItemType.PET, MetricsConstants.Status.SUCCESS);

        PetStatusConfigManager statusConfigManager = PetStatusConfigManager.instance;

        PetActionChargeManager.getInstance().addChargesForMeterWithLimit(PetMeterType.PET_METER_TYPE_THIRST, statusConfigManager.getThirstStatusModel().actionChargesPerDay);
        PetActionChargeManager.getInstance().addChargesForMeterWithLimit(PetMeterType.PET_METER_TYPE_HUNGER, statusConfigManager.getHungerStatusModel().actionChargesPerDay);
        PetActionChargeManager.getInstance().addChargesForMeterWithLimit(PetMeterType.PET_METER_TYPE_FUN, statusConfigManager.getFunStatusModel().actionChargesPerDay);

        user.saveData();
    }

    /**
     * The analytics event fires only when a different pet was active before. Charge and recharge
     * state are set up for the new pet before it is activated.
     */
    public void selectPet(Pet pet, boolean setAsDefault) {
        String previousPetIdentifier = player.getActivePet();

        if (previousPetIdentifier != null && !pet.equals(getPet(previousPetIdentifier))) {
            AnalyticsManager.getInstance().petChanged(pet.getIdentifier(), pet.getLevel(), setAsDefault, "1");
        }

        PetActionChargeManager.getInstance().setupForPet(pet.getIdentifier());
        PetActionRechargeManager.instance.setupForPet(pet.getIdentifier());

        ActivePetManager.getInstance().activatePet(pet);
    }

    public void reactivatePet() {
        String previousPetIdentifier = player.getActivePet();

        if (previousPetIdentifier != null) {
            Pet pet = getPet(previousPetIdentifier);

            PetActionChargeManager.getInstance().setupForPet(pet.getIdentifier());
            PetActionRechargeManager.instance.setupForPet(pet.getIdentifier());

            ActivePetManager.getInstance().activatePet(pet);
        }
    }

    /**
     * Replaces each pet's info with a fresh PetInfo and resets its meters, then saves the user
     * once.
     */
    public void softReset() {
        for (Pet pet : pets) {
            PetInfo petInfo = new PetInfo();
            pet.updatePetInfo(petInfo);

            PetStatus status = pet.getPetStatus();
            status.resetPercentage();
        }

        User.instance.saveData();
    }

    public int getTotalPetLevel() {
        int totalPetLevel = 0;

        for (int i = 0; i < pets.size(); i++) {
            Pet pet = pets.get(i);

            if (!isPetSelectable(pet)) {
                continue;
            }

            totalPetLevel += pet.getLevel();
        }

        return totalPetLevel;
    }

    /**
     * A disabled pet, or one with order weight -1, is never selectable. With premium, the unlocked
     * flag alone decides. With no subscription, only the currently active pet can pass. After that
     * the pet must also be owned, so an active non-premium subscription allows any owned pet.
     */
    public boolean isPetSelectable(Pet pet) {
        if (!pet.isEnabled() || pet.getOrderWeight() == -1) {
            return false;
        }

        if (SubscriptionManager.getInstance().hasPremiumSubscription()) {
            if (!pet.isUnlocked()) {
                return false;
            }
            return true;
        }
        else if (!SubscriptionManager.getInstance().hasActiveSubscription()) {
            if (ActivePetManager.getInstance().getActivePet() != pet) {
                return false;
            }
        }

        // This pet can be selected but require to be owned
        if (!pet.isOwned()) {
            return false;
        }

        return true;
    }

    /**
     * The unlock store is updated first, so the flags copied onto each pet reflect the latest
     * rules.
     */
    public void updatePetUnlockProgress() {
        PetUnlockManager.instance.updatePetUnlockProgress();
        for (int i = 0; i < pets.size(); i++) {
            Pet pet = pets.get(i);
            pet.setUnlocked(PetUnlockManager.instance.isPetUnlocked(pet.getIdentifier()));
        }
    }

    /**
     * Collects asset prefixes, not identifiers.
     */
    public List<String> getAllOwnedPetAssetNames() {
        ArrayList<String> assetNames = new ArrayList<>();
        for (Pet pet: getAllOwnedPets()) {
            assetNames.add(pet.getAssetPrefix());
        }
        return assetNames;
    }
}
