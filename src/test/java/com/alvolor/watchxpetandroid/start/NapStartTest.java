/*
 * Sets up a 15-minute Rain nap from the Play list, watches its countdown move, then pauses and
 * exits early. It checks the reward screen and the return to the Play list. The setup screen's
 * wake-up time is read before and after the picker change to show that the chosen length feeds it.
 * Leaving early earns +0, so the reward screen offers no video.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.NappingMainActivity;
import com.alvolor.watchxpetandroid.activities.NappingSetupActivity;
import com.alvolor.watchxpetandroid.activities.RewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A nap from the Play tab (C1): timer and background steps, the nap and its countdown, quitting it early, the reward
 *  screen (C4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class NapStartTest {
    @Test
    public void napQuitEarlyEndsOnTheRewardScreen() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/nap"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.tap("menuBarPlayIcon");

        driver.tap("menuItem2Button@Napping");
        assertTrue(driver.current() instanceof NappingSetupActivity);
        assertEquals(" +250", driver.text("xpRewardTextView"));
        // Wake-up time for the picker's starting value, kept to prove that choosing 15 minutes
        // moves it.
        String wakeNow = driver.text("timerText");
        driver.type("numberpicker_input#1", "15");
        driver.done("numberpicker_input#1");
        assertNotEquals(wakeNow, driver.text("timerText"));
        driver.tap("pauseButton");
        // The background step lists Rain in its second cell.
        assertEquals("Rain", driver.text("tableCellText#1"));
        driver.tap("backgroundImage@Rain");

        assertTrue(driver.current() instanceof NappingMainActivity);
        // Accepts either the full 15 minutes or a value a tick has already lowered; the shown text
        // doubles as the failure message.
        assertTrue(driver.text("timerTextView"), driver.text("timerTextView").matches("00:15:00|00:14:\\d\\d"));
        String shown = driver.text("timerTextView");
        driver.waitSeconds(2);
        assertNotEquals(shown, driver.text("timerTextView")); // the countdown falls on each tick
        driver.back();
        // After two ticks and the pause, the remaining time still lies between 10:00 and 19:59
        // minutes.
        assertTrue(driver.text("remainingTimeText").matches("00:1\\d:\\d\\d"));
        driver.tap("exitButton");

        assertTrue(driver.current() instanceof RewardActivity);
        assertEquals("Napping", driver.text("rewardActivityTextView"));
        assertEquals("Nice try!", driver.text("goodJobTextView"));
        assertEquals("+0", driver.text("xpTextView"));
        assertThrows(IllegalStateException.class, () -> driver.find("watchAdContainer")); // nothing to double
        driver.tap("okContainer");
        assertTrue(driver.current() instanceof BaseActivity);
        // Back on BaseActivity with the Play list still showing.
        assertEquals("Napping", driver.text("menuItem2Name#0"));
    }
}
