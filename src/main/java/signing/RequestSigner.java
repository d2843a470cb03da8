/*
 * Builds a signature string by joining the parameters in key order, appending the secret, hashing
 * the text with SHA-256 and hex-encoding the 32-byte digest into 64 lowercase characters.
 */
package signing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: SHA-256, in hex, of the parameters sorted by name as
 * "name=value&..." followed by the secret.
 */
public class RequestSigner {
    public static String sign(Map<String, String> params, String secret) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts by key, so insertion order does not matter: {b=2, a=1} with secret s
        // hashes "a=1&b=2&s". Empty params hash the secret alone.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so 0x0a gives "0a" and byte -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
