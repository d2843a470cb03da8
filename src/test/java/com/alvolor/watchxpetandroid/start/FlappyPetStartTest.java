package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.FlappyPetActivity;
import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetManager;
import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetObjectManager;
import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.CloudPairedObject;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.FlappyPetPlayerObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Flappy Pet from the Play tab once the egg has hatched (D5), played with touches timed as a player does: the first
 *  tap starts the round, and at each look the player touches (a flap) unless the pet gets through the clouds ahead
 *  without a touch now (a cloud with both halves may need it to flap before it comes). Each cloud passed scores 1; at
 *  2 the player stops, the pet falls out and the round ends on the win screen with the config's XP for a round below
 *  scoreNeededToWin (loseExpReward 10) plus the score; Collect returns to the list. */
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
        driver.tap("claimButton");
        driver.tap("menuBarPlayIcon");
        driver.scroll("activityListRecyclerView", 7);
        driver.tap("itemButton@Flappy Pet");
        assertTrue(driver.current() instanceof FlappyPetActivity);
        assertEquals("0", driver.text("endlessScoreText"));
        assertEquals(View.VISIBLE, driver.find("endlessTutorialText").getVisibility());

        FlappyPetManager game = FlappyPetManager.getInstance();
        driver.step("touch:flappyPetGameView@100,100");
        while (!driver.text("endlessScoreText").equals("2")) {
            FlappyPetPlayerObject pet = game.objectManager.player;
            if (!getsThrough(game.objectManager, 0, SystemClock.uptimeMillis(), 0, pet.getPositionY(), pet.getSpeedY(),
                    false, new HashSet<>())) {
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

    /** Whether the pet gets through the clouds now on screen for the next 90 frames if the player touches now (flap)
     *  or waits, touching later only where it must: a touch flaps at once (jumpSpeed up) and the next look comes 4
     *  frames on (the finger's, 50 ms after the touch as it lifts, and a moment's three, 16 ms apart), a wait 3. Frame
     *  by frame by the game's rules: the clouds move by the lane's speed, one more after the frame at or past
     *  nextScrollSpeedIncreaseTime (the lane speeds up every few seconds of the device's clock), the pet falls by
     *  fallSpeed a frame up to maxFallSpeed and stops at the top, and it dies on a cloud or below the screen. States
     *  tried once fail (a success ends the search). */
    private static boolean getsThrough(FlappyPetObjectManager game, int frame, long time, int moved, int y, int speed,
                                       boolean flap, Set<String> tried) {
        if (frame >= 90) {
            return true;
        }
        if (!tried.add(frame + " " + time + " " + moved + " " + y + " " + speed + " " + flap)) {
            return false;
        }
        if (flap) {
            speed = game.jumpSpeed;
            y -= game.jumpSpeed;
        }
        for (int end = frame + (flap ? 4 : 3); frame < end; ) {
            boolean faster = time >= game.nextScrollSpeedIncreaseTime && game.scrollSpeed < game.maxScrollSpeed;
            moved += game.cloudLane.speed + (faster ? 1 : 0);
            time += flap && frame == end - 4 ? 50 : 16;
            frame++;
            speed = Math.max(speed - game.fallSpeed, -game.maxFallSpeed);
            y = Math.max(y - speed, 0);
            speed = y == 0 ? 0 : speed;
            if (y > game.gameScreenSize.getHeight() || hitsCloud(game, moved, y)) {
                return false;
            }
        }
        return getsThrough(game, frame, time, moved, y, speed, false, tried)
                || getsThrough(game, frame, time, moved, y, speed, true, tried);
    }

    /** Whether the pet at this height meets a cloud, the clouds moved this far (CloudPairedObject.isColliding). */
    private static boolean hitsCloud(FlappyPetObjectManager game, int moved, int y) {
        Rect pet = new Rect(game.player.getBounds());
        pet.offsetTo(pet.left + moved, y); // the clouds' move, seen from the pet
        for (MiniGameObject object : game.cloudLane.getMiniGameObjects()) {
            if (object instanceof CloudPairedObject && !object.isDead() && object.getBounds() != null
                    && ((CloudPairedObject) object).isColliding(pet)) {
                return true;
            }
        }
        return false;
    }
}
