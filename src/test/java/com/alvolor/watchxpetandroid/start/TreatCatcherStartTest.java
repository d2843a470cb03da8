package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.TreatCatcherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Treat Catcher from the Play tab once the egg has hatched (D1): tutorial, endless round with three lives, back ends
 *  it as a win, Collect returns to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class TreatCatcherStartTest {
    @Test
    public void backEndsTheRoundOnTheWinScreen() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/treatcatcher"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("menuBarPlayIcon");

        driver.scroll("activityListRecyclerView", 4);
        driver.tap("itemButton@Treat Catcher");
        assertTrue(driver.current() instanceof TreatCatcherActivity);
        assertEquals("Treat Catcher", driver.text("title"));
        assertEquals("Catch the treats and avoid the hazards!", driver.text("description"));
        driver.tap("continueButton");
        driver.waitSeconds(2);
        assertEquals("0", driver.text("endlessScoreText"));
        assertEquals("Best score: 0", driver.text("endlessHighScoreText"));
        assertEquals(3, ((RecyclerView) driver.find("livesFragment")).getAdapter().getItemCount());

        driver.back();
        driver.waitSeconds(3);
        assertTrue(driver.current() instanceof MinigameWinActivityAlt);
        assertEquals("Good job, \nBiscuit!", driver.text("header_text"));
        assertEquals("+0 XP", driver.text("xp_reward_text"));
        driver.tap("collectButtonText");
        driver.waitSeconds(2);
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Treat Catcher", driver.text("itemName@Treat Catcher"));
    }
}
