/*
 * Lists the minigames with numeric codes, and maps an int code or a case-insensitive name back to
 * a constant, returning UNDEFINED when nothing matches.
 */
package com.alvolor.watchxpetandroid.models;

public enum MinigameType {

    TREAT_CATCHER(1),
    SLAP_N_CHASE(2),
    WILD_PAW(3),
    FLAPPY_PET(4),
    UNDEFINED(-1);

    public final int value;

    MinigameType(int val) {
        value = val;
    }

    /**
     * Scans every constant in order. fromValue(3) returns WILD_PAW, and -1 matches UNDEFINED's own
     * value.
     */
    public static MinigameType fromValue(int msg) {
        for (MinigameType c : MinigameType.values()) {
            if (c.getValue() == msg) {
                return c;
            }
        }
        return UNDEFINED; // No match
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches the constant name, so "flappy_pet" gives FLAPPY_PET. A null argument never matches
     * and gives UNDEFINED.
     */
    public static MinigameType fromValue(String msg) {
        for (MinigameType c : MinigameType.values()) {
            if (c.toString().equalsIgnoreCase(msg)) {
                return c;
            }
        }
        return UNDEFINED; // No match
    }

}
