/*
 * Sets the app's debuggable flag before launch, so Home shows the cheat toggle, then drives each
 * cheat through the same StartDriver taps a user would make and checks what Home and its dialogs
 * show. Coin totals build on each other: 500 from the first cheat, plus the level-up reward read
 * from the popup, so the order of the steps matters. The reminder checks read Robolectric's
 * AlarmManager shadow through nextAlarmAction.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvolor.watchxpetandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The cheat menu of a debug build on Home (K): the toggle shows the panel; +500 coins, +1 trainer level, set a meter,
 *  show popups (rate me, accessories, daily gift), set local notifications. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class CheatMenuStartTest {
    @Test
    public void cheatButtonsChangeWhatHomeShows() throws Exception {
        // This must come before launch, so the Home screen the driver opens already sees a debug
        // build.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE; // a debug build
        StartDriver driver = new StartDriver(new File("target/start/cheat"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        // The panel's buttons stay hidden until cheatMain is tapped.
        assertThrows(IllegalStateException.class, () -> driver.find("cheatAddCoins"));
        driver.tap("cheatMain");

        driver.tap("cheatAddCoins");
        assertEquals("500", driver.text("coinsText"));
        int level = Integer.parseInt(driver.text("trainerLevelTextView"));
        driver.tap("cheatAddTrainerLevel");
        assertEquals(String.valueOf(level + 1), driver.text("trainerLevel"));
        // The popup shows the reward as "+N"; substring(1) drops the sign, so "+20" gives 20 and
        // the coins must then read 520.
        int reward = Integer.parseInt(driver.text("coinsGainText").substring(1));
        driver.tap("continueButton");
        assertEquals(String.valueOf(level + 1), driver.text("trainerLevelTextView"));
        assertEquals(String.valueOf(500 + reward), driver.text("coinsText"));

        driver.hatch();
        driver.tap("claimButton");
        assertEquals(75, progress(driver, "feedBar"));
        driver.tap("cheatSetHungerLevel");
        assertEquals("Set Hunger level", driver.text("alertTitle"));
        // Only the hunger meter takes the typed value: feed drops to 40 while water keeps its
        // starting 75.
        driver.type("custom", "40");
        driver.tap("button1");
        assertEquals(40, progress(driver, "feedBar"));
        assertEquals(75, progress(driver, "waterBar"));

        driver.tap("cheatShowPopup");
        assertEquals("Popups", driver.text("alertTitle"));
        driver.tap("text1@Rate Me");
        assertEquals("Rate us", driver.text("yesButtonText"));
        assertEquals("Later", driver.text("noButtonText"));
        driver.tap("noButton");
        driver.tap("cheatShowPopup");
        driver.tap("text1@Accessories Reminder"); // its bold part is marked #...## in the text
        assertEquals("Accessories are here! Dress up your pet.", driver.text("accPopupText"));
        driver.tap("noButton");
        driver.tap("cheatShowPopup");
        driver.tap("text1@Premium Daily Free Coin");
        assertEquals("Daily gift: 25 @", driver.text("titleText"));
        assertEquals("Biscuit found coins for you today!", driver.text("decriptionText"));
        driver.tap("collectButton"); // counts the gift alone, not the coins the level-ups showed before
        assertEquals("25", ((TextView) driver.current().findViewById(R.id.coinsAnimationText)).getText().toString());

        // each local-notification button sets the reminder its label names
        driver.tap("cheatNotification");
        driver.tap("text1@Tap to give your pet water");
        assertEquals("waterAction", nextAlarmAction());
        driver.tap("cheatNotification");
        driver.tap("text1@WAKE UP");
        assertEquals("nappingComplete", nextAlarmAction());
    }

    /**
     * Returns the action extra of the earliest scheduled alarm's saved intent, so each check must
     * follow the single reminder button it tests.
     */
    private static String nextAlarmAction() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getStringExtra("action");
    }

    /**
     * The find throws IllegalStateException when the bar is not on screen, so a missing meter
     * fails the test here.
     */
    private static int progress(StartDriver driver, String bar) {
        return ((ProgressBar) driver.find(bar)).getProgress();
    }
}
