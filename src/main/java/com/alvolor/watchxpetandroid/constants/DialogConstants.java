/*
 * String keys naming the dialogs; each value equals its constant's name, so a key string maps
 * directly back to its field.
 */
package com.alvolor.watchxpetandroid.constants;

/**
 * Holds only static constants and no instance state.
 */
public class DialogConstants {
    /**
     * Each value repeats its field name exactly. Keeping that pattern for new entries avoids two
     * constants sharing one string.
     */
    public static final String DIALOG_GENERIC = "DIALOG_GENERIC";
    public static final String DIALOG_ABOUT_US = "DIALOG_ABOUT_US";
    public static final String DIALOG_PREMIUM_HEART_GUIDE = "DIALOG_PREMIUM_HEART_GUIDE";
    public static final String DIALOG_RATE_US = "DIALOG_RATE_US";
    public static final String DIALOG_RESET = "DIALOG_RESET";
    public static final String DIALOG_LEVEL_UP = "DIALOG_LEVEL_UP";
    public static final String DIALOG_PET_NAME = "DIALOG_PET_NAME";
    public static final String DIALOG_MINI_GAME_TUTORIAL = "DIALOG_MINI_GAME_TUTORIAL";
    public static final String DIALOG_FULL_METER = "DIALOG_FULL_METER";
    public static final String DIALOG_PET_SUPPLY = "DIALOG_PET_SUPPLY";
    public static final String DIALOG_WIDGET_REMINDER = "DIALOG_WIDGET_REMINDER";
    public static final String DIALOG_NEED_SUPPLIES = "DIALOG_NEED_SUPPLIES";
    public static final String DIALOG_EGG_POPUP = "DIALOG_EGG_POPUP";
    public static final String DIALOG_TRAINER_LEVEL_UP = "DIALOG_TRAINER_LEVEL_UP";
    public static final String DIALOG_WILDPAW_END_GAME = "DIALOG_WILDPAW_END_GAME";
    public static final String DIALOG_PHOTO_OP = "DIALOG_PHOTO_OP";
    public static final String DIALOG_PHOTO_OP_RESULT = "DIALOG_PHOTO_OP_RESULT";
    public static final String DIALOG_RESTORE_DATA_SELECTION = "DIALOG_RESTORE_DATA_SELECTION";
    public static final String DIALOG_SUBSCRIPTION_EXPIRED = "DIALOG_SUBSCRIPTION_EXPIRED";
    public static final String DIALOG_IAP_SUCCESS = "DIALOG_IAP_SUCCESS";
    public static final String DIALOG_IAP_FAILED = "DIALOG_IAP_FAILED";
    public static final String DIALOG_DAILY_COIN_GIFT = "DIALOG_DAILY_COIN_GIFT";
    public static final String DIALOG_ACCESSORIES_POPUP = "DIALOG_ACCESSORIES_POPUP";
    /**
     * Being last gives this entry no special meaning; the keys are independent and unordered.
     */
    public static final String DIALOG_WILDCARD = "DIALOG_WILDCARD";
}
