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

    public static long daysBetweenDate(Date startDate, Date endDate) {
        // Counts whole 24-hour blocks truncated toward zero, not calendar days. The result is
        // negative when endDate is earlier.
        return TimeUnit.DAYS.convert(endDate.getTime() - startDate.getTime(), TimeUnit.MILLISECONDS);
    }

    public static final long elapsedTime() {
        return elapsedTimeInMillis() / 1000;
    }

    public static final long elapsedTimeInMillis() {
        return SystemClock.elapsedRealtime() - elapsedStartMillis;
    }

    public static long getDaysBetweenTime(long startMillis, long endMillis) {
        return TimeUnit.DAYS.convert(endMillis - startMillis, TimeUnit.MILLISECONDS);
    }

    public static long getMinutesBetweenTime(long startMillis, long endMillis) {
        return TimeUnit.MINUTES.convert(endMillis - startMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * timestamp is epoch seconds and resetHour an hour in UTC, since timestamp % 86400 is the UTC
     * time of day. timestamp is first moved back to the latest reset at or before it, so the result
     * lies in (timestamp, timestamp + 86400]. For example, 10:00 with reset hour 6 gives the next
     * day at 06:00, 03:00 gives 06:00 the same day, and exactly 06:00 gives the next day.
     */
    public static long getNextResetTimestamp(long timestamp, long resetHour) {
        long secondsPerDay = 86400;
        long secondOfDay = timestamp % secondsPerDay;
        long resetSecondOfDay = resetHour * 3600;
        if (secondOfDay >= resetSecondOfDay) {
            timestamp -= secondOfDay - resetSecondOfDay;
        } else {
            timestamp = (timestamp - secondOfDay) - (secondsPerDay - resetSecondOfDay);
        }
        long nextReset = timestamp + secondsPerDay;
        Log.e("NextReset", new Date(1000 * nextReset) + "'");
        return nextReset;
    }

    public static Date getTimeAfterHours(@NonNull Date date, int hours) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, hours);
        return calendar.getTime();
    }

    public static Date getTimeAfterMinutes(@NonNull Date date, int minutes) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * Hours are not wrapped at 24, so 90061000 ms gives "25:01:01".
     */
    public static String getTimeString(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.MINUTES.toMillis(minutes)))});
    }

    public static long hoursToMillis(int hours) {
        return secondsToMillis(minutesToSeconds(hoursToMinutes(hours)));
    }

    public static void init() {
        elapsedStartMillis = SystemClock.elapsedRealtime();
    }

    public static boolean isDateWithinTwoDates(@NonNull Date startDate, @NonNull Date endDate, @NonNull Date date) {
        // Both bounds are inclusive: date equal to startDate or endDate counts as within.
        return !date.before(startDate) && !date.after(endDate);
    }

    /**
     * Moves pastTime back to the latest reset at or before it, then checks whether currentTime is
     * that many days or more later. With reset hour 6, days = 1 and pastTime at 03:00, currentTime
     * at 06:00 the same day already returns true.
     */
    public static boolean isDaysPastWithResetHour(long pastTime, long currentTime, long resetHour, int days) {
        long secondsPerDay = 86400;
        long secondOfDay = pastTime % secondsPerDay;
        long resetSecondOfDay = resetHour * 3600;
        if (secondOfDay >= resetSecondOfDay) {
            pastTime -= secondOfDay - resetSecondOfDay;
        } else {
            pastTime = (pastTime - secondOfDay) - (secondsPerDay - resetSecondOfDay);
        }
        return currentTime >= ((long) days) * secondsPerDay + pastTime;
    }

    public static boolean isSameDay(Date date, Date otherDate) {
        // Compares day-of-year and year in the default time zone.
        Calendar calendar = Calendar.getInstance();
        Calendar otherCalendar = Calendar.getInstance();
        calendar.setTime(date);
        otherCalendar.setTime(otherDate);
        return calendar.get(Calendar.DAY_OF_YEAR) == otherCalendar.get(Calendar.DAY_OF_YEAR) && calendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR);
    }

    public static boolean isTimeBeforeHour(Date date, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) < hour;
    }

    public static boolean isTimeEqualOrGreaterThanHour(Date date, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) >= hour;
    }

    @NonNull
    public static Date removeHourMinuteSecondMilliFromDate(@NonNull Date date) {
        // Returns local midnight in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static long hoursToMinutes(int hours) {
        return (long) (hours * 60);
    }

    public static long hoursToSeconds(int hours) {
        return (long) (hours * 60 * 60);
    }

    public static long minutesToSeconds(long minutes) {
        return minutes * 60;
    }

    public static long secondsToMillis(long seconds) {
        return seconds * 1000;
    }
}
