package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvolor.watchxpetandroid.PetPassBasicActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Accessories (F2) on a debug build: with the 10 coins of hatching a hat is refused; after the cheat menu's coins it is
 *  bought, equipped and paid for; a heart-priced crown without a pass asks for the Pet Pass. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class AccessoryStartTest {
    @BeforeClass
    public static void debugBuild() {
        System.setProperty("start.debuggable", "1");
    }

    @Test
    public void hatIsBoughtOnceAffordableAndCrownNeedsHearts() throws Exception {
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
    }
}
