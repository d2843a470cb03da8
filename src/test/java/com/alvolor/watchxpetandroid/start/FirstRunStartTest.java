package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.NotificationManager;
import android.content.Context;

import com.alvolor.watchxpetandroid.PetSelectionActivity;
import com.alvolor.watchxpetandroid.activities.BaseActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A1 and the first run: launcher → pet selection → naming (a blank name is refused) → Home, where the user says no to
 *  notifications; then a relaunch, where the device keeps them off. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FirstRunStartTest {
    /** A new folder for each run of this class; each class loader runs this, so only the first one picks it. */
    @BeforeClass
    public static void noSavedData() {
        if (System.getProperty("start.state") == null) {
            System.setProperty("start.state", "target/start-state/first-run-" + System.nanoTime());
        }
    }

    @Test
    public void a_firstRunNamesThePetAndOpensHome() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/first-run"));
        assertTrue(driver.launch() instanceof PetSelectionActivity);
        String petName = driver.text("nameTextView#0");

        driver.tap("nameTextView#0");
        driver.tap("continueButton");
        assertEquals("Invalid input", driver.text("dialogTitle"));
        driver.back(); // the dialog on top gets the key: it closes
        assertThrows(IllegalStateException.class, () -> driver.find("dialogTitle"));
        driver.type("enterNameButtonText", "   ");
        driver.tap("continueButton");
        assertEquals("Please enter a name.", driver.text("dialogDescription"));
        driver.tap("positiveButton");
        assertTrue(driver.current() instanceof PetSelectionActivity);

        driver.type("enterNameButtonText", "Biscuit");
        driver.tap("continueButton");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Biscuit", driver.text("petTextView"));
        assertEquals("0", driver.text("petLevelTextView"));
        assertTrue(petName, driver.text("loveCountText").matches("\\d+"));
        try {
            driver.tap("loveActionLayout"); // Home asks about notifications: its dialog takes every touch
            fail("a tap reached Home under the notification prompt");
        } catch (IllegalStateException under) {
            assertTrue(under.getMessage(), under.getMessage().contains("the dialog \"Notifications\""));
        }
        driver.tap("negativeButton");

        driver.leave();
        StartApplication.save(RuntimeEnvironment.getApplication());
    }

    /** Another class loader stands for a new app process, which starts from the data the first run saved (a package
     *  outside those the start instruments gives the test a new one). */
    @Test
    @Config(instrumentedPackages = "relaunch")
    public void b_secondLaunchOpensHomeDirectly() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/second-run"));
        driver.launch();
        assertTrue(driver.screens().toString(), driver.current() instanceof BaseActivity);
        assertFalse(driver.screens().contains("PetSelectionActivity"));
        assertEquals("Biscuit", driver.text("petTextView"));

        // The device kept notifications off: a push with a message posts nothing.
        assertFalse(((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled());
        driver.push("ll=campaign;title=Hi;message=Come back");
        try {
            driver.tapNotification();
            fail("a notification was posted");
        } catch (IllegalStateException none) {
            assertTrue(none.getMessage(), none.getMessage().startsWith("no notification is posted"));
        }
    }
}
