/*
 * Codes the two customizable pet backgrounds, main and play, each with a display label. Lookups by
 * code or by short key fall back to PET_CUSTOMIZE_BACKGROUND_UNDEFINED, whose code is 0.
 */
package com.alvolor.watchxpetandroid.enums;

public enum PetCustomizeBackgroundType {
    PET_CUSTOMIZE_BACKGROUND_UNDEFINED(0, "undefined"),
    PET_CUSTOMIZE_BACKGROUND_MAIN_TYPE(1, "main background"),
    PET_CUSTOMIZE_BACKGROUND_PLAY_TYPE(2, "play background");

    public final int value;
    /**
     * Holds two-word labels such as "main background", which are not the keys that
     * fromValue(String) accepts.
     */
    public final String valueName;

    PetCustomizeBackgroundType(int value, String valueName) {
        this.value = value;
        this.valueName = valueName;
    }

    public static PetCustomizeBackgroundType fromValue(int value) {
        for (PetCustomizeBackgroundType type: PetCustomizeBackgroundType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return PET_CUSTOMIZE_BACKGROUND_UNDEFINED;
    }

    public int getValue() {
        return value;
    }

    public String getValueName() {
        return this.valueName;
    }

    public static PetCustomizeBackgroundType fromValue(String background) {
        // A switch on a null String would throw NullPointerException, so null is handled first.
        if (background == null) return PET_CUSTOMIZE_BACKGROUND_UNDEFINED;
        // The accepted keys are "main" and "play", matched case-sensitively. Passing a valueName
        // such as "play background" returns the undefined type.
        switch (background) {
            case "main":
                return PET_CUSTOMIZE_BACKGROUND_MAIN_TYPE;
            case "play":
                return PET_CUSTOMIZE_BACKGROUND_PLAY_TYPE;
        }
        return PET_CUSTOMIZE_BACKGROUND_UNDEFINED;
    }
}
