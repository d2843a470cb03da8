/*
 * Lists the pet care activities with numeric codes starting at 0, and maps a code back to its
 * constant.
 */
package com.alvolor.watchxpetandroid.models;

public enum PetCareType {

    NAPPING(0),
    MEDITATION(1),
    WALKING(2),
    BATHTIME(3),
    PHOTO_OP_TAKE_A_PIC(4),
    UNDEFINED(-1);

    public final int value;

    PetCareType(int val) {
        value = val;
    }

    /**
     * Any code without a match, such as 5, gives UNDEFINED.
     */
    public static PetCareType fromValue(int msg) {
        for (PetCareType c : PetCareType.values()) {
            if (c.getValue() == msg) {
                return c;
            }
        }
        return UNDEFINED; // No match
    }

    public int getValue() {
        return value;
    }

}
