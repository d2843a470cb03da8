package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvolor.watchxpetandroid.PetPassBasicActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/** Accessories (F2) on a debug build: with the 10 coins of hatching a hat is refused; after the cheat menu's coins it is
 *  bought, equipped and paid for; a heart-priced crown without a pass asks for the Pet Pass; a relaunch keeps the hat on and
 *  loads the saved data without an error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccessoryStartTest {
    @BeforeClass
    public static void debugBuild() {
        System.setProperty("start.debuggable", "1");
        if (System.getProperty("start.state") == null) {
            System.setProperty("start.state", "target/start-state/accessory-" + System.nanoTime());
        }
    }

    @Test
    public void a_hatIsBoughtOnceAffordableAndCrownNeedsHearts() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/accessory"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");

        driver.tap("menuBarPetsIcon");
        driver.tap("accessoryIcon");
        assertEquals("100", driver.text("priceTextView@Party Hat"));
        driver.tap("priceButton@Party Hat");
        assertEquals("You need more coins.", driver.text("dialogDescription"));
        driver.tap("positiveButton");
        assertEquals("10", driver.text("coinTextViewPetShop"));

        driver.tap("menuBarHomeIcon");
        driver.tap("cheatMain");
        driver.tap("cheatAddCoins");
        driver.tap("menuBarPetsIcon");
        driver.tap("accessoryIcon");
        driver.tap("priceButton@Party Hat");
        assertEquals("You got", driver.text("dialogTitle"));
        assertEquals("Party Hat", driver.text("dialogDescription"));
        driver.tap("positiveButton");
        assertEquals("410", driver.text("coinTextViewPetShop"));
        assertEquals("200", driver.text("priceTextView@Top Hat"));
        try {
            driver.find("priceTextView@Party Hat");
            fail("the bought hat still shows its price");
        } catch (IllegalStateException bought) {
            // equipped: the row shows the pet's icon instead of the price
        }

        driver.tap("priceButton@Crown");
        assertEquals("Need hearts", driver.text("dialogTitle"));
        driver.tap("positiveButton");
        assertTrue(driver.current() instanceof PetPassBasicActivity);
        driver.leave();
        StartApplication.save(RuntimeEnvironment.getApplication());
    }

    /** Another class loader stands for a new app process, which starts from the data the first run saved (a package
     *  outside those the start instruments gives the test a new one). */
    @Test
    @Config(instrumentedPackages = "relaunch")
    public void b_relaunchKeepsTheHatOn() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/accessory-relaunch"));
        driver.launch();
        assertTrue(ShadowLog.getLogsForTag("User").isEmpty());
        driver.tap("menuBarPetsIcon");
        driver.tap("accessoryIcon");
        assertNotNull(driver.find("equipPetIcon"));
        assertEquals("200", driver.text("priceTextView@Top Hat"));
    }
}
