/*
 * Drives a fresh install through adoption, hatching and the level-up claim, then starts a
 * one-minute Rain meditation from the Play list. It leaves the meditation once at least a quarter
 * has run and checks the reward screen before and after its video. The pet's XP bar is read before
 * the session, so the last assertion can show that only the doubled reward reached the pet, not
 * the base reward plus the doubled one.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import com.alvolor.watchxpetandroid.MeditationActivity;
import com.alvolor.watchxpetandroid.MeditationSelectionActivity;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.RewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A meditation after hatching (C3), quit after a quarter of it; the reward screen's video doubles the XP (C4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class MeditationStartTest {
    @Test
    public void meditationQuarterEarnsAPartialRewardTheVideoDoubles() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/meditation"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.waitSeconds(1);
        driver.tap("claimButton");
        // The XP right after the level-up claim; the final check adds the doubled meditation
        // reward to this value.
        int xp = ((ProgressBar) driver.find("petExpBar")).getProgress();
        driver.tap("menuBarPlayIcon");

        driver.scroll("activityListRecyclerView", 2);
        driver.tap("menuItem1Button@Meditation");
        assertTrue(driver.current() instanceof MeditationSelectionActivity);
        assertEquals("Choose session length", driver.text("meditationSubtitleTextView"));
        assertEquals("+50", driver.text("xpRewardText#0"));
        driver.tap("rootView@1 minutes");
        assertEquals("Choose a soundscape", driver.text("meditationSubtitleTextView"));
        driver.tap("rootView@Rain");

        assertTrue(driver.current() instanceof MeditationActivity);
        // left turns the shown MM:SS into seconds, so the loop ends once at most 44 of the 60
        // seconds remain, meaning at least 16 have passed.
        while (left(driver.text("meditationTimerText")) > 44) { // a quarter of the minute
            driver.waitSeconds(1);
        }
        driver.back();
        assertEquals("Paused", driver.text("meditationSubtitleTextView"));
        // The pause screen's remaining time must fall in 31..44; the upper bound comes from where
        // the loop stopped.
        int left = left(driver.text("remainingTimeText"));
        assertTrue(left > 30 && left <= 44);
        driver.tap("exitButton");

        assertTrue(driver.current() instanceof RewardActivity);
        assertEquals("Meditation", driver.text("rewardActivityTextView"));
        assertEquals("Nice try!", driver.text("goodJobTextView"));
        assertEquals("+5", driver.text("xpTextView"));
        // The quit session earned +5, and it shows no heart count.
        assertThrows(IllegalStateException.class, () -> driver.find("heartTextView")); // hearts only with a pass
        assertEquals("Watch a video for 2x rewards!", driver.text("watchAdButtonTextView"));
        driver.tap("watchAdContainer");
        assertTrue(driver.current() instanceof RewardActivity);
        assertEquals("+10", driver.text("xpTextView"));
        assertThrows(IllegalStateException.class, () -> driver.find("watchAdButtonTextView"));
        driver.tap("okContainer");

        assertTrue(driver.current() instanceof BaseActivity);
        driver.tap("menuBarHomeIcon");
        // The reward screen showed +5 and then +10 after the video, and the bar grows by 10, not
        // 15, so the video replaced the base reward instead of adding to it.
        assertEquals(xp + 10, ((ProgressBar) driver.find("petExpBar")).getProgress());
    }

    /**
     * Parses a string with two-digit minutes and the seconds from index 3 to the end, for example
     * "00:44" gives 0 * 60 + 44 = 44. An HH:MM:SS string would leave "MM:SS" for the seconds part,
     * which parseInt rejects.
     */
    private static int left(String minutesSeconds) {
        return Integer.parseInt(minutesSeconds.substring(0, 2)) * 60 + Integer.parseInt(minutesSeconds.substring(3));
    }
}
