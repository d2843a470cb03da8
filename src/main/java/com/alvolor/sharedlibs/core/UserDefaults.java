/*
 * Static wrapper over a single SharedPreferences file. init must run before any other call, since
 * each method uses preferences directly. Writes are staged on one shared, lazily created Editor
 * and persist only when synchronize or putBundle calls apply. Reads go straight to preferences and
 * so miss staged writes until then. Bundles are stored as a JSON object string.
 */
package com.alvolor.sharedlibs.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.utils.Log;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserDefaults {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    private static final String TAG = "UserDefaults";

    public static final String ALERT_ENABLED = "isAlertEnabled";
    public static final String LOCALYTICS_PUSH_NOTIFICATION_DATA = "localyticsPushNotiData";
    public static final String USER_UDID = "userUdid";
    public static final String LAST_SHARED_SCREENSHOT_LOCATION = "lastSharedScreenshotLocation";

    public static final String LAST_ASK_DATE_FOR_NOTIFICATION_PROMPT = "LAST_ASK_DATE_FOR_NOTIFICATION_PROMPT";

    public static SharedPreferences.Editor getEditor() {
        // All put, remove and clear calls share this editor, so one apply persists every staged
        // change.
        if (editor == null)
            editor = preferences.edit();
        return editor;
    }

    public static void clear() {
        // Takes effect at the next apply, and SharedPreferences performs the clear before other
        // edits staged in the same batch.
        getEditor().clear();
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }

    public static boolean getBoolean(@NonNull String key) {
        return preferences.getBoolean(key, false);
    }

    public static boolean getBoolean(@NonNull String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public static @Nullable
    Bundle getBundle(String key) {
        String def = "";
        String json = preferences.getString(key, def);
        // A missing key and a stored empty string both yield null.
        if (json.isEmpty()) {
            return null;
        }

        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String name = iterator.next();
                // getString coerces values, so an int 5 saved by putBundle comes back as the
                // string "5".
                String value = jsonObject.getString(name);
                bundle.putString(name, value);
            }
        } catch (JSONException e) {
            Log.e(TAG, "getMap " + json, e);
            // Any parse error discards the partly filled bundle.
            return null;
        }
        return bundle;
    }

    public static float getFloat(@NonNull String key) {
        return preferences.getFloat(key, 0.f);
    }

    public static float getFloat(@NonNull String key, float def) {
        return preferences.getFloat(key, def);
    }

    public static int getInt(@NonNull String key) {
        return preferences.getInt(key, 0);
    }

    public static int getInt(@NonNull String key, int def) {
        return preferences.getInt(key, def);
    }

    public static long getLong(@NonNull String key) {
        return preferences.getLong(key, 0);
    }

    public static long getLong(@NonNull String key, long def) {
        return preferences.getLong(key, def);
    }

    public static @Nullable
    String getString(@NonNull String key) {
        return preferences.getString(key, null);
    }

    public static String getString(@NonNull String key, String def) {
        return preferences.getString(key, def);
    }

    public static @Nullable
    Set<String> getStringSet(@NonNull String key) {
        return preferences.getStringSet(key, null);
    }

    public static void init(@NonNull Context context) {
        init(context, "com.alvolor.userdefaults");
    }

    public static void init(@NonNull Context context, @NonNull String name) {
        // Only the first init opens a file; later calls, even with another name, are ignored.
        if (preferences == null)
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putBoolean(@NonNull String key, boolean value) {
        getEditor().putBoolean(key, value);
    }

    public static void putBundle(@NonNull String key, Bundle value) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (String name : value.keySet()) {
                jsonObject.put(name, value.get(name));
            }
        } catch (JSONException e) {
            Log.e(TAG, "putMap " + e.getMessage());
            return;
        }
        getEditor().putString(key, jsonObject.toString());
        // Unlike the other setters, this applies at once, which also persists any other edits
        // staged on the shared editor.
        getEditor().apply();
    }

    public static void putFloat(@NonNull String key, float value) {
        getEditor().putFloat(key, value);
    }

    public static void putInt(@NonNull String key, int value) {
        getEditor().putInt(key, value);
    }

    public static void putLong(@NonNull String key, long value) {
        getEditor().putLong(key, value);
    }

    public static void putString(@NonNull String key, @NonNull String value) {
        getEditor().putString(key, value);
    }

    public static void putStringSet(@NonNull String key, @NonNull Set<String> value) {
        getEditor().putStringSet(key, value);
    }

    public static void remove(@NonNull String key) {
        // Staged like the other setters until the next apply.
        getEditor().remove(key);
    }

    public static void synchronize() {
        // apply updates the in-memory values immediately and writes to disk asynchronously.
        getEditor().apply();
    }
}
