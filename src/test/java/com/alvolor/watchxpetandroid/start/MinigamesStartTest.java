package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.MinigameLoseActivity;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Wild Paw from the Play tab once the egg has hatched (D2): back ends it as a loss; Collect returns to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class MinigamesStartTest {
    @Test
    public void wildPawEndsOnTheLoseScreen() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/minigames"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("menuBarPlayIcon");

        driver.scroll("activityListRecyclerView", 6);
        driver.tap("itemButton@Wild Paw");
        driver.waitSeconds(5);
        assertTrue(driver.current() instanceof WildpawGameActivity);
        assertEquals("Biscuit", driver.text("playerPetName"));
        driver.back();
        driver.waitSeconds(2);
        assertTrue(driver.current() instanceof MinigameLoseActivity);
        driver.tap("collectButtonText");
        driver.waitSeconds(2);
        assertTrue(driver.current() instanceof BaseActivity);
    }
}
