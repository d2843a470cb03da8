/*
 * Runs the app in Robolectric through a StartDriver that writes each screen under
 * target/start/settings. It adopts a pet, opens Settings and taps options in turn, checking each
 * effect. The steps share one driver and its list of outside intents, so their order matters.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alvolor.watchxpetandroid.SettingsActivity;
import com.alvolor.watchxpetandroid.WidgetVideoActivity;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Settings from the gear on Home (H1–H3, F6): About, a toggle, Restore (billing answers unpaid), Rate us, More games, widget
 *  (Help opens the support chat: ChatStartTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class SettingsStartTest {
    @Test
    public void everySettingsButtonDoesItsJob() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/settings"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.tap("settingsButton");
        assertTrue(driver.current() instanceof SettingsActivity);
        assertEquals("About", driver.text("settingButtonText#0"));
        // wholeOnScreen passes only if the visible rect equals the view's full size, so a clipped
        // seventh option fails here.
        assertTrue(driver.wholeOnScreen("settingButton#6")); // the last of the seven options, Add widget

        driver.tap("settingButton#0");
        assertEquals("10600002", driver.text("versionCode"));
        driver.tap("closeButton");

        assertTrue(WatchPetSoundManager.getInstance().musicPlayer.isPlaying());
        // The asserts tie onButton#0 to the music stopping and offButton#0 to it resuming.
        driver.tap("onButton#0");
        assertEquals("Sound", driver.text("optionItemText#0"));
        assertFalse(WatchPetSoundManager.getInstance().musicPlayer.isPlaying());
        driver.tap("offButton#0");
        assertTrue(WatchPetSoundManager.getInstance().musicPlayer.isPlaying());

        driver.tap("settingButton#3");
        assertEquals("Restore", driver.text("alertTitle"));
        // The app has no button1 id, so find falls back to the platform's ids.
        driver.tap("button1");
        assertEquals("Restore failed", driver.text("dialogTitle"));
        driver.tap("positiveButton");

        driver.tap("settingButton#2");
        driver.tap("settingButton#5");
        // Exactly two outside intents, in tap order: #2 then #5. The permission request during
        // adopt is not counted, because settle skips ACTION_REQUEST_PERMISSIONS intents.
        assertEquals(2, driver.outside().size());
        assertEquals("https", driver.outside().get(0).getData().getScheme());
        assertEquals("api.moregames.example", driver.outside().get(1).getData().getHost());

        driver.tap("settingButton#6");
        assertTrue(driver.current() instanceof WidgetVideoActivity);
    }
}
