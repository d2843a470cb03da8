package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.models.User;

/**
 * Manager to deal with daily free coin gifts.
 * Gate keeps showing action when it's possible to claim a free daily coin.
 */

public class DailyFreeCoinManager {

    /**
     * Holder class to instantiate DailyFreeCoinManager instance lazily.
     */
    public static final class DailyFreeCoinInstanceHolder {
        public static final DailyFreeCoinManager instance = new DailyFreeCoinManager();
    }

    /**
     * Singleton instance of DailyFreeCoinManager.
     * @return The singleton instance.
     */
    public static DailyFreeCoinManager getInstance() { return DailyFreeCoinInstanceHolder.instance; }

    /**
     * A daily coin popup should be presented to user only if all of the following conditions are true:
     * - User has played the game for more than (dailyCoinsDelay) days.
     * - The server time is known.
     * - At least one day has passed since the last claim, counted with the configured server reset hour.
     * @return true if daily coin gift pop up is allowed, false otherwise.
     */
    public boolean canShowDailyCoinGiftPopup() {
        User user = User.instance;
        // Days of playing must be strictly greater than dailyCoinsDelay. With the default of 1, a
        // value of 1 is rejected and 2 passes.
        if (user.getDaysOfPlaying() <= JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "dailyCoinsDelay", 1)) {
            return false;
        } else {
            long curTime = EagerServerTimeHandler.currentTime();
            boolean canClaim = false;
            // A non-positive server time means it is not known yet, so no popup is shown.
            if (curTime > 0) {
                // Days roll over at this hour (default 21) instead of at midnight, so one claim is
                // allowed per reset-hour window.
                int hour = JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "nextServerResetHour", 21);
                long prevCoinClaimDate = user.getPremiumDailyCoinLastClaimDate();
                canClaim = TimeUtil.isDaysPastWithResetHour(prevCoinClaimDate, curTime, hour, 1);
            }
            return canClaim;
        }
    }

    /**
     * Claim the free daily coin.
     * Stores the current server time as the last claim date.
     */
    public void claimDailyFreeCoin() {
        // Stores whatever server time is returned, without checking canShowDailyCoinGiftPopup.
        // Callers must check first.
        long time = EagerServerTimeHandler.currentTime();
        User.instance.setPremiumDailyCoinLastClaimDate(time);
    }

    /**
     * @return the amount of free daily coin a given user can claim.
     * Premium subscribers receive premiumDailyCoinsAmount, basic subscribers basicDailyCoinsAmount,
     * and everyone else freeDailyCoinsAmount.
     */
    public int getDailyCoin() {
        GameHandler gameHandler = GameHandler.sharedInstance();

        // Premium is checked first, so a user holding both subscriptions gets the premium amount.
        if (SubscriptionManager.getInstance().hasPremiumSubscription()) {
            return JSONGetterHelper.getInt(gameHandler.getConfig().gameConfig, "premiumDailyCoinsAmount", 150);
        } else if (SubscriptionManager.getInstance().hasBasicSubscription()) {
            return JSONGetterHelper.getInt(gameHandler.getConfig().gameConfig, "basicDailyCoinsAmount", 100);
        } else {
            return JSONGetterHelper.getInt(gameHandler.getConfig().gameConfig, "freeDailyCoinsAmount", 25);
        }
    }
}
