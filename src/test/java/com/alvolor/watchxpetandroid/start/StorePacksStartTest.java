package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.alvolor.watchxpetandroid.PetPassBasicActivity;
import com.alvolor.watchxpetandroid.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Shop without a pass (F1, F3): a coin pet beyond the coins is refused, a free one asks to reset all progress and its
 *  No opens the Pet Pass; the free supply pack plays a rewarded video, adds a charge to each action and cools down; a
 *  coin-priced pack beyond the coins is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class StorePacksStartTest {
    @Test
    public void petsAndSupplyPacksWithoutAPass() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/storepacks"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");

        driver.tap("menuBarPetsIcon");
        assertEquals("10", driver.text("coinTextViewPetShop"));
        driver.tap("coinsTextButton@Unicorn");
        assertEquals("You need more coins.", driver.text("dialogDescription"));
        driver.tap("positiveButton");
        driver.scroll("petSelectionListRecyclerView", 8); // the list holds the rows that fit; Ragdoll is further down
        driver.tap("coinsTextButton@Ragdoll");
        assertEquals("Change pet", driver.text("dialogTitle"));
        assertEquals("Changing to this pet resets all progress. It costs 0 coins.", driver.text("dialogDescription"));
        driver.tap("negativeButton");
        assertTrue(driver.current() instanceof PetPassBasicActivity);
        driver.tap("closeButton");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("10", driver.text("coinTextViewPetShop"));

        driver.tap("menuBarStoreIcon");
        driver.scroll("petSelectionListRecyclerView", 8);
        assertTrue(driver.wholeOnScreen("buyWaterPackButton@5 water")); // each row as high as what it holds
        assertEquals("@50", driver.text("buyPlayPackButtonText@5 play"));
        driver.tap("buyPlayPackButton@5 play");
        assertEquals("You need more coins.", driver.text("dialogDescription"));
        driver.tap("positiveButton");
        assertEquals("10", driver.text("coinTextViewPetShop"));

        driver.scroll("petSelectionListRecyclerView", 3);
        driver.tap("button@1x");
        driver.waitSeconds(3);
        assertEquals("You got", driver.text("title"));
        assertNotNull(((ImageView) driver.find("foodIcon")).getDrawable());
        assertNotNull(((ImageView) driver.find("waterIcon")).getDrawable());
        assertNotNull(((ImageView) driver.find("funIcon")).getDrawable());
        assertEquals(" x 1", driver.text("foodText"));
        assertEquals(" x 1", driver.text("funText"));
        driver.tap("continueButton");
        driver.tap("button@1x");
        assertTrue(driver.text("dialogDescription"), driver.text("dialogDescription").matches("Next video in \\(\\d\\dm:\\d\\ds\\)"));
        driver.tap("positiveButton");

        driver.tap("menuBarHomeIcon");
        assertEquals("6", driver.text("feedCountText"));
        assertEquals("6", driver.text("waterCountText"));
        assertEquals("6", driver.text("playCountText"));
    }
}
