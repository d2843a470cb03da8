/*
 * Models one pet by combining its static definition (PetConfig), per-player details (PetInfo), its
 * status meters (PetStatus) and an unlock rule. Most getters forward to one of these parts, so
 * which part is set decides which calls work. Only the id, info and status go into a Wear DataMap
 * or JSON, and the update methods read back that same shape. The config and unlock rule are never
 * serialized and must be attached again after loading. List ordering weight is chosen by the
 * current subscription tier, and petting animation names are built from the config's asset prefix.
 */
package com.alvolor.watchxpetandroid.models.pet;

import androidx.annotation.Nullable;

import com.google.android.gms.wearable.DataMap;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.PetUnlockManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.PetUnlockRule;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class Pet implements JsonIO {

    public static final String LABRADOR_PET_ID = "1";
    public static final String RAGDOLL_PET_ID = "2";
    public static final String SHORTHAIR_PET_ID = "3";
    public static final String CORGI_PET_ID = "4";
    public static final String MALTESE_PET_ID = "5";
    public static final String TABBY_PET_ID = "6";
    public static final String COCKATIEL_PET_ID = "7";
    public static final String BETTA_FISH_PET_ID = "8";
    public static final String UNICORN_PET_ID = "9";

    public static final String KEY_PET_ID = "petId";

    /**
     * Stays null when the pet is built from an id alone, so getOrderWeight, getStarterOrderWeight,
     * isEnabled, getDescription, getPetName, getPetSoundName, getAssetPrefix and the
     * petting-animation methods need updatePetConfig called first.
     */
    public PetConfig petConfig;
    // kept separately so the pet id is known without a loaded config
    public String petId;
    public PetInfo petInfo;
    public PetStatus petStatus;
    public PetUnlockRule unlockRule;

    /**
     * One shared generator used to pick petting animations at random.
     */
    public final Random random = new Random();

    /**
     * Takes the id from the config and starts with fresh, empty info and status objects.
     */
    public Pet(PetConfig petConfig) {
        this.petConfig = petConfig;
        this.petInfo = new PetInfo();
        this.petStatus = new PetStatus();
        this.petId = this.petConfig.getIdentifier();
    }

    /**
     * Builds a pet with no config, for example when only saved data is known; attach a config
     * before using config-backed getters.
     */
    public Pet(String petId) {
        this.petId = petId;
        this.petInfo = new PetInfo();
        this.petStatus = new PetStatus();
    }

    public void updatePetConfig(PetConfig petConfig) {
        this.petConfig = petConfig;
    }

    public void updatePetInfo(PetInfo petInfo) {
        this.petInfo = petInfo;
    }

    public void updateStatus(PetStatus petStatus) {
        this.petStatus = petStatus;
    }

    /**
     * Writes only petId, petInfo and petStatus under the same keys that updateDataFromWear reads;
     * config and unlock rule are left out.
     */
    public DataMap getDataForWear() {
        DataMap dataMap = new DataMap();
        dataMap.putString(KEY_PET_ID, petId);
        dataMap.putDataMap("petInfo", petInfo.getDataMapForWear());
        dataMap.putDataMap("petStatus", petStatus.getDataMapForWear());

        return dataMap;
    }

    /**
     * Overwrites petId, creates info or status only if they are null, then merges the nested maps
     * into the existing objects rather than replacing them.
     */
    public void updateDataFromWear(DataMap dataMap) {
        petId = dataMap.getString(KEY_PET_ID);
        if (petInfo == null)
            petInfo = new PetInfo();
        petInfo.updateDataFromWear(dataMap.getDataMap("petInfo"));

        if (petStatus == null)
            petStatus = new PetStatus();
        petStatus.updateDataFromWear(dataMap.getDataMap("petStatus"));
    }

    public float getFunValue() {
        return petStatus.getFunMeter().getCurrentPercentage();
    }

    public float getHungerValue() {
        return petStatus.getHungerMeter().getCurrentPercentage();
    }

    public float getThirstValue() {
        return petStatus.getThirstMeter().getCurrentPercentage();
    }

    public float getLoveValue() {
        return petStatus.getLoveMeter().getCurrentPercentage();
    }

    public PetStatus getPetStatus() {
        return petStatus;
    }

    public PetInfo getPetInfo() {
        return petInfo;
    }

    public void setGender(PetGender petGender) {
        petInfo.setPetGender(petGender);
    }

    public PetGender getPetGender() {
        return petInfo.getPetGender();
    }

    public String getGivenName() {
        return petInfo.getGivenName();
    }

    public void setGivenName(String name) {
        petInfo.setGivenName(name);
    }

    /**
     * True only for a non-null, non-empty name; a name of only spaces still counts as given.
     */
    public boolean hasGivenName() {
        if (petInfo.getGivenName() != null && !petInfo.getGivenName().isEmpty()) {
            return true;
        }

        return false;
    }

    public void setActive(boolean status) {
        petInfo.setActive(status);
    }

    public boolean isActive() {
        return petInfo.isActive();
    }

    public void setOwned(boolean status) {
        petInfo.setOwned(status);
    }

    public boolean isOwned() {
        return petInfo.isOwned();
    }

    /**
     * Writes the flag into PetInfo, but isUnlocked below asks PetUnlockManager by petId instead,
     * so this flag is not what isUnlocked reports.
     */
    public void setUnlocked(boolean unlock) {
        this.petInfo.setUnlocked(unlock);
    }

    public boolean isUnlocked() {
        return PetUnlockManager.instance.isPetUnlocked(petId);
    }

    public int getStarterOrderWeight() {
        return petConfig.getOrderWeightStarter();
    }

    /**
     * With no active subscription the free weight is used; with an active basic subscription the
     * pet-pass weight; any other active subscription gets the premium weight. Example: active but
     * not basic uses getOrderWeightPetpassPremium.
     */
    public int getOrderWeight() {
        int weight;

        if (!SubscriptionManager.getInstance().hasActiveSubscription()) {
            weight = petConfig.getOrderWeightFree();
        } else if (SubscriptionManager.getInstance().hasBasicSubscription()) {
            weight = petConfig.getOrderWeightPetpass();
        } else {
            weight = petConfig.getOrderWeightPetpassPremium();
        }

        return weight;
    }

    public void setPetUnlockRule(PetUnlockRule rule) {
        this.unlockRule = rule;
    }

    public PetUnlockRule getPetUnlockRule() {
        return unlockRule;
    }

    /**
     * Returns 0 when info or its level object is missing, as getExperience does too. addExperience
     * and levelUp have no such check and need a level object present.
     */
    public int getLevel() {
        if (petInfo != null && petInfo.getPetLevel() != null) {
            return petInfo.getPetLevel().getLevel();
        }

        return 0;
    }

    public int getExperience() {
        if (petInfo != null && petInfo.getPetLevel() != null) {
            return petInfo.getPetLevel().getExperience();
        }

        return 0;
    }

    public void addExperience(int experience) {
        this.petInfo.getPetLevel().addExperience(experience);
    }

    public void levelUp() {
        this.petInfo.getPetLevel().levelUp();
    }

    public boolean isEnabled() {
        return petConfig.isEnabled();
    }

    public String getDescription() {
        return petConfig.getPetDescription();
    }

    public String getPetName() {
        return petConfig.getPetName();
    }

    public String getPetSoundName() {
        return petConfig.getPetSoundName();
    }

    public String getIdentifier() {
        return petId;
    }

    public String getAssetPrefix() {
        return petConfig.getPetAssetPrefix();
    }

    /**
     * Picks one configured suffix at random and wraps it with the asset prefix. Example: prefix
     * "cat" and suffix "2" give "cat_petting2_animation". Returns null when the list is empty.
     */
    @Nullable
    public String getRandomPettingAnimationName() {
        ArrayList<String> petting_animation_list = petConfig.getPettingAnimations();

        if (petting_animation_list.isEmpty()) {
            return null;
        }

        String animation_group_suffix = petting_animation_list.get(random.nextInt(petting_animation_list.size()));
        String prefix = getAssetPrefix();

        return prefix + "_petting" + animation_group_suffix + "_animation";
    }

    @Nullable
    public String getParsedPettingAnimationName(@Nullable String animation_name_suffix) {
        if (animation_name_suffix == null)
            return null;

        String prefix = getAssetPrefix();

        return prefix + "_" + animation_name_suffix + "_animation";
    }

    /**
     * Returns only the random suffix, prefixed with "pet", so a caller can store it and later pass
     * it to getParsedPettingAnimationName.
     */
    @Nullable
    public String getRandomPettingAnimationNameSuffix() {
        ArrayList<String> petting_animation_list = petConfig.getPettingAnimations();

        if (petting_animation_list.isEmpty()) {
            return null;
        }

        String animation_group_suffix = petting_animation_list.get(random.nextInt(petting_animation_list.size()));

        return "pet" + animation_group_suffix;
    }

    /**
     * Any failure is logged and an empty object is returned, so callers never get null.
     */
    @Override
    public JSONObject getJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_PET_ID, this.petId);
            json.put("petInfo", this.petInfo.getJSON());
            json.put("petStatus", this.petStatus.getJSON());
            return json;
        }
        catch(Exception e) {
            Log.e("Pet", e.getMessage(), e);
            return new JSONObject();
        }
    }

    /**
     * On null input the null is passed on to the info and status updates, and petId is left
     * unchanged.
     */
    @Override
    public void update(JSONObject playerDataJSON) {
        if (playerDataJSON == null) {
            petInfo.update(null);
            petStatus.update(null);
            return;
        }

        // The steps run in order without rollback. If the status object is missing, petId and info
        // have already been replaced when the exception is logged.
        try {
            petId = playerDataJSON.getString(KEY_PET_ID);
            petInfo.update(playerDataJSON.getJSONObject("petInfo"));
            petStatus.update(playerDataJSON.getJSONObject("petStatus"));
        }
        catch (Exception e) {
            Log.e("Pet", e.getMessage(), e);
        }
    }
}
