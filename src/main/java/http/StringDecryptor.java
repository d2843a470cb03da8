/*
 * Decrypts a string with AesCipher and memoizes the result in a shared concurrent map keyed by the
 * encrypted input.
 */
package http;

import crypto.AesCipher;

import java.util.concurrent.ConcurrentHashMap;

public class StringDecryptor {
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap();

    public static String decryptCached(String encrypted) {
        String result;
        String cached = cache.get(encrypted);
        if (cached != null) {
            result = cached;
            return result;
        }
        try {
            result = cached = AesCipher.decrypt("AES_KEY_PLACEHOLDER", encrypted);
            cache.put(encrypted, cached);
        } catch (Exception exception) {
            // Failures are swallowed: the result is null and nothing is cached, so a later call
            // tries again.
            exception.getMessage();
            result = cached;
        }
        return result;
    }
}
