/*
 * Holds the shared animation, action and status name strings for pets, plus static helpers that
 * pick a status name. getPetDisplayImageName maps a pet's current state through petStateToString,
 * and replaces a normal result with a random pick among the normal, exploring and sleeping names
 * from getRandomNormalStatus.
 */
package com.alvolor.watchxpetandroid.util;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetMeter;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;
import com.alvolor.watchxpetandroid.models.pet.PetState;
import com.alvolor.watchxpetandroid.models.pet.PetStatus;

import java.util.ArrayList;
import java.util.Random;

public class PetUtilities {

    public static final String ANIMATION_IDLE = "idle";

    public static final String ANIMATION_JOG = "jog";

    public static final String ANIMATION_PET1 = "pet1";

    public static final String ANIMATION_PET2 = "pet2";

    public static final String ANIMATION_PET3 = "pet3";

    public static final String ANIMATION_WALK = "walk";

    public static final String ANIMATION_CRATE = "crate";

    public static final String ANIMATION_SUPERPET = "superpet";

    public static final String ANIMATION_HATCH = "hatch";


    public static final String ACTION_PETTING = "Petting";

    public static final String ACTION_LOVE = "Love";

    public static final String ACTION_FEED = "Feed";

    public static final String ACTION_PLAY = "Play";

    public static final String ACTION_WATER = "Water";

    public static final String PET_STATUS_NORMAL = "normal";

    public static final String PET_STATUS_HUNGRY = "hungry";

    public static final String PET_STATUS_THIRSTY = "thirsty";

    public static final String PET_STATUS_BORED = "bored";

    public static final String PET_STATUS_EXPLORING = "explore";

    public static final String PET_STATUS_SLEEPING = "sleep";

    public static final String PET_STATUS_EATING_ACTIVITY_SUFFIX = "eat";

    public static final String PET_STATUS_DRINKING_ACTIVITY_SUFFIX = "drink";

    public static final String PET_STATUS_PLAYING_ACTIVITY_SUFFIX = "play";

    public static final String FISH_TANK_NO_ANIMATION = "animation";

    public static final String ANIMATION_SIT = "sit";

    public static final String ANIMATION_FIDGET = "fidget";

    public static final String ANIMATION_MEDITATE = "meditate";

    public static final String KEY_DEFAULT = "default";

    /**
     * Returns the smallest value in the list.
     *
     * @param values - the values to search; must not be empty.
     * @return - the lowest value found.
     */
    public static int getLowestIntegerFromArray(ArrayList<Integer> values) {
        // An empty list throws IndexOutOfBoundsException here, and a null element throws
        // NullPointerException when unboxed. For [5, 2, 9] the loop lowers the result from 5 to 2.
        int returnedValue = values.get(0);

        for(int i = 1; i < values.size(); i++) {

            int currentValue = values.get(i);

            if(returnedValue > currentValue) {
                returnedValue = currentValue;
            }
        }

        return returnedValue;
    }



    /**
     * Picks one of the play, drink and eat suffixes with equal chance, using a fresh Random on
     * each call.
     */
    public static String getRandomActivity() {
        ArrayList<String> activities = new ArrayList<>();
        activities.add(PET_STATUS_PLAYING_ACTIVITY_SUFFIX);
        activities.add(PET_STATUS_DRINKING_ACTIVITY_SUFFIX);
        activities.add(PET_STATUS_EATING_ACTIVITY_SUFFIX);

        return activities.get(new Random().nextInt(activities.size()));
    }

    /**
     * Same pattern as getRandomActivity, over the normal, exploring and sleeping status names.
     */
    public static String getRandomNormalStatus() {
        ArrayList<String> activities = new ArrayList<>();
        activities.add(PET_STATUS_NORMAL);
        activities.add(PET_STATUS_EXPLORING);
        activities.add(PET_STATUS_SLEEPING);

        return activities.get(new Random().nextInt(activities.size()));
    }

    public static String petStateToString(PetState state){
        // Only hungry, thirsty and bored have their own names; every other state becomes normal,
        // and a null state throws NullPointerException in the switch.
        switch (state){
            case PET_STATE_HUNGRY:
                return PET_STATUS_HUNGRY;
            case PET_STATE_THIRSTY:
                return PET_STATUS_THIRSTY;
            case PET_STATE_BORED:
                return PET_STATUS_BORED;
            default:
                return PET_STATUS_NORMAL;
        }
    }

    @Nullable
    public static PetMeter getPetMeterType(PetStatus petStatus, PetMeterType petMeterType) {

        switch (petMeterType){

            case PET_METER_TYPE_HUNGER:
                return petStatus.getHungerMeter();

            case PET_METER_TYPE_THIRST:
                return petStatus.getThirstMeter();
            case PET_METER_TYPE_LOVE:
                return petStatus.getLoveMeter();
            case PET_METER_TYPE_FUN:
                return petStatus.getFunMeter();
        }
        return null;
    }

    public static String getPetDisplayImageName(Pet pet){

        // A missing pet is shown with a random normal status rather than failing.
        if (pet == null) {
            return getRandomNormalStatus();
        }

        String displayImageName = petStateToString(pet.getPetStatus().getCurrentState());

        // Normal is never returned as is. A bored pet gives bored, while a pet in any unmapped
        // state gets normal, explore or sleep at random on each call.
        if (displayImageName.equals(PET_STATUS_NORMAL)) {
            return getRandomNormalStatus();
        }

        return displayImageName;
    }

}
