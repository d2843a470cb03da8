package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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

/** B6: the popups Home queues when it is entered again: after a relaunch, the supplies found for the charges spent
 *  before leaving, and the fourth entry since the install asks for a rating. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReturnStartTest {
    /** A new folder for each run of this class; each class loader runs this, so only the first one picks it. */
    @BeforeClass
    public static void noSavedData() {
        if (System.getProperty("start.state") == null) {
            System.setProperty("start.state", "target/start-state/return-" + System.nanoTime());
        }
    }

    @Test
    public void a_firstRunHatchesThePet() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/return-first"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");
        assertEquals("5", driver.text("feedCountText"));
        driver.later(14);
        driver.tap("feedActionLayout");
        driver.tap("waterActionLayout");
        driver.leave(); // the app goes to the background: its ticks pause, the spent charges stay spent
        driver.later(2);
        assertEquals("4", driver.text("feedCountText"));
        StartApplication.save(RuntimeEnvironment.getApplication());
    }

    /** Another class loader stands for a new app process, which starts from the data the first run saved (a package
     *  outside those the start instruments gives the test a new one). */
    @Test
    @Config(instrumentedPackages = "relaunch")
    public void b_laterEntriesToHomeAskForARating() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/return-second"));
        assertTrue(driver.launch() instanceof BaseActivity);
        assertEquals("Biscuit found supplies!", driver.text("petFoundText"));
        driver.tap("collectButtonText");
        assertEquals("5", driver.text("feedCountText"));
        driver.tap("menuBarPlayIcon"); // Home entered again (later:14 brought it back once before)
        driver.tap("menuBarHomeIcon");
        assertEquals("Rate us", driver.text("yesButtonText"));
        assertEquals("Later", driver.text("noButtonText"));
        driver.tap("noButton");
        try {
            driver.find("rateMeLayout");
            fail("the rating popup stays open");
        } catch (IllegalStateException closed) {
            // closed
        }
        assertEquals("Biscuit", driver.text("petTextView"));
    }
}
