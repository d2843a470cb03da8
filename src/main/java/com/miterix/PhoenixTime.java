/*
 * Wall-clock helpers, plus a birthDay value kept in the "PhoenixTime" SharedPreferences file.
 * initialize must run before the birthday methods, since prefs is null until then.
 */
package com.miterix;

import android.content.Context;
import android.content.SharedPreferences;

public class PhoenixTime {
    public static SharedPreferences prefs;

    public static Long getBirthDay() {
        // Returns 0 when nothing was stored.
        return prefs.getLong("birthDay", 0L);
    }

    public static long getLocalTime() {
        return System.currentTimeMillis();
    }

    public static long getTimeNow() {
        return getLocalTime();
    }

    public static void initialize(Context context) {
        prefs = context.getSharedPreferences( "PhoenixTime", Context.MODE_PRIVATE );
    }

    public static boolean isSameDay(long day1, long day2) {
        // 86400000 ms is one day, so this compares UTC day numbers since the epoch: 86399999 and
        // 86400000 fall on different days.
        return day1 / 86400000L == day2 / 86400000L;
    }

    public static void setBirthDay(long time) {
        prefs.edit()
                .putLong("birthDay", time)
                .apply();
    }
}
