/*
 * Starts a 15-minute Rain nap right after adoption, without hatching, and lets the simulated clock
 * run past its end. The first wait covers exactly the nap's 900 seconds, after which the nap
 * screen shows its wake-up state and the pet's message. The second wait runs the expiry, after
 * which the app has moved itself to the reward screen with nothing earned.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.activities.NappingMainActivity;
import com.alvolor.watchxpetandroid.activities.RewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A 15-minute nap run to its end: the alarm wakes the pet, and a pet left awake past the nap's expiry fails it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class NapEndStartTest {
    @Test
    public void napWakesAtItsEndAndFailsPastTheExpiry() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/nap-end"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.tap("menuBarPlayIcon");
        driver.tap("menuItem2Button@Napping");
        // Sets the picker's second column to 15 and confirms it; the 900-second wait below is
        // those 15 minutes.
        driver.type("numberpicker_input#1", "15");
        driver.done("numberpicker_input#1");
        driver.tap("pauseButton");
        driver.tap("backgroundImage@Rain");
        // While the nap runs there is no wake-up control yet.
        assertThrows(IllegalStateException.class, () -> driver.find("wakeText"));

        driver.waitSeconds(900);
        assertTrue(driver.current() instanceof NappingMainActivity);
        assertEquals("Wake up", driver.text("wakeText"));
        assertEquals("That was a good nap!", driver.text("petDialogText"));
        driver.waitSeconds(300); // the config's napTimeBeforeExpiry, in ticks after the alarm
        assertTrue(driver.current() instanceof RewardActivity);
        assertEquals("Nice try!", driver.text("goodJobTextView"));
        assertEquals("+0", driver.text("xpTextView"));
        // With +0 earned there is no video offer to double it.
        assertThrows(IllegalStateException.class, () -> driver.find("watchAdButtonTextView"));
    }
}
