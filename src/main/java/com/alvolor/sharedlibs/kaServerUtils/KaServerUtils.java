package com.alvolor.sharedlibs.kaServerUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for hashing request parameters, building query URLs and mapping server replies to
 * error codes.
 */
public class KaServerUtils {
    public enum KaPlatformErrorCode {
        NoError,
        Unknown,
        InvalidInput,
        WrongHash,
        InvalidAppname,
        UserAlreadyExists,
        UserWrongPassword,
        SaveFileDoesNotExist,
        WrongPasswordForSaveFile,
        UserDoesNotExist,
        GiftAlreadyClaimed,
        GiftAlreadySent,
        ConnectionError
    };

    /**
     * Generates a hash using the given values: values are sorted by
     * key, concatenated and then hashed with MD5.
     *
     * @param values A HashMap containing all the parameters that should be passed to the API.
     * @param hashKey The key whose associated value should be inserted in the hash that's sent
     *                to the server.
     * @return An hash to be encoded in the URL.
     */
    public static String generateHash(HashMap<String, String> values, String hashKey) {
        // must sort by key
        TreeMap<String, String> sortedTreeMap = new TreeMap<String, String>(values);

        // iterate over the sorted map and concat all the values in the same
        // order as they are sorted
        Set<String> setOfKeys = sortedTreeMap.keySet();
        Iterator<String> it = setOfKeys.iterator();
        // Only values are joined, never keys, in key order: {b:"2", a:"1"} gives "12".
        String allParams = "";
        while (it.hasNext()) {
            String key = it.next();
            String value = sortedTreeMap.get(key);
            allParams += value;
        }

        // The value under hashKey is hashed once, put in front of the joined values, and the
        // result hashed again. If hashKey is absent, md5 gets null and getBytes throws
        // NullPointerException.
        return md5(md5(sortedTreeMap.get(hashKey)) + allParams);
    }
    /**
     * Same key-sorted join of values as generateHash, but privateKey is appended and hashed in a
     * single MD5 pass.
     */
    public static String generateHashWithPrivateKey(HashMap<String, String> values, String privateKey) {
        // must sort by key
        TreeMap<String, String> sortedTreeMap = new TreeMap<String, String>(values);

        // iterate over the sorted map and concat all the values in the same
        // order as they are sorted
        Set<String> setOfKeys = sortedTreeMap.keySet();
        Iterator<String> it = setOfKeys.iterator();
        String allParams = "";
        while (it.hasNext()) {
            String key = it.next();
            String value = sortedTreeMap.get(key);
            allParams += value;
        }

        return md5(allParams + privateKey);
    }

    /**
     * Hashes a string using md5
     *
     * @param digestInput A string to be hashes
     * @return A string contained the hashed value
     */
    public static String md5(String digestInput) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so hashes of non-ASCII text depend on
            // it.
            byte[] digest = md.digest(digestInput.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++)
                sb.append(Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1,3));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {}
        // Reached only when MD5 is unavailable, and callers then get null.
        return null;
    }

    public static String md5(byte[] digestInput) {
        return md5(new String(digestInput));
    }

    public static String md5(ArrayList<String> params) {
        String joinedParams = "";
        for (String entry : params)
            joinedParams += entry;

        return md5(joinedParams);
    }

    public static String generateHash(JSONObject jattachments, String privateKey)
    {
        try {
            // The value under privateKey is hashed and put in front of the whole object's JSON
            // text. A missing key returns "" instead of a hash.
            return md5(md5(jattachments.get(privateKey).toString()) + jattachments.toString());
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Pairs follow HashMap order and values are inserted as given, not URL-encoded.
     */
    public static String generateUrl(HashMap<String, String> params, String server_url) {
        String urlParams = "?";
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            String value = params.get(key);
            if (!urlParams.equals("?"))
                urlParams += "&";

            urlParams += key + "=" + value;
        }

        return server_url + urlParams;
    }

    /**
     * @param data The data String returned by the server
     * @return A KaPlatformErrorCode instance, Unknown if data is null
     */
    public static KaPlatformErrorCode getErrorCode(String data) {
        if (data == null)
            return KaPlatformErrorCode.Unknown;
        // This check runs before the error codes, so any reply containing both "status" and "ok"
        // counts as success.
        if (data.contains("status") && data.contains("ok"))
            return KaPlatformErrorCode.NoError;

        if (data.contains("Error::0000001"))
            return KaPlatformErrorCode.Unknown;

        if (data.contains("Error::0000002"))
            return KaPlatformErrorCode.InvalidInput;

        if (data.contains("Error::0000003"))
            return KaPlatformErrorCode.WrongHash;

        if (data.contains("Error::0000004"))
            return KaPlatformErrorCode.InvalidAppname;

        if (data.contains("Error::0000005"))
            return KaPlatformErrorCode.UserAlreadyExists;

        if (data.contains("Error::0000006"))
            return KaPlatformErrorCode.UserWrongPassword;

        if (data.contains("Error::0000011"))
            return KaPlatformErrorCode.SaveFileDoesNotExist;

        if (data.contains("Error::0000012"))
            return KaPlatformErrorCode.WrongPasswordForSaveFile;

        if (data.contains("Error::0000013"))
            return KaPlatformErrorCode.UserDoesNotExist;

        if (data.contains("Error::0000101"))
            return KaPlatformErrorCode.GiftAlreadyClaimed;

        if (data.contains("Error::0000102"))
            return KaPlatformErrorCode.GiftAlreadySent;

        return KaPlatformErrorCode.Unknown;
    }

    /**
     * digest must be non-null, and the match is case-sensitive against md5's lowercase hex.
     */
    public static boolean compareMD5(String digest, String digestInput) {
        String generatedDigest = md5(digestInput);

        return digest.equals(generatedDigest);
    }

    public static boolean compareMD5(String digest, byte[] digestInput) {
        String generatedDigest = md5(digestInput);

        return digest.equals(generatedDigest);
    }
}
