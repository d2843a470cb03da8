package com.alvolor.watchxpetandroid.start;

import static com.alvolor.watchxpetandroid.start.StartDriver.at;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.ToySlapperActivity;
import com.alvolor.watchxpetandroid.managers.minigames.ToySlapGameManager;
import com.alvolor.watchxpetandroid.managers.minigames.ToySlapGameObjectManager;
import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.toyslap.Hazard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** Toy Slapper from the Play tab once the egg has hatched (D3), played with touches: toys slapped in a row score 15,
 *  16, 17..., each slapped hazard costs one of three lives, the last ends the round on the win screen with one XP
 *  per 66 points; Collect returns to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class ToySlapperStartTest {
    @Test
    public void slappedToysScoreAndSlappedHazardsEndTheRound() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/toyslapper"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");
        driver.tap("menuBarPlayIcon");
        driver.scroll("activityListRecyclerView", 5);
        driver.tap("itemButton@Toy Slapper");
        assertTrue(driver.current() instanceof ToySlapperActivity);
        assertEquals("Slap n Chase", driver.text("title"));
        driver.tap("continueButton");

        ToySlapGameObjectManager game = ToySlapGameManager.getInstance().gameObjectManager;
        int livesTop = at(driver.find("livesFragment"))[1];
        View combo = driver.current().findViewById(R.id.comboText); // placed in the game view's pixels
        assertArrayEquals(at(driver.find("toySlapGameView")), at((View) combo.getParent()));
        while (game.endlessModeScore < 100) { // to a score of three digits (a touch may slap a toy beside the aim)
            slap(driver, game.toys, game.hazards);
            if (combo.isShown() && combo.getAlpha() > 0) { // "Combo xN" over the slap
                int[] label = at(combo), view = at(driver.find("toySlapGameView"));
                assertEquals(game.lastHitX, label[0] - view[0] + combo.getWidth() / 2, 2);
                assertEquals(game.lastHitY, label[1] - view[1] + combo.getHeight() / 2, 2);
            }
            assertEquals(livesTop, at(driver.find("livesFragment"))[1]); // the status row stays one row
        }
        assertEquals("105", driver.text("endlessScoreText"));
        Rect score = new Rect(), best = new Rect();
        driver.find("endlessScoreText").getGlobalVisibleRect(score);
        driver.find("endlessHighScoreText").getGlobalVisibleRect(best);
        assertTrue(score.right < best.left); // the score and "Best score: 0" stand apart
        while (driver.current() instanceof ToySlapperActivity) {
            slap(driver, game.hazards, Collections.<Hazard>emptyList());
        }
        assertTrue(driver.current() instanceof MinigameWinActivityAlt);
        assertEquals("Good job, \nBiscuit!", driver.text("header_text"));
        assertEquals("+1 XP", driver.text("xp_reward_text"));
        driver.tap("collectButtonText");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Toy Slapper", driver.text("itemName@Toy Slapper"));
    }

    /** Touches the middle of the first of these objects on screen that none of the others nears (a hazard under the
     *  finger counts first), or waits for one. */
    private static void slap(StartDriver driver, List<? extends MiniGameObject> objects,
            List<? extends MiniGameObject> others) throws Exception {
        for (MiniGameObject object : objects) {
            Rect bounds = object.getBounds();
            boolean clear = bounds != null && bounds.centerX() > 0 && bounds.centerY() > 0;
            for (MiniGameObject other : others) { // 60 px: as far as it may move before the touch
                Rect near = other.getBounds();
                clear = clear && (near == null || !new Rect(near.left - 60, near.top - 60, near.right + 60,
                        near.bottom + 60).contains(bounds.centerX(), bounds.centerY()));
            }
            if (clear) {
                driver.step("touch:toySlapGameView@" + bounds.centerX() + "," + bounds.centerY());
                return;
            }
        }
        driver.settle();
    }
}
