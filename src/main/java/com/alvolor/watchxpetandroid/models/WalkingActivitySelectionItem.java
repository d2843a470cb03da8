/*
 * Immutable row for a walking activity choice, pairing a display time text with premium heart and
 * experience rewards and its WalkActivityType.
 */
package com.alvolor.watchxpetandroid.models;

import com.alvolor.watchxpetandroid.enums.WalkActivityType;

public class WalkingActivitySelectionItem {

    public final String timeText;
    public final int premiumHeartReward, experienceReward;
    public final WalkActivityType type;

    /**
     * Premium hearts come before experience; both are int, so swapping them at a call site still
     * compiles and quietly swaps the rewards.
     */
    public WalkingActivitySelectionItem(String timeText, int premiumHeartReward, int experienceReward, WalkActivityType type) {
        this.timeText = timeText;
        this.premiumHeartReward = premiumHeartReward;
        this.experienceReward = experienceReward;
        this.type = type;
    }

    public int getExperienceReward() {
        return experienceReward;
    }

    public int getPremiumHeartReward() {
        return premiumHeartReward;
    }

    public String getTimeText() {
        return timeText;
    }

    public WalkActivityType getType() {
        return type;
    }
}
