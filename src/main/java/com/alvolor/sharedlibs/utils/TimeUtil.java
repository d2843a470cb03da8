package com.alvolor.sharedlibs.utils;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeUtil {
    public static final long UNSET_START_TIME = -1;
    /**
     * Stays UNSET_START_TIME (-1) until init(), so earlier elapsed readings count from boot plus one
     * millisecond.
     */
    public static long elapsedStartMillis = UNSET_START_TIME;

    @NonNull
    public static Date dateOnlyFromDate(@NonNull Date date) {
        return removeHourMinuteSecondMilliFromDate(date);
    }

    public static long daysBetweenDate(Date date, Date date2) {
        // Counts whole 24-hour blocks truncated toward zero, not calendar days. The result is
        // negative when date2 is earlier.
        return TimeUnit.DAYS.convert(date2.getTime() - date.getTime(), TimeUnit.MILLISECONDS);
    }

    public static final long elapsedTime() {
        return elapsedTimeInMillis() / 1000;
    }

    public static final long elapsedTimeInMillis() {
        return SystemClock.elapsedRealtime() - elapsedStartMillis;
    }

    public static long getDaysBetweenTime(long j, long j2) {
        return TimeUnit.DAYS.convert(j2 - j, TimeUnit.MILLISECONDS);
    }

    public static long getMinutesBetweenTime(long j, long j2) {
        return TimeUnit.MINUTES.convert(j2 - j, TimeUnit.MILLISECONDS);
    }

    /**
     * j is epoch seconds and j2 a reset hour in UTC, since j % 86400 is the UTC time of day. The
     * result lies in (j, j + 86400]. For example, 10:00 with reset hour 6 gives the next day at
     * 06:00, 03:00 gives 06:00 the same day, and exactly 06:00 gives the next day.
     */
    public static long getNextResetTimestamp(long j, long j2) {
        long j3 = 86400;
        long j4 = j % j3;
        long j5 = j2 * 3600;
        if (j4 >= j5) {
            j -= j4 - j5;
        } else {
            j = (j - j4) - (j3 - j5);
        }
        long j6 = j + j3;
        Log.e("NextReset", new Date(1000 * j6) + "'");
        return j6;
    }

    public static Date getTimeAfterHours(@NonNull Date date, int i) {
        Calendar instance = Calendar.getInstance(Locale.US);
        instance.setTime(date);
        instance.add(Calendar.HOUR, i);
        return instance.getTime();
    }

    public static Date getTimeAfterMinutes(@NonNull Date date, int i) {
        Calendar instance = Calendar.getInstance(Locale.US);
        instance.setTime(date);
        instance.add(Calendar.MINUTE, i);
        return instance.getTime();
    }

    /**
     * Hours are not wrapped at 24, so 90061000 ms gives "25:01:01".
     */
    public static String getTimeString(long j) {
        long hours = TimeUnit.MILLISECONDS.toHours(j);
        j -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(j);
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j - TimeUnit.MINUTES.toMillis(minutes)))});
    }

    public static long hoursToMillis(int i) {
        return secondsToMillis(minutesToSeconds(hoursToMinutes(i)));
    }

    public static void init() {
        elapsedStartMillis = SystemClock.elapsedRealtime();
    }

    public static boolean isDateWithinTwoDates(@NonNull Date date, @NonNull Date date2, @NonNull Date date3) {
        // Both bounds are inclusive: date3 equal to date or date2 counts as within.
        return !date3.before(date) && !date3.after(date2);
    }

    /**
     * Moves j back to the latest reset at or before it, then checks whether j2 is at least i days
     * later. With reset hour 6, i = 1 and j at 03:00, j2 at 06:00 the same day already returns
     * true.
     */
    public static boolean isDaysPastWithResetHour(long j, long j2, long j3, int i) {
        long j4 = 86400;
        long j5 = j % j4;
        long j6 = j3 * 3600;
        if (j5 >= j6) {
            j -= j5 - j6;
        } else {
            j = (j - j5) - (j4 - j6);
        }
        return j2 >= ((long) i) * j4 + j;
    }

    public static boolean isSameDay(Date date, Date date2) {
        // Compares day-of-year and year in the default time zone.
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance.setTime(date);
        instance2.setTime(date2);
        return instance.get(Calendar.DAY_OF_YEAR) == instance2.get(Calendar.DAY_OF_YEAR) && instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR);
    }

    public static boolean isTimeBeforeHour(Date date, int i) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance.get(Calendar.HOUR_OF_DAY) < i;
    }

    public static boolean isTimeEqualOrGreaterThanHour(Date date, int i) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance.get(Calendar.HOUR_OF_DAY) >= i;
    }

    @NonNull
    public static Date removeHourMinuteSecondMilliFromDate(@NonNull Date date) {
        // Returns local midnight in the default time zone.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTime();
    }

    public static long hoursToMinutes(int i) {
        return (long) (i * 60);
    }

    public static long hoursToSeconds(int i) {
        return (long) (i * 60 * 60);
    }

    public static long minutesToSeconds(long j) {
        return j * 60;
    }

    public static long secondsToMillis(long j) {
        return j * 1000;
    }
}
