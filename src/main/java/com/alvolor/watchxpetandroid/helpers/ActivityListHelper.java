/*
 * Works out, for one pet and one activity menu item, whether the item is locked and whether it is
 * on cooldown, and writes the answers back onto the item. Locks depend on hatching or, when the
 * minigame cost feature is on, on one of the pet's meters. Cooldowns come from the lifestyle and
 * photo album managers, together with a formatted remaining-time text.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.enums.ActivityUnlockType;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;
import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.managers.LifestyleManager;
import com.alvolor.watchxpetandroid.managers.PetEvolutionManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.ActivityMenuItem;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetStatus;

import java.util.concurrent.TimeUnit;

public class ActivityListHelper {

    /**
     * The comparison is inclusive: a fun meter at 50 with value 50 unlocks, at 49.9 it does not.
     * Any other type leaves the percentage at 0, so it passes only when value is 0 or less.
     */
    public static boolean canUnlockViaMeter(Pet pet, ActivityUnlockType type, int value) {
        float currentPercentage = 0;
        PetStatus status = pet.getPetStatus();

        switch (type){
            case FUN_METER:
                currentPercentage = status.getFunMeter().getCurrentPercentage();
                break;
            case HUNGER_METER:
                currentPercentage = status.getHungerMeter().getCurrentPercentage();
                break;
            case THIRST_METER:
                currentPercentage = status.getThirstMeter().getCurrentPercentage();
                break;
        }

        return currentPercentage >= value;
    }

    /**
     * Only NAP, WALK, MEDITATE and PHOTO_OP are handled; any other activity type leaves the item's
     * cooldown fields untouched.
     */
    public static void updateItemCooldown(Pet pet, ActivityMenuItem item) {
        switch (item.getItemActivityType()) {
            case NAP:
            case WALK:
            case MEDITATE:
                LifestyleManager lifestyleManager = LifestyleManager.getInstance();
                boolean isPetCareItemOnCoolDown = lifestyleManager.isPetCareItemOnCooldown(item.getItemActivityType());
                boolean isAdsDisabled = DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ADS);
                boolean hasActiveSubscription = SubscriptionManager.getInstance().hasActiveSubscription();

                // A cooldown counts only with no active subscription and the ADS feature not
                // disabled; otherwise the item is marked ready and its earlier cooldown text is
                // left in place.
                if (isPetCareItemOnCoolDown && !hasActiveSubscription && !isAdsDisabled) {
                    item.setItemCooldownText(lifestyleManager.getTimerTextForPetCareItem(item.getItemActivityType()));
                    item.setIsItemOnCooldown(true);
                } else {
                    item.setIsItemOnCooldown(false);
                }
                break;

            case PHOTO_OP:
                if (!GameHandler.sharedInstance().getPhotoAlbumManager().canShowTakeAPhotoButton(pet.getIdentifier())) {
                    // Milliseconds are cut to whole seconds, then split into hours and minutes
                    // with leftover seconds dropped: 5,430,000 ms gives 5430 s, so 1 hour and 30
                    // minutes.
                    long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(GameHandler.sharedInstance().getPhotoAlbumManager().getRemainingTime(pet.getIdentifier()));
                    item.setItemCooldownText(TimeStringHelper.getFormattedTimeString(timeInSeconds / 3600, (timeInSeconds / 60) % 60));
                    item.setIsItemOnCooldown(true);
                } else {
                    item.setIsItemOnCooldown(false);
                }
        }
    }

    /**
     * Unlock types other than HATCH and the three meters leave the lock flag as it was.
     */
    public static void updateItemLock(Pet pet, ActivityMenuItem item) {
        switch (item.getItemActivityUnlockType()) {
            case HATCH:
                item.setIsItemLocked(PetEvolutionManager.getInstance().isPetAnEgg(pet));
                break;
            case FUN_METER:
            case HUNGER_METER:
            case THIRST_METER:
                // With the cost feature off, meter-gated items are always unlocked; with it on,
                // the unlock value must parse as an int, or Integer.parseInt throws
                // NumberFormatException.
                if (FeatureManager.getInstance().isFeatureEnabled("minigame_cost_enabled")) {
                    boolean canUnlock = canUnlockViaMeter(pet, item.getItemActivityUnlockType(), Integer.parseInt(item.getItemUnlockValue()));
                    item.setIsItemLocked(!canUnlock);
                } else {
                    item.setIsItemLocked(false);
                }
                break;
        }
    }

}
