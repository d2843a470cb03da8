/*
 * Maps activity groups to integer codes and back, either by code or by constant name ignoring
 * case. Any input that matches nothing yields UNDEFINED (-1).
 */
package com.alvolor.watchxpetandroid.enums;

public enum ActivityGroup {

    MINIGAMES(0),
    PET_CARE(1),
    SOCIAL(2),
    UNDEFINED(-1);

    public final int value;

    ActivityGroup(int value) {
        this.value = value;
    }

    /**
     * Scans values() for an equal code, so 2 gives SOCIAL and 5 gives UNDEFINED.
     */
    public static ActivityGroup fromValue(int value) {
        for (ActivityGroup activityGroup : ActivityGroup.values()) {
            if (activityGroup.getValue() == value) {
                return activityGroup;
            }
        }
        return UNDEFINED;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * The name match ignores case, so "pet_care" gives PET_CARE. Null never matches, so it yields
     * UNDEFINED.
     */
    public static ActivityGroup fromValue(String value) {
        for (ActivityGroup activityGroup : ActivityGroup.values()) {
            if (activityGroup.toString().equalsIgnoreCase(value)) {
                return activityGroup;
            }
        }
        return UNDEFINED;
    }
}
