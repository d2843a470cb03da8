/*
 * Lists the kinds of credit a redemption can grant, each paired with the string the server uses
 * for it. enumValue maps that string back to a constant, and toString returns it.
 */
package com.alvolor.sharedlibs.redeemcreditsv2;

public enum RedeemCreditType {
    UNKNOWN("unknown"),
    NO_ADS("noAds"),
    WATER_CHARGES("waterCharges"),
    FEED_CHARGES("feedCharges"),
    PLAY_CHARGES("playCharges"),
    OPT_OUT("optOut"),
    COIN("coin"),
    PET_PASS("petPass"),
    /**
     * Its server string is "petLevel", and enumValue maps "petLevel" back to this constant.
     */
    PET_EXP("petLevel");

    public String value = null;

    private RedeemCreditType(String value) {
        this.value = value;
    }

    /**
     * Matches the exact, case-sensitive server string. Any unrecognised string, including
     * "unknown", yields UNKNOWN, and a null argument makes the String switch throw
     * NullPointerException.
     */
    public static RedeemCreditType enumValue(String type) {
        switch (type) {
            case "noAds":
                return NO_ADS;
            case "waterCharges":
                return WATER_CHARGES;
            case "feedCharges":
                return FEED_CHARGES;
            case "playCharges":
                return RedeemCreditType.PLAY_CHARGES;
            case "optOut":
                return RedeemCreditType.OPT_OUT;
            case "coin":
                return RedeemCreditType.COIN;
            case "petPass":
                return RedeemCreditType.PET_PASS;
            case "petLevel":
                return RedeemCreditType.PET_EXP;
            case "unknown":
            default:
                return RedeemCreditType.UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
