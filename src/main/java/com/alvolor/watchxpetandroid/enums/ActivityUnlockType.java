/*
 * Codes what unlocks an activity: NONE (0), one of three pet meters, or HATCH. Lookups by integer
 * and by case-insensitive name both fall back to UNDEFINED (-1).
 */
package com.alvolor.watchxpetandroid.enums;

public enum ActivityUnlockType {
    NONE(0),
    HUNGER_METER(1),
    THIRST_METER(2),
    FUN_METER(3),
    HATCH(4),
    UNDEFINED(-1);

    public final int value;

    ActivityUnlockType(int value) {
        this.value = value;
    }

    /**
     * Scans the constants for an equal code, so 3 returns FUN_METER and 7 returns UNDEFINED.
     */
    public static ActivityUnlockType fromValue(int value) {
        for (ActivityUnlockType activityUnlockType : ActivityUnlockType.values()) {
            if (activityUnlockType.getValue() == value) {
                return activityUnlockType;
            }
        }
        return UNDEFINED;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Matches constant names ignoring case. Null never matches, so it returns UNDEFINED.
     */
    public static ActivityUnlockType fromValue(String value) {
        for (ActivityUnlockType activityUnlockType : ActivityUnlockType.values()) {
            if (activityUnlockType.toString().equalsIgnoreCase(value)) {
                return activityUnlockType;
            }
        }
        return UNDEFINED;
    }
}
