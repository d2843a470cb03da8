package com.alvolor.watchxpetandroid.systems.sessiontracker.sessiondata;

import java.util.Date;

/**
 * A new instance has zero counts and a last session date of its creation time, so
 * daysSinceLastSession() is 0 until data is loaded.
 */
public class SessionData{

        /** The number of non-consecutive sessions. */
        public int numberOfSessions;

        /** The number of non-consecutive sessions that were started today. */
        public int numberOfSessionsToday;

        /** The date and time of the last session that happened. */
        public Date lastSessionDate;

        /** The duration of the last ended session. */
        public long currentSessionDuration;

    public SessionData(){
        numberOfSessions = 0;
        numberOfSessionsToday = 0;
        lastSessionDate = new Date();
        currentSessionDuration = 0;
    }
}
