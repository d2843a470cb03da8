/*
 * Opens the Play list before and after hatching. Before the hatch, the walking row only prompts to
 * hatch, and the napping setup refuses a nap at the picker's starting value, with the 15-minute
 * minimum in its dialog. After the hatch, the walking row opens its selection screen. The height
 * of the first description, read before leaving the list, must be the same when the list shows
 * again.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.activities.NappingSetupActivity;
import com.alvolor.watchxpetandroid.activities.WalkingActivitySelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The Play tab from the menu bar (C): walking waits for the egg to hatch, a nap shorter than the minimum is refused;
 *  the list shown again keeps its rows' size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class PlayStartTest {
    @Test
    public void napAndWalkOpenFromThePlayList() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/play"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.tap("menuBarPlayIcon");
        assertEquals("Walking", driver.text("menuItem1Name#0"));
        assertEquals("Hatch your pet!", driver.text("menuItem1ButtonText#0"));
        assertEquals("Napping", driver.text("menuItem2Name#0"));

        driver.tap("menuItem2Button#0");
        assertTrue(driver.current() instanceof NappingSetupActivity);
        // No length was picked, so confirming gives the minimum-length dialog instead of the
        // background step.
        driver.tap("pauseButton");
        assertEquals("Naps last at least 15 minutes.", driver.text("dialogDescription"));
        driver.tap("positiveButton");
        // Closing the dialog keeps the setup screen, so back is needed before the menu bar can be
        // used.
        driver.back();

        driver.tap("menuBarHomeIcon");
        driver.hatch();
        driver.waitSeconds(1);
        driver.tap("claimButton");
        driver.tap("menuBarPlayIcon");
        // Measured before the walking screen opens, for the comparison after backButton.
        int description = driver.find("itemDescription#0").getHeight();
        driver.tap("menuItem1Button#0");
        assertTrue(driver.current() instanceof WalkingActivitySelectionActivity);
        assertTrue(driver.text("timeText#0").startsWith("Walk"));
        driver.tap("backButton");
        assertEquals("a minigame's description keeps its size when the list shows again", description,
                driver.find("itemDescription#0").getHeight());
    }
}
