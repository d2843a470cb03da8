package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.CurrentDateHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.util.Date;

/**
 * Manager for user to claim free daily supplies for the hunger, thirst and fun meter actions.
 *
 *
 * Basic subscription users can claim free supplies once per calendar day.
 */
public class BasicFreeDailySupplyManager {

    /**
     * Holder class to instantiate BasicFreeDailySupplyManager instance lazily
     */
    public static final class BasicFreeDailySupplyInstanceHolder {
        public static final BasicFreeDailySupplyManager instance = new BasicFreeDailySupplyManager();
    }

    /**
     * Singleton instance of basic free daily supply manager.
     * @return The singleton instance.
     */
    public static BasicFreeDailySupplyManager getInstance() {
        return BasicFreeDailySupplyInstanceHolder.instance;
    }

    /**
     * The basic free supply is only claimable if the user meets the following criteria:
     * - Is a Basic Sub user
     * - At least one day has passed since the day the user last claimed the free supply.
     * @return true, if the user can claim free supplies.
     */
    public boolean canClaimBasicFreeDailySupply() {

        if(!SubscriptionManager.getInstance().hasBasicSubscription()) {
            return false;
        }

        // Both dates are cut to midnight, so claims are counted by calendar day, not by 24-hour
        // spans. A claim at 23:59 allows another claim at 00:01 the next day.
        long currentTime = TimeUtil.removeHourMinuteSecondMilliFromDate(CurrentDateHelper.getCurrentDate()).getTime();

        boolean canClaim = false;

        // A non-positive current date is treated as unknown, and no claim is allowed.
        if (currentTime > 0) {
            long lastClaimedDateMilli = User.instance.getBasicDailySupplyLastClaimDate();

            long cleanDateLastClaimedDateMilli = TimeUtil.removeHourMinuteSecondMilliFromDate(new Date(lastClaimedDateMilli)).getTime();

            // Both values are midnights, so this is at least one whole calendar day between the
            // last claim day and today.
            if (TimeUtil.getDaysBetweenTime(cleanDateLastClaimedDateMilli, currentTime) >= 1) {
                canClaim = true;
            }
        }

        return canClaim;
    }

    /**
     * A free daily supply gives the user the configured number of Feed, Water, and Play actions respectively.
     */
    public void claimBasicDailyFreeSupply() {

        // This method does not check canClaimBasicFreeDailySupply; every call grants the charges
        // again, so callers must check first.
        int hungerCharges = getFoodSupplyReward();
        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, hungerCharges);

        int thirstCharges = getWaterSupplyReward();
        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, thirstCharges);

        int playCharges = getPlaySupplyReward();
        PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, playCharges);

        // The full current time is stored, and it is only cut to midnight when read back in
        // canClaimBasicFreeDailySupply.
        User.instance.setBasicDailySupplyLastClaimDate(CurrentDateHelper.getCurrentDateLong());
    }

    /**
     * @return the number of free supplies you can get for hunger
     */
    public int getFoodSupplyReward() {
        // Falls back to 2 charges when the key is missing from gameConfig. The other two rewards
        // do the same.
        return JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "basicDailyFoodSupplyReward", 2);
    }

    /**
     * @return the number of free supplies you can get for fun
     */
    public int getPlaySupplyReward() {
        return JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "basicDailyPlaySupplyReward", 2);
    }

    /**
     * @return the number of free supplies you can get for water
     */
    public int getWaterSupplyReward() {
        return JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "basicDailyWaterSupplyReward", 2);
    }
}
