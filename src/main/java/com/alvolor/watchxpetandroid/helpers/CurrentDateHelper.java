/*
 * Gives the current time, taking it from EagerServerTimeHandler in seconds when available and from
 * the device clock otherwise. The long and string forms both go through getCurrentDate, so all
 * three use the same source.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.sharedlibs.core.EagerServerTimeHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CurrentDateHelper {
    public static Date getCurrentDate() {
        long serverTimeSeconds = EagerServerTimeHandler.currentTime();

        // -1 means the server time is not available
        if (serverTimeSeconds == -1) {
            return new Date();
        }

        // Seconds become milliseconds: 1,700,000,000 gives 1,700,000,000,000; the long multiply
        // avoids overflow.
        return new Date(serverTimeSeconds * 1000);
    }

    public static long getCurrentDateLong() {
        return getCurrentDate().getTime();
    }

    public static String getCurrentDateString() {
        return getCurrentDateString("yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDateString(String pattern) {
        try {
            // Uses getCurrentDate, so it matches the server-based time when available.
            long timestamp = getCurrentDateLong();

            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return dateFormat.format(new Date(timestamp));
        } catch(IllegalArgumentException e) {
            return "Invalid Date Format";
        }
    }
}
