package com.alvolor.watchxpetandroid.managers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.HashMap;

public class PetGreetingManager {

    public static PetGreetingManager instance;

    public enum PetGreetingSource {
        APP_LAUNCH,
        PET_SWITCH,
        MULTITASK;
    }
    /**
     * Internal modes are 1 never, 2 on app launch or pet switch, 3 on multitask, and 4 for any
     * source.
     */
    public int greetingMode = 1;
    public long lastGreetingTime;
    public long multitaskTimeRequirement;
    @NonNull
    public final HashMap<String, Long> greetingTimes = new HashMap<>();

    public static PetGreetingManager getInstance() {
        if (instance == null) {
            instance = new PetGreetingManager();
        }

        return instance;
    }

    /**
     * getIdentifier returns 0 when no drawable of that name exists.
     */
    public static int getGreetingResource(@NonNull Pet pet, @NonNull Context context) {
        String resourceName = pet.getAssetPrefix() + "_greeting_animation";
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    /**
     * Returns whether the active pet may greet for the given source,
     * based on the greeting mode and the time that pet last greeted the player.
     * @param source - Follow the PetGreetingSource enum for cases that it supports.
     * @return whether the pet should greet
     */
    public boolean canPetGreet(PetGreetingSource source) {
        Pet activePet = ActivePetManager.getInstance().getActivePet();

        if (activePet == null) {
            return false;
        }

        return canPetGreet(activePet.getIdentifier(), source);
    }

    /**
     * A pet greets if it has no recorded time or its last greeting is older than
     * multitaskTimeRequirement. Greeted at t with 900000 ms, it may greet again once the clock
     * passes t + 900000.
     */
    public boolean canPetGreet(@NonNull String petIdentifier, PetGreetingSource source) {
        if (greetingMode == 1 /* never */) {
            return false;
        }

        boolean shouldGreet = false;
        @NonNull HashMap<String, Long> greetingDates = greetingTimes;

        // A mode outside 2 to 4 leaves shouldGreet false.
        switch (greetingMode) {
            case 2:
                shouldGreet = (source == PetGreetingSource.APP_LAUNCH || source == PetGreetingSource.PET_SWITCH);
                break;
            case 3:
                shouldGreet = (source == PetGreetingSource.MULTITASK);
                break;
            case 4:
                shouldGreet = true;
                break;
        }

        if (!shouldGreet) {
            return false;
        }

        if (greetingDates.containsKey(petIdentifier)) {
            if (greetingDates.get(petIdentifier) != null) {
                return greetingDates.get(petIdentifier) + multitaskTimeRequirement < System.currentTimeMillis();
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Clears the recorded greetings when returning from multitasking, if the greeting interval has passed.
     */
    public void onMultitaskIn() {
        if (greetingMode == 1 || greetingMode == 2 /* Which are NEVER and ON OPEN */) {
            return;
        }

        // lastGreetingTime covers any pet, so clearing waits for the interval since the latest
        // greeting and then resets every pet at once.
        if (lastGreetingTime + multitaskTimeRequirement < System.currentTimeMillis()) {
            greetingTimes.clear();
            lastGreetingTime = 0;
        }
    }

    /**
     * Clears the recorded greetings after an ad, if the greeting interval has passed.
     */
    public void onAdFinished() {
        // Runs only in modes 2 and 4.
        if (greetingMode == 1 || greetingMode == 3 /* Which are NEVER and ON MULTITASK */ ) {
            return;
        }

        if (lastGreetingTime + multitaskTimeRequirement < System.currentTimeMillis()) {
            greetingTimes.clear();
            lastGreetingTime = 0;
        }
    }

    public void update() {
        // Config gives seconds, stored as milliseconds. The default 15 * 60 becomes 900000.
        multitaskTimeRequirement = JSONHelper.getIntWithJsonObjectOrDefaultValue(GameHandler.sharedInstance().getConfig().gameConfig, "petGreetingMultitaskTimeRequirement", 15 * 60) * 1000;

        //Map the server config numbering to the internal greeting modes.
        switch (JSONHelper.getIntWithJsonObjectOrDefaultValue(GameHandler.sharedInstance().getConfig().gameConfig, "petGreetingMode", 3)) {
            case 1:
                greetingMode = 2;
                break;
            case 2:
                greetingMode = 3;
                break;
            case 3:
                greetingMode = 4;
                break;
            default: {
                greetingMode = 1;
                break;
            }
        }
    }

    public void setPetGreetingTime(@NonNull String petIdentifier) {
        long currentTime = System.currentTimeMillis();
        greetingTimes.put(petIdentifier, currentTime);
        lastGreetingTime = currentTime;
    }

}
