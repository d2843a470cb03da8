/*
 * Each getter wraps the matching org.json call and returns the caller's default when the
 * JSONObject is null, or when the key is missing or its value cannot be converted (a
 * JSONException), so callers never handle exceptions. org.json converts compatible values, so a
 * numeric string such as "42" is returned by getInt as 42. getJSONArray differs from the others:
 * it takes no default, returns an empty array on failure, and does not check for a null object.
 */
package com.alvolor.watchxpetandroid.helpers;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides methods to get a value off a JSONObject.
 */
public class JSONGetterHelper {

    /**
     * A null json is not checked here and throws NullPointerException, which is not caught.
     */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        JSONArray value;
        try {
            value = json.getJSONArray(key);
        } catch (JSONException e) {
            // A new empty array on each failure, so adding to it never changes json.
            value = new JSONArray();
        }
        return value;
    }

    public static String getString(@Nullable JSONObject json, String key, String defaultValue) {
        if (json == null) {
            return defaultValue;
        }

        String value;
        try {
            // A non-string value is returned in its string form, for example the number 5 becomes
            // "5".
            value = json.getString(key);
        } catch (JSONException e) {
            value = defaultValue;
        }
        return value;
    }

    public static boolean getBoolean(@Nullable JSONObject json, String key, boolean defaultValue) {
        if (json == null) {
            return defaultValue;
        }

        boolean value;
        try {
            value = json.getBoolean(key);
        } catch (JSONException e) {
            value = defaultValue;
        }
        return value;
    }

    public static int getInt(@Nullable JSONObject json, String key, int defaultValue) {
        if (json == null) {
            return defaultValue;
        }

        int value;
        try {
            // A fractional number such as 3.9 is truncated to 3 rather than falling back to the
            // default.
            value = json.getInt(key);
        } catch (JSONException e) {
            value = defaultValue;
        }
        return value;
    }

    public static long getLong(@Nullable JSONObject json, String key, long defaultValue) {
        if (json == null) {
            return defaultValue;
        }

        long value;
        try {
            value = json.getLong(key);
        } catch (JSONException e) {
            value = defaultValue;
        }
        return value;
    }

    public static double getDouble(@Nullable JSONObject json, String key, double defaultValue) {
        if (json == null) {
            return defaultValue;
        }

        double value;
        try {
            value = json.getDouble(key);
        } catch (JSONException e) {
            value = defaultValue;
        }
        return value;
    }
}
