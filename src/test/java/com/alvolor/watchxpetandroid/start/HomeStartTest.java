package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.SettingsActivity;
import com.alvolor.watchxpetandroid.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Home from the start: the onboarding overlay, loving the egg until it hatches, once from the egg popup (B2), and the settings gear (B11). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class HomeStartTest {
    @Test
    public void lovingTheEggHatchesIt() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/home"));
        driver.launch();
        assertTrue(driver.adopt("Biscuit") instanceof BaseActivity);
        assertEquals("Continue", driver.text("onboardingButton1Text"));
        driver.tap("onboardingButton1");

        driver.tap("infoBarFragment"); // the egg popup: its love button loves the egg as Home's does
        driver.tap("loveActionLayout");
        driver.waitSeconds(2);
        assertEquals("4", driver.text("loveCountText"));
        driver.back();
        assertEquals("0", driver.text("petLevelTextView"));
        driver.tap("loveActionLayout");
        driver.waitSeconds(3);
        assertTrue(driver.text("decriptionText"), driver.text("decriptionText").endsWith("has hatched!"));
        driver.tap("continueButton");
        assertEquals("1", driver.text("petLevelTextView"));
        assertEquals("5", driver.text("feedCountText"));
        assertEquals("5", driver.text("waterCountText"));
        assertEquals("5", driver.text("playCountText"));

        driver.tap("claimButton"); // the level-up dialog
        driver.tap("settingsButton");
        assertTrue(driver.current() instanceof SettingsActivity);
    }
}
