/*
 * Measures elapsed wall-clock time in whole seconds from the epoch-second value that startTimer
 * stores.
 */
package com.alvolor.watchxpetandroid.helpers;

import java.util.Date;

public class KWBTimer
{
	public long startTime = 0;
	
	public long elapsedTime()
	{
		long endTime = new Date().getTime() / 1000;
		long timeElapsed = endTime - startTime;
		return timeElapsed;
	}

    public double elapsedTimeInMillis()
    {
        long endTime = new Date().getTime() / 1000;
        // Both ends are whole seconds, so 3 s elapsed gives 3000.0.
        double timeElapsed = endTime * 1000 - startTime * 1000;
        return timeElapsed;
    }
	
	public void startTimer()
	{
        startTime = new Date().getTime() / 1000;
	}
}
