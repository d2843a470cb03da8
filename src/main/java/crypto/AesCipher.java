package crypto;

import java.security.GeneralSecurityException;

/**
 * The cipher of the app's stored URLs. Its key is not part of this build, so nothing is decrypted
 * here: every call throws, and callers take their failure path.
 */
public class AesCipher {

    public static String decrypt(String key, String encrypted) throws GeneralSecurityException {
        throw new GeneralSecurityException("AES key not available in this build");
    }
}
