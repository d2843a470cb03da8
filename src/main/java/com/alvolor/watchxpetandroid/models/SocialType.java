/*
 * Social option kinds with fixed integer codes; fromValue maps a code back to its constant.
 */
package com.alvolor.watchxpetandroid.models;

public enum SocialType {

    PHOTO_OP(1),
    PHOTO_ALBUM(2),
    PHOTO_OP_LOCKED(3),
    UNDEFINED(-1)
    ;

    public final int value;

    SocialType(int value) {
        this.value = value;
    }

    /**
     * Searches all constants in turn; an unmatched code such as 0 or 4 returns UNDEFINED instead
     * of throwing.
     */
    public static SocialType fromValue(int value) {
        for (SocialType socialType : SocialType.values()) {
            if (socialType.getValue() == value) {
                return socialType;
            }
        }
        return UNDEFINED;
    }

    public int getValue() {
        return value;
    }
}
