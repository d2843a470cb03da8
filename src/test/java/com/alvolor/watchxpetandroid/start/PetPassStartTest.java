package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.PetPassBasicActivity;
import com.alvolor.watchxpetandroid.PetPassPremiumActivity;
import com.alvolor.watchxpetandroid.SettingsActivity;
import com.alvolor.watchxpetandroid.activities.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Paid products with no store to answer (F4, F5), on a debug build for the premium pass: No Ads leaves the banner,
 *  the Basic pass from the Store tab and the Premium pass from the cheat menu stay open and grant nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class PetPassStartTest {
    @BeforeClass
    public static void debugBuild() {
        System.setProperty("start.debuggable", "1");
    }

    @Test
    public void unpaidPassesAndNoAdsGrantNothing() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/petpass"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");

        driver.tap("settingsButton");
        assertEquals("No ads", driver.text("settingButtonText#4"));
        driver.tap("settingButton#4");
        driver.waitSeconds(2);
        assertTrue(driver.current() instanceof SettingsActivity);
        driver.back();
        assertTrue(driver.find("ad_container").isShown());

        driver.tap("menuBarStoreIcon");
        driver.scroll("petSelectionListRecyclerView", 3);
        driver.tap("moreInfoButtonText@Pet Pass"); // a finger on the words reaches their buttons
        assertTrue(driver.current() instanceof PetPassBasicActivity);
        driver.tap("startSubscriptionText");
        driver.waitSeconds(2);
        assertTrue(driver.current() instanceof PetPassBasicActivity);
        driver.tap("closeButton");
        driver.tap("buyTextView@Pet Pass"); // its Subscribe
        driver.waitSeconds(2);
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Pet Pass", driver.text("productNameTextView@Pet Pass"));

        driver.tap("menuBarHomeIcon");
        driver.tap("cheatMain");
        driver.tap("cheatShowPopup");
        assertEquals("Pet pass premium 2", driver.text("text1#7"));
        driver.tap("text1#7");
        assertTrue(driver.current() instanceof PetPassPremiumActivity);
        assertEquals("150 free coins every day", driver.text("benefitText3")); // the premium pass's daily coins
        assertEquals("$3.99 per week", driver.text("premiumPerWeekButtonText"));
        driver.tap("premiumPerWeekButtonText");
        driver.waitSeconds(2);
        assertTrue(driver.current() instanceof PetPassPremiumActivity);
        assertTrue(driver.outside().isEmpty());
    }
}
