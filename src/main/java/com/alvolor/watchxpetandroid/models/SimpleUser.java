/*
 * Keeps a flat snapshot of the active pet's stats, status thresholds and widget choices in one
 * SharedPreferences file, read through a single shared instance. saveData copies values from a Pet
 * and the config managers into the file, resetData writes blank pet values while keeping the
 * thresholds and pre-register flag current, and loadData reads everything back into the fields.
 * saveData and resetData change only the stored file, not the fields, so loadData must run
 * afterwards before the getters show the new values; the two widget setters update both.
 */
package com.alvolor.watchxpetandroid.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvolor.watchxpetandroid.managers.PetEvolutionManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.PetStatusConfigManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

public class SimpleUser {

    /**
     * Created once at class load; every instance reads and writes the same preferences file, so
     * the state lives in the file rather than in the object.
     */
    public static final SimpleUser instance = new SimpleUser();
    // User
    public boolean hasPreRegisterReward = false;
    //Status Thresholds
    public float highThreshold = 0;
    public float normalThreshold = 0;
    public float lowThreshold = 0;
    // Pet values
    public String assetPrefix = "";
    public int petLevel = 0;
    public int petExperience = 0;
    public int petHunger = 0;
    public int petThirst = 0;
    public int petFun = 0;
    public int petLove = 0;
    public String petId = "";
    /**
     * Widget ids change only through the setters or loadData; saveData writes these field values
     * back instead of reading them from the pet.
     */
    public int widgetBackgroundId = 0;
    public int widgetLayoutId = 0;
    public boolean isPetAnEgg = false;
    /**
     * Experience needed for the next level, which saveData stores as an int after truncating the
     * manager's result.
     */
    public int expRequired = 0;

    public String getAssetPrefix() {
        return assetPrefix;
    }

    public int getExpRequired() {
        return expRequired;
    }

    public int getExperience() {
        return petExperience;
    }

    public int getFunMeter() {
        return petFun;
    }

    public float getHighThreshold() {
        return highThreshold;
    }

    public int getHungerMeter() {
        return petHunger;
    }

    public int getLevel() {
        return petLevel;
    }

    public int getLoveValue() {
        return petLove;
    }

    public float getLowThreshold() {
        return lowThreshold;
    }

    public float getNormalThreshold() {
        return normalThreshold;
    }

    public String getPetId() {
        return petId;
    }

    public int getThirstMeter() {
        return petThirst;
    }

    public int getWidgetBackgroundId() {
        return widgetBackgroundId;
    }

    public int getWidgetLayoutId() {
        return widgetLayoutId;
    }

    public boolean hasPreRegisterReward() {
        return hasPreRegisterReward;
    }

    public boolean isPetAnEgg() {
        return isPetAnEgg;
    }

    public void loadData(Context context) {
        // Same file name as the writers use; if the names differed, loadData would return only
        // defaults.
        SharedPreferences prefs = context.getSharedPreferences("SimpleUserSharedPreferences", Context.MODE_PRIVATE);

        // Each default matches the field's initial value, so loading from an empty file gives the
        // same state as a fresh object.
        this.hasPreRegisterReward = prefs.getBoolean("hasPreRegisterReward", false);

        this.highThreshold = prefs.getFloat("highThreshold", 0f);
        this.normalThreshold = prefs.getFloat("normalThreshold", 0f);
        this.lowThreshold = prefs.getFloat("lowThreshold", 0f);

        this.assetPrefix = prefs.getString("assetPrefix", "");

        this.petLevel = prefs.getInt("petLevel", 0);
        this.petExperience = prefs.getInt("petExperience", 0);
        this.petHunger = prefs.getInt("petHunger", 0);
        this.petThirst = prefs.getInt("petThirst", 0);
        this.petFun = prefs.getInt("petFun", 0);
        this.petLove = prefs.getInt("petLove", 0);

        this.petId = prefs.getString("petId", "");

        this.expRequired = prefs.getInt("expRequired", 0);

        this.widgetBackgroundId = prefs.getInt("widgetBackgroundId", 0);
        this.widgetLayoutId = prefs.getInt("widgetLayoutId", 0);

        this.isPetAnEgg = prefs.getBoolean("isPetAnEgg", false);
    }

    public void resetData(Context context) {
        // Changes are queued in one editor and committed together by apply at the end, which
        // writes to disk asynchronously.
        SharedPreferences.Editor prefs = context.getSharedPreferences("SimpleUserSharedPreferences", Context.MODE_PRIVATE).edit();

        // The pre-register flag and thresholds are copied from live state even on reset, so they
        // survive a pet reset.
        prefs.putBoolean("hasPreRegisterReward", User.instance.hasPreRegReward());

        PetStatusConfigManager petStatusConfigManager = PetStatusConfigManager.instance;
        prefs.putFloat("highThreshold", petStatusConfigManager.getHighThreshold());
        prefs.putFloat("normalThreshold", petStatusConfigManager.getNormalThreshold());
        prefs.putFloat("lowThreshold", petStatusConfigManager.getLowThreshold());

        prefs.putString("assetPrefix", "");

        // All pet values reset to zero, level included, whereas Player's softReset starts level at
        // 1.
        prefs.putInt("petLevel", 0);
        prefs.putInt("petExperience", 0);
        prefs.putInt("petHunger", 0);
        prefs.putInt("petThirst", 0);
        prefs.putInt("petFun", 0);
        prefs.putInt("petLove", 0);
        prefs.putInt("expRequired", 0);

        // Widget choices are zeroed in the file, but the fields keep their values until loadData
        // runs.
        prefs.putInt("widgetBackgroundId", 0);
        prefs.putInt("widgetLayoutId", 0);

        prefs.putString("petId", "");

        prefs.putBoolean("isPetAnEgg", false);

        prefs.apply();
    }

    public void saveData(Context context, Pet pet) {
        // With no pet, nothing is written and the previous snapshot stays in place.
        if (pet == null) return;

        SharedPreferences.Editor prefs = context.getSharedPreferences("SimpleUserSharedPreferences", Context.MODE_PRIVATE).edit();

        prefs.putBoolean("hasPreRegisterReward", User.instance.hasPreRegReward());

        PetStatusConfigManager petStatusConfigManager = PetStatusConfigManager.instance;
        prefs.putFloat("highThreshold", petStatusConfigManager.getHighThreshold());
        prefs.putFloat("normalThreshold", petStatusConfigManager.getNormalThreshold());
        prefs.putFloat("lowThreshold", petStatusConfigManager.getLowThreshold());

        prefs.putString("assetPrefix", pet.getAssetPrefix());

        prefs.putInt("petLevel", pet.getLevel());
        prefs.putInt("petExperience", pet.getExperience());
        // Stat values are cast to int, so a fractional value such as 72.9 is stored as 72.
        prefs.putInt("petHunger", (int) pet.getHungerValue());
        prefs.putInt("petThirst", (int) pet.getThirstValue());
        prefs.putInt("petFun", (int) pet.getFunValue());
        prefs.putInt("petLove", (int) pet.getLoveValue());

        // Written from this object's fields, so saving before loadData or the setters have run
        // stores their initial zeros.
        prefs.putInt("widgetBackgroundId", widgetBackgroundId);
        prefs.putInt("widgetLayoutId", widgetLayoutId);

        prefs.putString("petId", pet.getIdentifier());

        prefs.putBoolean("isPetAnEgg", PetEvolutionManager.getInstance().isPetAnEgg((pet)));

        // Looked up by pet identifier and current level, then truncated to int.
        prefs.putInt("expRequired", (int) PetLevelManager.getRequiredExperienceForNextLevel(pet.getIdentifier(), pet.getLevel()));

        prefs.apply();
    }

    public void setWidgetBackgroundId(Context context, int widgetBackgroundId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("SimpleUserSharedPreferences", Context.MODE_PRIVATE).edit();

        // Updates the field as well as the file, so the getter sees the new id without a reload.
        this.widgetBackgroundId = widgetBackgroundId;

        prefs.putInt("widgetBackgroundId", widgetBackgroundId);

        prefs.apply();
    }

    public void setWidgetLayoutId(Context context, int widgetLayoutId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("SimpleUserSharedPreferences", Context.MODE_PRIVATE).edit();

        this.widgetLayoutId = widgetLayoutId;

        prefs.putInt("widgetLayoutId", widgetLayoutId);

        prefs.apply();
    }
}
