/*
 * Maps a reward type to a payout multiplier taken from the comma-separated game config value
 * "lifestyleRewardTypeMultipliers". It falls back to built-in values when reading the config
 * fails.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.enums.RewardType;

public class LifestyleRewardsHelper {
    public static double getMultiplier(RewardType rewardType)
    {
        if(rewardType == null || rewardType == RewardType.REWARD_TYPE_NO_REWARD)
            return 0.0;

        String defaultString  = "1,0.1,0.3,0.5";
        String multiplierString = defaultString;

        try {
            multiplierString = JSONGetterHelper.getString(GameHandler.sharedInstance().getConfig().gameConfig,
                    "lifestyleRewardTypeMultipliers", defaultString);
        } catch (Exception e) {

        }

        String multiplierStringArray [] = multiplierString.split(",", -1);
        // getValue() is used as the list index, so with the default string an index of 2 yields
        // 0.3. An index past the end of the list, or an empty entry, throws.
        return Double.parseDouble(multiplierStringArray[rewardType.getValue()]);
    }
}
