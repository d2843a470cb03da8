/*
 * Starts a toy-slap game, moves its start time back past the time limit and checks the time limit,
 * then reads the coins and experience passed to the listener's lose callback.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import static org.junit.Assert.assertArrayEquals;

import com.alvolor.watchxpetandroid.core.GameTestBase;

import org.junit.Test;

import java.lang.ref.WeakReference;

public class ToySlapGameManagerTest extends GameTestBase {

    @Test
    public void runningOutOfTimeLosesWithTheLoseRewards() {
        // An array is used because the anonymous listener can only capture effectively final
        // locals, though it can still write to their elements.
        int[] result = new int[2];
        ToySlapGameManager.ToySlapGameManagerListener listener = new ToySlapGameManager.ToySlapGameManagerListener() {
            public void didChangeCombo(boolean didCombo, long start, long end, int count, int score, int toys) {}
            public void didChangeLife(int lifeLeft) {}
            public void didChangeScore() {}
            public void didLoseTheGame(int coinsEarned, int experienceEarned) {
                result[0] = coinsEarned;
                result[1] = experienceEarned;
            }
            public void didWinTheGame(int coins, int hearts, int experience, int score) {}
            public void updateTimer(int secondsLeft) {}
        };
        ToySlapGameManager slapper = ToySlapGameManager.getInstance();
        // The listener is only weakly held by the manager; the local variable keeps it reachable
        // until the test ends.
        slapper.setToySlapGameManagerListenerWeakReference(new WeakReference<>(listener));
        slapper.startGame();
        // toySlapperTimeLimitMillis is 30 s.
        slapper.gameStartedTimeMillis -= 31000;
        // When the limit has run out, the time check calls didLoseTheGame.
        slapper.checkTimeLimit();
        // Losing pays 5 coins and 10 experience.
        assertArrayEquals(new int[] {5, 10}, result);
    }
}
