/*
 * Reports whether the device's local hour falls in the daytime window, from 06:00 up to but not
 * including 19:00.
 */
package com.alvolor.watchxpetandroid.helpers;

import java.util.Calendar;

public class DayTimeHelper {

    public static boolean isCurrentTimeDayTime(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int START_TIME_HOURS = 6; //06:00 representing dawn
        int END_TIME_HOURS = 19; //19:00 representing dusk

        // For example, hour 18 gives true and hour 19 gives false.
        boolean isDawn = START_TIME_HOURS <= hour;
        boolean isDusk = hour < END_TIME_HOURS;
        return isDawn && isDusk;
    }
}
