/*
 * Drives the app through one StartDriver from adoption and hatching to a walk chosen on the Play
 * tab. The permission dialogs are answered, Ready starts the timer and steps are fed in. The walk
 * is then left early, and the reward screen must give no XP and lead back to the main screen with
 * Walking still listed.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.RewardActivity;
import com.alvolor.watchxpetandroid.activities.WalkingActivity;
import com.alvolor.watchxpetandroid.activities.WalkingActivitySelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A walk after hatching (C2): the permission asked through Dexter, Ready, steps counted, quit early: no reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class WalkStartTest {
    @Test
    public void walkAsksPermissionCountsStepsThenQuitsToTheRewardScreen() throws Exception {
        // Each start test gives its driver a separate directory under target/start, this one named
        // walk.
        StartDriver driver = new StartDriver(new File("target/start/walk"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.waitSeconds(1);
        driver.tap("claimButton");
        driver.tap("menuBarPlayIcon");

        // The selector suffix picks among views sharing an id: "@Walking" the one for the Walking
        // item, "#0" and "#1" the first and second of a repeated id such as timeText.
        driver.tap("menuItem1Button@Walking");
        assertTrue(driver.current() instanceof WalkingActivitySelectionActivity);
        assertEquals("Pick a walk or a jog with your pet to earn rewards.", driver.text("activityDescriptionTextView"));
        assertEquals("Walk 10 min", driver.text("timeText#0"));
        assertEquals("Jog 20 min", driver.text("timeText#1"));
        driver.tap("buttonLayout#0");

        assertTrue(driver.current() instanceof WalkingActivity);
        assertEquals("This feature needs your permission.", driver.text("dialogDescription"));
        driver.tap("positiveButton");
        // Answers the system permission prompt raised after the dialog's positive button, granting
        // it.
        driver.permission(true);
        assertTrue(driver.current() instanceof WalkingActivity);
        assertEquals("Permission granted.", driver.text("dialogDescription"));
        assertNull(ShadowToast.getTextOfLatestToast()); // the phone has the step sensors
        driver.tap("positiveButton");
        assertEquals("Let's go for a walk!", driver.text("petDialogText"));
        driver.tap("readyButton");
        // One second may already have ticked, so 09:xx is accepted as well as 10:00; the text
        // itself is the failure message.
        assertTrue(driver.text("timerText"), driver.text("timerText").matches("10:00|09:\\d\\d"));
        driver.walk(20);
        assertEquals("20", driver.text("totalStepsCount"));
        // 20 steps at 2.25 feet a step give 45, shown with two decimals.
        assertEquals("45.00", driver.text("feetCount")); // 2.25 feet a step

        // Leaving after 20 steps, well before the 10-minute timer runs out, is what earns the
        // "Nice try!" and +0 checked below.
        driver.back();
        driver.tap("exitButton");
        assertTrue(driver.current() instanceof RewardActivity);
        assertEquals("Walking", driver.text("rewardActivityTextView"));
        assertEquals("Nice try!", driver.text("goodJobTextView"));
        assertEquals("+0", driver.text("xpTextView"));
        driver.tap("okContainer");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Walking", driver.text("menuItem1Name#0"));
    }
}
