/*
 * Measures whole seconds from didStartGame() to the first startUpTime() call after it; later calls
 * return 0 until didStartGame() runs again.
 */
package com.alvolor.sharedlibs;

import java.util.concurrent.TimeUnit;

public class StartUpTimeHelper {

    public static boolean gameStarted;
    public static long startTimeMillis;

    public static void didStartGame() {
        gameStarted = true;
        startTimeMillis = System.currentTimeMillis();
    }

    public static long startUpTime() {
        long startUpTime = 0;
        if (!gameStarted) {
            return startUpTime;
        }
        gameStarted = false;
        long millis = System.currentTimeMillis() - startTimeMillis;
        // Truncates: 2999 ms gives 2.
        startUpTime = TimeUnit.MILLISECONDS.toSeconds(millis);
        return startUpTime;
    }

}
