/*
 * Gives each activity, including the minigames and a BLANK entry at 0, a fixed integer code.
 * Lookups by code or by name fall back to UNDEFINED (-1).
 */
package com.alvolor.watchxpetandroid.enums;

public enum ActivityType {
    WALK(1),
    NAP(2),
    MEDITATE(3),
    TREAT_CATCHER(4),
    TOY_SLAPPER(5),
    WILD_PAW(6),
    FLAPPY_PET(7),
    PHOTO_OP(8),
    BLANK(0),
    UNDEFINED(-1);

    public final int value;

    ActivityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * The name match ignores case, so "flappy_pet" gives FLAPPY_PET, while null or unknown text
     * gives UNDEFINED.
     */
    public static ActivityType fromValue(String value) {
        for (ActivityType activityType : ActivityType.values()) {
            if (activityType.toString().equalsIgnoreCase(value)) {
                return activityType;
            }
        }
        return UNDEFINED;
    }

    /**
     * Scans values() for an equal code. 0 yields BLANK rather than UNDEFINED, and 9 yields
     * UNDEFINED.
     */
    public static ActivityType getActivityType(int value) {
        for (ActivityType activityType : ActivityType.values()) {
            if (activityType.getValue() == value) {
                return activityType;
            }
        }

        return UNDEFINED;
    }
}
