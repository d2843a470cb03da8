/*
 * Pairs each accessory slot with an integer code and a lowercase name. Lookups by code or by name
 * fall back to PET_ACCESSORY_TYPE_UNDEFINED, whose code is 0 rather than -1.
 */
package com.alvolor.watchxpetandroid.enums;

public enum PetAccessoryType {
    PET_ACCESSORY_TYPE_UNDEFINED(0, "undefined"),
    PET_ACCESSORY_TYPE_HAT(1, "hat"),
    PET_ACCESSORY_TYPE_COLLAR(2, "collar");

    public final int value;
    /**
     * A lowercase label; fromValue(String) matches these same literals for hat and collar.
     */
    public final String valueName;

    PetAccessoryType(int value, String valueName) {
        this.value = value;
        this.valueName = valueName;
    }

    public static PetAccessoryType fromValue(int value) {
        for (PetAccessoryType type: PetAccessoryType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return PET_ACCESSORY_TYPE_UNDEFINED;
    }

    public int getValue() {
        return this.value;
    }

    public String getValueName() {
        return this.valueName;
    }

    public static PetAccessoryType fromValue(String value) {
        // This guard is needed because a switch on a null String throws NullPointerException.
        if (value == null) return PET_ACCESSORY_TYPE_UNDEFINED;

        // The match is exact and case-sensitive, so "Hat" and "undefined" both fall through to the
        // undefined type.
        switch (value) {
            case "hat":
                return PET_ACCESSORY_TYPE_HAT;
            case "collar":
                return PET_ACCESSORY_TYPE_COLLAR;
        }
        return PET_ACCESSORY_TYPE_UNDEFINED;
    }
}
