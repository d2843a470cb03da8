/*
 * Formats hour, minute and second counts into compact strings such as "1h:05m". Both overloads
 * clear and reuse the single StringBuilder of the shared instance, so each result is copied out
 * with toString before the next call overwrites it.
 */
package com.alvolor.watchxpetandroid.helpers;

public class TimeStringHelper {
    public static final TimeStringHelper instance = new TimeStringHelper();

    public final StringBuilder builder = new StringBuilder();

    /**
     * Seconds appear only when hours are zero, and then even at zero, so (0,0,0) gives "00s".
     * (1,5,30) gives "1h:05m", dropping the seconds. (0,2,7) gives "2m:07s".
     */
    public static String getFormattedTimeString(long hours, long minutes, long seconds) {
        instance.builder.setLength(0);

        boolean showHours = hours > 0;
        // With hours shown, a zero minute count still prints, as ":00m". Without hours, zero
        // minutes are omitted.
        boolean showMinutes = showHours ? minutes >= 0 : minutes > 0;
        boolean showSeconds = !showHours ? seconds >= 0 : false;

        if (showHours) {
            instance.builder.append(String.format("%dh", hours));
        }

        if (showMinutes) {

            if(showHours){
                instance.builder.append(":");
            }

            if(showHours && minutes <= 9) {
                instance.builder.append("0");
            }

            instance.builder.append(String.format("%dm",minutes));
        }

        if(showSeconds){
            if(showMinutes){
                instance.builder.append(":");
            }

            if(seconds <= 9){
                instance.builder.append("0");
            }
            instance.builder.append(String.format("%ds",seconds));
        }
        return instance.builder.toString();
    }

    /**
     * (2,0) gives "2h:00m" and (0,45) gives "45m". (0,0) returns an empty string, because nothing
     * qualifies.
     */
    public static String getFormattedTimeString(long hours, long minutes) {
        instance.builder.setLength(0);

        boolean showHours = hours > 0;
        boolean showMinutes = showHours ? minutes >= 0 : minutes > 0;

        if (showHours) {
            instance.builder.append(String.format("%dh", hours));
        }

        if (showMinutes) {

            if(showHours){
                instance.builder.append(":");
            }

            if(showHours && minutes <= 9) {
                instance.builder.append("0");
            }

            instance.builder.append(String.format("%dm",minutes));
        }

        return instance.builder.toString();
    }

}
