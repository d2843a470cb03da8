/*
 * Exercises the walk, nap and meditation managers through their singletons, setting their timing
 * fields or clocks directly so each reward tier is reached without waiting in real time. Each test
 * drives one manager through its start, tick or update calls in the order the screens use them,
 * then reads the reward tier that was chosen.
 */
package com.alvolor.watchxpetandroid.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.core.GameTestBase;
import com.alvolor.watchxpetandroid.enums.RewardType;
import com.alvolor.watchxpetandroid.enums.WalkActivityType;

import org.junit.Test;

import java.util.Date;

/**
 * The walk's step count, and the nap and meditation timers with their reward tiers.
 */
public class LifestyleTest extends GameTestBase {

    @Test
    public void walkCountsSteps() {
        WalkActivityManager walk = WalkActivityManager.getInstance();
        // The activity type is set before startWalk, so the walk starts as a walk of that type.
        walk.walkActivityType = WalkActivityType.WALKING;
        walk.startWalk();
        for (int i = 0; i < 12; i++) {
            // Each call adds one step, so twelve calls give a count of exactly 12.
            walk.increaseStep();
        }
        assertEquals(12, walk.getStepCount());
    }

    @Test
    public void aWalkLeftIdlePastItsHalfGetsHalfTheReward() {
        WalkActivityManager walk = WalkActivityManager.getInstance();
        walk.walkActivityType = WalkActivityType.WALKING;
        walk.startWalk();
        // 200 s of the 600 s walk left when the idle time runs out.
        walk.elapsedSeconds = 200;
        // Moving the last step back by exactly idleFailMillis makes the idle window count as used
        // up, so handleIdleFailure judges the walk on the 200 s left and picks the half tier.
        walk.lastStepTime = System.currentTimeMillis() - walk.idleFailMillis;
        walk.handleIdleFailure();
        assertEquals(RewardType.REWARD_TYPE_50_PERCENT, walk.getRewardType());
    }

    @Test
    public void napTimerRunsDownToTheFullReward() {
        NapManager nap = NapManager.getInstance();
        // The alarm is 4 s ahead; the test expects two ticks to reach the half-way tier and four
        // ticks to reach the end of the nap.
        nap.setAlarmTime(new Date(System.currentTimeMillis() + 4000), false);
        nap.onTimerTick();
        nap.onTimerTick();
        // Half the nap slept: the 50 % tier.
        assertEquals(RewardType.REWARD_TYPE_50_PERCENT, nap.getReward());
        nap.onTimerTick();
        nap.onTimerTick();
        assertEquals(RewardType.REWARD_TYPE_FULL, nap.getReward());
        // The full tier pays 250 experience.
        assertEquals(250, nap.getExpReward());
    }

    @Test
    public void meditationTimerGivesTheTierReached() {
        MeditationManager meditation = MeditationManager.getInstance();
        meditation.setSessionDurationInMS(60000);
        // A 60 s session started 48 s ago is 80 % done: the 75 % tier is reached, but the session
        // has not yet passed.
        meditation.setStartingTime(System.currentTimeMillis() - 48000);
        // The current time is refreshed before checkRewardProgress, so the progress check uses the
        // start time that was just moved back.
        meditation.updateCurrentTime();
        meditation.checkRewardProgress();
        assertFalse(meditation.hasDurationPassed());
        assertEquals(RewardType.REWARD_TYPE_75_PERCENT, meditation.getRewardType());
        // Starting 61 s ago puts the session past its 60 s length, so the full tier applies and
        // hasDurationPassed turns true.
        meditation.setStartingTime(System.currentTimeMillis() - 61000);
        meditation.updateCurrentTime();
        meditation.checkRewardProgress();
        assertTrue(meditation.hasDurationPassed());
        assertEquals(RewardType.REWARD_TYPE_FULL, meditation.getRewardType());
    }
}
