package com.alvolor.sharedlibs.utils;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Generates MD5 hashes of request parameters for servers.
 * <p></p>
 * When both a public and a private key are set, the public key is added to the
 * parameters and the private key is appended to the hashed values. Otherwise the
 * hash of the value under the given timestamp key is prepended.
 */
public final class ServerHashGenerator {

    //=============================== STATIC MEMBERS ===============================//

    public static String privateKey;
    public static String publicKey;

    //=============================== STATIC FUNCTIONS ===============================//

    /**
     * Gets the hash result for the provided parameters.
     * @param parameters The parameters to use when generating the hash.
     * @param timestampKey The timestamp key that will be present within the parameters.
     * @return A hash that was generated with the provided parameters.
     */
    @NonNull
    public static String getHash(@NonNull final HashMap parameters, @NonNull final String timestampKey)  {

        final var parametersClone = new TreeMap<>(parameters);
        final boolean useCustomHashing = publicKey != null && privateKey != null;

        if (useCustomHashing) {
            parametersClone.put("publicKey", publicKey);
        }

        final var result = new StringBuilder();
        final var parametersValueCollections = parametersClone.values();
        for (final var originalObj : parametersValueCollections) {
            result.append(originalObj.toString());
        }

        if (useCustomHashing) {
            result.append(privateKey);
            return StringUtil.toMd5(result.toString());
        }

        final String timestamp = StringUtil.toMd5(parametersClone.get(timestampKey).toString());

        return StringUtil.toMd5(new StringBuilder(timestamp).append(result.toString()).toString());
    }

    /**
     * Sets the private key used for generating the hash on the server.
     *
     * @param privateKey The private key received from the server.
     */
    public static void setPrivateKey(@Nullable final String privateKey) { ServerHashGenerator.privateKey = privateKey; }

    /**
     * Sets the public key used for generating the hash on the server.
     *
     * @param publicKey The public key received from the server.
     */
    public static void setPublicKey(@Nullable final String publicKey) { ServerHashGenerator.publicKey = publicKey; }
}
