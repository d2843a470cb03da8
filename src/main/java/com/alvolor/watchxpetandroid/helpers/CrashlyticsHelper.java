/*
 * Wraps Firebase Crashlytics so other code can record log lines, exceptions and typed custom keys
 * through static calls, with no setup or stored state in this class. The bool, int, long and
 * string setters time each setCustomKey call with the wall clock and pass the elapsed milliseconds
 * to logSetKeyDuration; the double and float setters skip that timing. log also copies each
 * message into the LAST_LOG key, and updateKeys fills device, memory, config and build keys in one
 * pass.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.core.GameHandler;

public class CrashlyticsHelper {

    public static void logSetKeyDuration(Object value, String key, long duration) {
        Log.e("CrashlyticsHelper", "Set Custom Key -> [" + key + ":" + value + "]\nDuration: " + duration + "ms");
    }

    public static void log(@NonNull String message) {
        FirebaseCrashlytics.getInstance().log(message);
        // Each call overwrites LAST_LOG, so a report carries only the latest message as a key,
        // while the full history stays in the log.
        setString("LAST_LOG", message);
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void setBool(@NonNull String key, boolean value) {
        // Wall-clock timing: a clock change during the call can skew or even negate the logged
        // duration.
        long startTime = System.currentTimeMillis();

        FirebaseCrashlytics.getInstance().setCustomKey(key, value);

        long endTime = System.currentTimeMillis();

        logSetKeyDuration(value, key, endTime - startTime);
    }

    public static void setDouble(@NonNull  String key, double value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setFloat(@NonNull String key, float value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setInt(@NonNull String key, int value) {
        long startTime = System.currentTimeMillis();

        FirebaseCrashlytics.getInstance().setCustomKey(key, value);

        long endTime = System.currentTimeMillis();

        logSetKeyDuration(value, key, endTime - startTime);
    }

    public static void setLong(@NonNull String key, long value) {
        long startTime = System.currentTimeMillis();

        FirebaseCrashlytics.getInstance().setCustomKey(key, value);

        long endTime = System.currentTimeMillis();

        logSetKeyDuration(value, key, endTime - startTime);
    }

    public static void setString(@NonNull String key, @NonNull String value) {
        long startTime = System.currentTimeMillis();

        FirebaseCrashlytics.getInstance().setCustomKey(key, value);

        long endTime = System.currentTimeMillis();

        logSetKeyDuration(value, key, endTime - startTime);
    }

    public static void updateKeys(Context context) {
        setString("UDID", Udid.getAndroidId());
        // Integer division truncates to whole mebibytes: 1,610,612,736 / 1,048,576 gives 1536, and
        // anything under 1,048,576 gives 0.
        setLong("MEMORY_INFO_TOTAL_RAM_MB", RAMHelper.getDeviceRAM(context) / (1024*1024));
        setLong("RUNTIME_TOTAL_RAM_MB", RuntimeMemoryHelper.getMaxMemory() / (1024*1024));
        setString("FLIGHT", GameHandler.sharedInstance().getConfig().getSyncedFlightNumber());
        setBool("IS_DEBUG", AppInfo.debuggable());
    }
}
