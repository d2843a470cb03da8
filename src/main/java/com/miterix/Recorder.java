package com.miterix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps values the library must remember across runs, in its own preferences.
 */
public class Recorder {
    public final SharedPreferences prefs;

    public Recorder(Context context) {
        prefs = context.getSharedPreferences("PhoenixRecorder", Context.MODE_PRIVATE);
    }

    public void storeKeyValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
