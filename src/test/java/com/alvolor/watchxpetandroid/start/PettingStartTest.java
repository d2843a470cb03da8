package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvolor.watchxpetandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Petting the hatched pet from the start pays a coin and XP a rub (B3); a swipe with one pet switches nothing (B4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class PettingStartTest {
    @Test
    public void rubbingAndSwipingThePet() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/petting"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");
        assertEquals("10", driver.text("coinsText"));
        TextView counter = driver.current().findViewById(R.id.coinsAnimationText);
        assertFalse(counter.isShown()); // the level-up's counter went with its layout

        driver.rub("petSwipeTouchArea");
        assertEquals("11", driver.text("coinsText"));
        // the coin animation counts the coin just earned, not the level-up's 10 again
        assertEquals("1", counter.getText().toString());
        assertFalse(counter.isShown());
        assertEquals(5, ((ProgressBar) driver.find("petExpBar")).getProgress());
        driver.rub("petSwipeTouchArea");
        assertEquals("12", driver.text("coinsText"));
        assertEquals(10, ((ProgressBar) driver.find("petExpBar")).getProgress());

        driver.swipe("petSwipeTouchArea", "left"); // the free user's one pet: nothing to switch to
        driver.swipe("petSwipeTouchArea", "right");
        assertEquals("Biscuit", driver.text("petTextView"));
        assertEquals("1", driver.text("petLevelTextView"));
        assertEquals("12", driver.text("coinsText"));
    }
}
