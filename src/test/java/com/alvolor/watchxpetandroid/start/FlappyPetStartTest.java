package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.FlappyPetActivity;
import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetManager;
import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetObjectManager;
import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.CloudPairedObject;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.CloudSpawnType;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.FlappyPetPlayerObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Flappy Pet from the Play tab once the egg has hatched (D5), played with touches timed as a player does: the first
 *  tap starts the round, and each flaps when the pet would sink below the next cloud's gap (or the screen's bottom)
 *  before the next look. Each cloud passed scores 1; at 2 the player stops, the pet falls out and the round ends on
 *  the win screen with the config's XP for a round below scoreNeededToWin (loseExpReward 10) plus the score; Collect
 *  returns to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class FlappyPetStartTest {
    @Test
    public void timedFlapsPassCloudsAndAFallEndsTheRound() throws Exception {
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

        FlappyPetManager game = FlappyPetManager.getInstance();
        driver.step("touch:flappyPetGameView@100,100");
        while (!driver.text("endlessScoreText").equals("2")) {
            if (sinks(game.objectManager)) {
                driver.step("touch:flappyPetGameView@100,100");
            } else {
                driver.moment();
            }
        }
        while (driver.current() instanceof FlappyPetActivity) {
            driver.moment();
        }
        assertTrue(driver.current() instanceof MinigameWinActivityAlt);
        assertEquals("Good job, \nBiscuit!", driver.text("header_text"));
        assertTrue(game.getScore() >= 2); // the round's, which the end paid out (more if a cloud passed in the fall)
        assertEquals("+" + (10 + game.getScore()) + " XP", driver.text("xp_reward_text"));
        if (game.coinCount > 0) { // the coins the pet flew through
            assertEquals(String.valueOf(game.coinCount), driver.text("coin_reward_text"));
        }
        driver.tap("collectButtonText");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Flappy Pet", driver.text("itemName@Flappy Pet"));
    }

    /** Whether the pet, falling as it does, sinks below its floor within 4 frames (to the next look, a moment of 3,
     *  and one to spare): the bottom of the next cloud's gap, or the screen's bottom where it has no lower half. */
    private static boolean sinks(FlappyPetObjectManager game) {
        FlappyPetPlayerObject pet = game.player;
        int floor = game.gameScreenSize.getHeight();
        for (MiniGameObject object : game.cloudLane.getMiniGameObjects()) {
            if (object instanceof CloudPairedObject && object.getBounds() != null && object.getBounds().right > 0) {
                CloudPairedObject cloud = (CloudPairedObject) object;
                if (cloud.spawnType == CloudSpawnType.BOTTOM || cloud.spawnType == CloudSpawnType.BOTH) {
                    floor = cloud.gapPositionY + cloud.gapSize / 2;
                }
                break;
            }
        }
        return pet.getPositionY() + pet.getSize().getHeight() - 4 * pet.getSpeedY() + 10 > floor;
    }
}
