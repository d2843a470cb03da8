/*
 * Wraps one SharedPreferences file and one shared Editor in static fields. Getters read the stored
 * values directly, setters stage changes on the editor, and commit writes them. A get before
 * commit does not see staged values.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat's stored settings, in the "com.alvolor.hcPref" preferences. init must run first;
 * changes are kept until commit.
 */
public class ContextInitializer {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("com.alvolor.hcPref", Context.MODE_PRIVATE);
        // Every put uses this single editor; calling init again makes a fresh one.
        editor = preferences.edit();
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static String getString(String key) {
        // A missing key reads as "", which PreferenceInitializer.getUdid takes to mean no id is
        // stored yet.
        return preferences.getString(key, "");
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
    }

    public static void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public static void commit() {
        // Writes synchronously; the success result is not checked.
        editor.commit();
    }
}
