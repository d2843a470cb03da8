/*
 * Pays coins for trainer level-ups by summing the per-level coin reward over the levels just
 * gained, then optionally logs the payout to analytics.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.models.User;

public class TrainerLevelUpRewardManager {

    public static int getCoinReward(int level) {
        return TrainerCoinRewardManager.instance.getCoinRewardForTrainerAtLevel("1", level);
    }

    /**
     * Sums the rewards for levels previousLevel+1 through newLevel; for 2 and 5 that is levels 5,
     * 4 and 3. Returns 0 when newLevel is not above previousLevel.
     */
    public static int getAccumulatedCoinReward(int previousLevel, int newLevel) {

        int accumulatedCoins = 0;

        for (int i = newLevel; i > previousLevel; i--) {
            int coinReward = getCoinReward(i);
            accumulatedCoins += coinReward;
        }

        return accumulatedCoins;
    }

    public static void giveReward() {
        int currentLevel = User.instance.getTrainerLevel();
        int previousLevel = currentLevel - TrainerLevelManager.getInstance().getEarnedTrainerLevel();

        int coins = getAccumulatedCoinReward(previousLevel, currentLevel);
        CoinsManager.addCoins(coins);

        if (FeatureManager.getInstance().isFeatureEnabled("levelUpLogging") && GameHandler.sharedInstance().getAnalyticsManager().canLogWithDependencies()) {
            // Logs the coin balance after the payout along with the amount paid.
            GameHandler.sharedInstance().getAnalyticsManager().logTrainerLevelUp(GameHandler.sharedInstance().getUser().getCoins(), coins);
        }
    }
}
