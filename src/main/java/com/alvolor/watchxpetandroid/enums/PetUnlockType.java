/*
 * Codes the ways a pet can be unlocked, from 0 for default up to 4 for trainer level, with a
 * lookup by code.
 */
package com.alvolor.watchxpetandroid.enums;

public enum PetUnlockType {
    PET_UNLOCK_TYPE_DEFAULT(0),
    PET_UNLOCK_TYPE_TOTAL_PET_LEVEL(1),
    PET_UNLOCK_TYPE_PREMIUM_PET(2),
    PET_UNLOCK_TYPE_ADDITIONAL(3),
    PET_UNLOCK_TYPE_TRAINER_LEVEL(4);

    public final int value;

    PetUnlockType(int value) {
        this.value = value;
    }

    /**
     * Unknown codes return PET_UNLOCK_TYPE_DEFAULT, so 9 gives the same result as 0.
     */
    public static PetUnlockType fromValue(int value) {
        for (PetUnlockType type: PetUnlockType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return PET_UNLOCK_TYPE_DEFAULT;
    }

    public int getValue() {
        return value;
    }
}
