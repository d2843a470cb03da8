/*
 * Pays out level-up rewards from the game config. Coins scale with LevelUpPopupManager's earned
 * level count, subscribers also get a heart reward, and the payout is logged when the
 * levelUpLogging feature is on.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.models.User;

public class LevelUpRewardManager {

    public static int getLevelUpReward() {
        // Falls back to 25 coins when the config has no levelUpCoinReward.
        return JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "levelUpCoinReward", 25);
    }

    // Heart reward on every level up, depending on the subscription type
    public static int getLevelUpHeartReward(){
        // The three premium plans read the premium key (default 25). Every other type, including
        // no subscription, reads the basic key (default 10).
        switch (SubscriptionManager.getInstance().getCurrentSubscriptionType()) {
            case SUBSCRIPTION_TYPE_PREMIUM_MONTHLY:
            case SUBSCRIPTION_TYPE_PREMIUM_WEEKLY:
            case SUBSCRIPTION_TYPE_PREMIUM_YEARLY:
                return JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "petLevelUpHeartRewardPremium", 25);
            default:
                return JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig, "petLevelUpHeartRewardBasic", 10);
        }
    }

    public static void rewardLevelUps() {
        LevelUpPopupManager manager = LevelUpPopupManager.sharedInstance();

        int levelUps = manager.getEarnedLevels();
        // Example: a reward of 25 with 3 earned levels gives 75 coins, and 0 earned levels add no
        // coins.
        int rewardCoins = getLevelUpReward() * levelUps;

        // Reward hearts every level up (SUBSCRIPTION ONLY)
        if (SubscriptionManager.getInstance().hasActiveSubscription()) {
            // Hearts are granted once per call and are not multiplied by the level count.
            User.instance.incrementPremiumHeartsCount(getLevelUpHeartReward());
        }
        CoinsManager.addCoins(rewardCoins);
        if(FeatureManager.getInstance().isFeatureEnabled("levelUpLogging")) {
            // The balance is read after addCoins, so the logged total already includes this
            // reward.
            GameHandler.sharedInstance().getAnalyticsManager().logLevelUp(GameHandler.sharedInstance().getUser().getCoins(), rewardCoins);
        }
    }
}
