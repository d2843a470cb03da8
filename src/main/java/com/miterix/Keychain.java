package com.miterix;

/**
 * Names of the values the Recorder keeps.
 */
public final class Keychain {
    public static final String BIRTHDATE = "birthdate";
}
