package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.FlappyPetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Flappy Pet from the Play tab once the egg has hatched (D5), played with a touch: the round starts at the first
 *  tap, which flaps; then the pet falls below the screen, which ends the round on the win screen with no cloud
 *  passed, so no score and no reward; Collect returns to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class FlappyPetStartTest {
    @Test
    public void aFlapThenAFallEndsTheRoundWithoutScore() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/flappypet"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("menuBarPlayIcon");
        driver.scroll("activityListRecyclerView", 7);
        driver.tap("itemButton@Flappy Pet");
        assertTrue(driver.current() instanceof FlappyPetActivity);
        assertEquals("0", driver.text("endlessScoreText"));
        assertEquals(View.VISIBLE, driver.find("endlessTutorialText").getVisibility());

        driver.step("touch:flappyPetGameView@100,100");
        while (driver.current() instanceof FlappyPetActivity) {
            driver.settle();
        }
        assertTrue(driver.current() instanceof MinigameWinActivityAlt);
        assertEquals("Good job, \nBiscuit!", driver.text("header_text"));
        assertEquals("+0 XP", driver.text("xp_reward_text"));
        driver.tap("collectButtonText");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Flappy Pet", driver.text("itemName@Flappy Pet"));
    }
}
