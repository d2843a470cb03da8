package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ProgressBar;

import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.models.pet.PetState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Hours on the device's clock (later:): the meters fall by the config's deplete rate (1 % per 864 s) till the pet is
 *  thirsty (B1); spent charges come back one per recharge period (3600 s), which ends "out of supplies". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class TimeStartTest {
    @Test
    public void metersFallAndSpentChargesComeBackAsHoursPass() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE; // cheat menu
        StartDriver driver = new StartDriver(new File("target/start/time"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");
        assertEquals(75, progress(driver, "waterBar"));

        driver.later(14);
        assertEquals(75 - 14 * 3600 / 864, progress(driver, "waterBar"), 1);
        assertEquals(75 - 14 * 3600 / 864, progress(driver, "feedBar"), 1);
        assertEquals(PetState.PET_STATE_THIRSTY, ActivePetManager.getInstance().getActivePet().getPetStatus().getCurrentState());
        int water = progress(driver, "waterBar");
        driver.waitSeconds(600); // the part of a period left from the hours away (about 500 s of 864) counts
        assertEquals(water - 1, progress(driver, "waterBar"));

        driver.tap("cheatMain");
        driver.tap("cheatDrainAllStatus");
        for (int i = 0; i < 4; i++) {
            driver.tap("feedActionLayout");
        }
        driver.tap("claimButton"); // 4 x 50 XP: level 2
        driver.tap("cheatDrainAllStatus");
        driver.tap("feedActionLayout");
        assertEquals("0", driver.text("feedCountText"));
        home(driver); // a new Home shows the timer: this one stopped listening when the app was left (later)
        View count = driver.find("feedCountText"), feed = driver.find("feedActionLayout");
        assertTrue(driver.find("feedRechargeTime").isShown() // the timer takes no cell: the count stays in its column
                && Math.abs(count.getLeft() + count.getRight() - feed.getLeft() - feed.getRight()) < feed.getWidth());
        driver.tap("feedActionLayout");
        assertTrue(driver.text("timerText"), driver.text("timerText").matches("5\\dm:\\d\\ds"));
        driver.tap("waitText");

        driver.later(1);
        home(driver); // Home stops listening for recharges once a popup took its focus; a new Home shows them
        assertEquals("1", driver.text("feedCountText"));
        driver.later(2);
        home(driver);
        assertEquals("3", driver.text("feedCountText"));
    }

    private static void home(StartDriver driver) throws Exception {
        driver.tap("menuBarPlayIcon");
        driver.tap("menuBarHomeIcon");
    }

    private static int progress(StartDriver driver, String bar) {
        return ((ProgressBar) driver.find(bar)).getProgress();
    }
}
