package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The shop from the menu bar (F1, F3): the Pets tab lists the pets and their prices, the Store tab the products. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class ShopStartTest {
    @Test
    public void petsAndStoreTabsListWhatIsForSale() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/shop"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        // a tap is a finger's: on a view under one that takes the touch, or scrolled off the screen, it stops the run
        String under = assertThrows(IllegalStateException.class, () -> driver.tap("loveLayout")).getMessage();
        assertTrue(under, under.contains("under ConstraintLayout #loveActionLayout"));

        driver.tap("menuBarPetsIcon");
        assertEquals("Trainer level 1", driver.text("totalPetLevel"));
        assertEquals("Unicorn", driver.text("nameTextView#0"));
        assertEquals("1000", driver.text("coinsTextView#0"));
        assertEquals("0", driver.text("coinTextViewPetShop"));
        assertEquals("1/5", driver.text("lockedProgressValue@Cockatiel")); // trainer level 1 of the 5 it needs

        driver.waitSeconds(1);
        driver.tap("menuBarStoreIcon");
        assertEquals("Welcome pack", driver.text("productNameTextView#0"));
        assertEquals("$2.99", driver.text("buttonText#0"));
        assertEquals("3 food", driver.text("description1#0"));
        assertEquals("No ads", driver.text("productNameTextView#1"));
        driver.scroll("petSelectionListRecyclerView", 3);
        assertEquals("Pet Pass", driver.text("productNameTextView#0"));
        String below = assertThrows(IllegalStateException.class, // the packs' row is below the list's end
                () -> driver.tap("buyWaterPackButton@5 water")).getMessage();
        assertTrue(below, below.contains("no visible part on the screen"));
        driver.scroll("petSelectionListRecyclerView", 4); // the free pack follows: the annual pass has no card of its own
        assertEquals("Free", driver.text("buttonText#0"));
    }
}
