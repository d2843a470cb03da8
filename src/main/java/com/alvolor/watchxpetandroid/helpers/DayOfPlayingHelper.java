/*
 * Counts distinct days of play: once the user's stored reset time has passed, the day count goes
 * up by one and the next reset is set 24 hours after today's date with its time removed.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.watchxpetandroid.models.User;

import java.util.Date;

public final class DayOfPlayingHelper {

    public static void updateUserDayOfPlayingData(User user) {
        Date today = new Date();
        boolean dayHasChanged = user.getNextDayOfPlayingResetTime() <= today.getTime();

        if (dayHasChanged){
            user.setDaysOfPlayingAndNextDaysOfPlayingResetTime(
                    user.getDaysOfPlaying()+1,
                    TimeUtil.getTimeAfterHours(TimeUtil.removeHourMinuteSecondMilliFromDate(today), 24).getTime()
            );
        }
    }
}
