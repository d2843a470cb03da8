/*
 * Holds two fixed string constants, each shared as a static field.
 */
package com.alvolor.sharedlibs.redeemcreditsv2;

public class RedeemCreditsServiceKey {

    public static final String APP_NAME = "appName";
    /**
     * The stored key string is "uid", not the field's name.
     */
    public static final String UDID = "uid";
}
