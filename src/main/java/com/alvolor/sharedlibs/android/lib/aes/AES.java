package com.alvolor.sharedlibs.android.lib.aes;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's string cipher, as the save files use it: AES-GCM under a key made from the caller's secret, stored as
 * Base64 of the nonce and the sealed text. The strings the code ships encrypted were sealed with another key and
 * format that are not part of this build, so they don't open here: decrypting them throws, and callers take their
 * failure path.
 */
public class AES {
    private static final int NONCE_BYTES = 12;
    private static final int TAG_BITS = 128;

    public static String decryptOld(String key, String encrypted) throws GeneralSecurityException {
        return decrypt(key, encrypted);
    }

    public static String decryptNew(String key, String encrypted) throws GeneralSecurityException {
        return decrypt(key, encrypted);
    }

    public static String encrypt(String key, String plainText) throws GeneralSecurityException {
        byte[] nonce = new byte[NONCE_BYTES];
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, nonce));
        byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(nonce.length + sealed.length).put(nonce).put(sealed).array(),
                Base64.NO_WRAP);
    }

    private static String decrypt(String key, String encrypted) throws GeneralSecurityException {
        byte[] data;
        try {
            data = Base64.decode(encrypted, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("not a sealed string", e);
        }
        if (data.length < NONCE_BYTES + TAG_BITS / 8) {
            throw new GeneralSecurityException("not a sealed string");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, data, 0, NONCE_BYTES));
        return new String(cipher.doFinal(data, NONCE_BYTES, data.length - NONCE_BYTES), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }
}
