package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Caring for the hatched pet from the start: the level-up reward (B5), the info bar (B9), feed/water/play and the
 *  full-meter popup (B1), back on Home (B10). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class CareStartTest {
    @Test
    public void feedingWateringAndPlayingTheHatchedPet() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/care"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        assertEquals("0", driver.text("coinsText"));
        driver.hatch();

        // Hatching is the level 0 -> 1 step: its coins are paid at once, the popup shows the new level and the next
        assertEquals("Lv.1", driver.text("oldLevelTextView"));
        assertEquals("Lv.2", driver.text("newLevelTextView"));
        assertEquals("+10", driver.text("coinsGainText"));
        assertEquals("+10xp", driver.text("expGainText")); // the trainer XP granted for reaching level 1
        assertEquals("10", driver.text("coinsText"));
        driver.tap("claimButton");
        assertFalse(shows(driver, "claimButton"));
        assertEquals("10", driver.text("coinsText"));

        assertEquals("Biscuit", driver.text("petTextView"));
        assertEquals("1", driver.text("petLevelTextView"));
        assertEquals("Owner", driver.text("trainerTextView"));
        assertEquals("0", driver.text("heartsText"));
        assertEquals(0, bar(driver, "petExpBar").getProgress());
        assertEquals(200, bar(driver, "petExpBar").getMax());
        driver.tap("infoBarFragment"); // acts for eggs only
        assertFalse(shows(driver, "eggPopupDialogLayout"));

        assertEquals(75, bar(driver, "feedBar").getProgress());
        driver.tap("feedActionImage"); // the picture over the feed button: the touch falls through to the button
        assertEquals("4", driver.text("feedCountText"));
        assertEquals(100, bar(driver, "feedBar").getProgress());
        assertEquals(50, bar(driver, "petExpBar").getProgress());
        assertEquals("+50 XP", ((TextView) driver.current().findViewById(R.id.xpGainText)).getText().toString());
        driver.tap("waterActionLayout");
        driver.tap("playActionLayout");
        assertEquals("4", driver.text("waterCountText"));
        assertEquals("4", driver.text("playCountText"));
        assertEquals(100, bar(driver, "playBar").getProgress());
        assertEquals(150, bar(driver, "petExpBar").getProgress());

        driver.tap("feedActionLayout"); // the meter is full: a popup, no charge spent
        assertEquals("Biscuit is not hungry right now.", driver.text("popupDescription"));
        assertEquals("4", driver.text("feedCountText"));
        driver.tap("goButton");
        assertEquals("Walking", driver.text("menuItem1Name#0"));

        driver.tap("menuBarHomeIcon");
        driver.back(); // no quit dialog without the widgetStreamlined feature
        assertTrue(driver.current() instanceof BaseActivity);
        assertFalse(driver.current().isFinishing());
        assertEquals("4", driver.text("feedCountText"));
    }

    private static ProgressBar bar(StartDriver driver, String id) {
        return (ProgressBar) driver.find(id);
    }

    private static boolean shows(StartDriver driver, String id) {
        try {
            driver.find(id);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
