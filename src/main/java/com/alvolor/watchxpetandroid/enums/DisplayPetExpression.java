/*
 * Encodes which pet expressions are shown (all, dialog only, emote only, or none) as codes 0 to 2,
 * with NONE at -1.
 */
package com.alvolor.watchxpetandroid.enums;

public enum DisplayPetExpression {
    DISPLAY_PET_EXPRESSION_ALL(0),
    DISPLAY_PET_EXPRESSION_DIALOG_ONLY(1),
    DISPLAY_PET_EXPRESSION_EMOTE_ONLY(2),
    DISPLAY_PET_EXPRESSION_NONE(-1);

    public final int value;

    DisplayPetExpression(int value) {
        this.value = value;
    }

    /**
     * Any code outside 0 to 2, such as 5 or -1, maps to DISPLAY_PET_EXPRESSION_NONE, so the
     * default case also serves as the "none" setting.
     */
    public static DisplayPetExpression getDisplayPetExpression(int value) {
        switch (value) {
            case 0: return DISPLAY_PET_EXPRESSION_ALL;
            case 1: return DISPLAY_PET_EXPRESSION_DIALOG_ONLY;
            case 2: return DISPLAY_PET_EXPRESSION_EMOTE_ONLY;
            default: return DISPLAY_PET_EXPRESSION_NONE;
        }
    }

    public int getValue() {
        return this.value;
    }
}
