/*
 * Codes the activity a reward came from: meditate 0, walk 1, nap 2 and jog 3, with -1 for unknown.
 */
package com.alvolor.watchxpetandroid.enums;

public enum RewardSource {
    REWARD_SOURCE_MEDITATE(0),
    REWARD_SOURCE_WALK(1),
    REWARD_SOURCE_NAP(2),
    REWARD_SOURCE_JOG(3),
    REWARD_SOURCE_UNKNOWN(-1);

    public final int value;

    RewardSource(int value) {
        this.value = value;
    }

    /**
     * Any other code, including -1 and 4, returns REWARD_SOURCE_UNKNOWN. Every constant therefore
     * round-trips through getValue and back.
     */
    public static RewardSource getRewardSource(int value) {
        switch (value) {
            case 0: return RewardSource.REWARD_SOURCE_MEDITATE;
            case 1: return RewardSource.REWARD_SOURCE_WALK;
            case 2: return RewardSource.REWARD_SOURCE_NAP;
            case 3: return RewardSource.REWARD_SOURCE_JOG;
            default: return RewardSource.REWARD_SOURCE_UNKNOWN;
        }
    }

    public int getValue() {
        return this.value;
    }
}
