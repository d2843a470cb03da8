/*
 * Codes how much of a reward is granted: full at 0, the partial levels at 1 to 3, and -1 for no
 * reward.
 */
package com.alvolor.watchxpetandroid.enums;

public enum RewardType {
    REWARD_TYPE_FULL(0),
    REWARD_TYPE_25_PERCENT(1),
    REWARD_TYPE_50_PERCENT(2),
    REWARD_TYPE_75_PERCENT(3),
    REWARD_TYPE_NO_REWARD(-1);

    public final int value;

    RewardType(int value) {
        this.value = value;
    }

    /**
     * The codes are not ordered by size, since 0 is the full reward. Any code outside 0 to 3
     * yields REWARD_TYPE_NO_REWARD.
     */
    public static RewardType getRewardType(int value) {
        switch (value) {
            case 0: return RewardType.REWARD_TYPE_FULL;
            case 1: return RewardType.REWARD_TYPE_25_PERCENT;
            case 2: return RewardType.REWARD_TYPE_50_PERCENT;
            case 3: return RewardType.REWARD_TYPE_75_PERCENT;
            default: return RewardType.REWARD_TYPE_NO_REWARD;
        }
    }

    public int getValue() {
        return this.value;
    }
}
