/*
 * Static pass-throughs to the shared Log class at info, warning and error level; logError also
 * forwards the throwable.
 */
package util;

import com.alvolor.sharedlibs.utils.Log;

/**
 * Log lines of the support chat's helpers.
 */
public class LogUtil {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
