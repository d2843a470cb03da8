package com.alvolor.sharedlibs.android.lib.aes;

import java.security.GeneralSecurityException;

/**
 * The app's string cipher. Its key is not part of this build, so nothing is encrypted or decrypted
 * here: every call throws, and callers take their failure path.
 */
public class AES {

    public static String decryptOld(String key, String encrypted) throws GeneralSecurityException {
        throw new GeneralSecurityException("AES key not available in this build");
    }

    public static String decryptNew(String key, String encrypted) throws GeneralSecurityException {
        throw new GeneralSecurityException("AES key not available in this build");
    }

    public static String encrypt(String key, String plainText) throws GeneralSecurityException {
        throw new GeneralSecurityException("AES key not available in this build");
    }
}
