/*
 * Keeps the Android id in a static field, so later code can read it without a Context.
 */
package com.alvolor.sharedlibs.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android id, read once at start.
 */
public final class Udid {
    private static String androidId;

    @SuppressLint("HardwareIds")
    public static void init(Context context) {
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Null until init runs. EagerPlayerSettings.init reads this and falls back to a random UUID
     * when it is null, so init must run before that.
     */
    public static String getAndroidId() {
        return androidId;
    }
}
