package com.alvolor.watchxpetandroid.start;

import static com.alvolor.watchxpetandroid.start.StartDriver.at;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.TreatCatcherActivity;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.minigames.TreatCatcherManager;
import com.alvolor.watchxpetandroid.managers.minigames.TreatCatcherObjectManager;
import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.treatcatcher.CatcherHazard;
import com.alvolor.watchxpetandroid.models.minigames.treatcatcher.Lane;
import com.alvolor.watchxpetandroid.models.minigames.treatcatcher.Treat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Treat Catcher from the Play tab once the egg has hatched (D1), played by dragging the catcher: treats caught in a
 *  row score 15, 17, 19..., each caught hazard costs one of three lives, the last ends the round on the win screen
 *  with one XP per 66 points; Collect returns to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class TreatCatcherStartTest {
    @Test
    public void caughtTreatsScoreAndCaughtHazardsEndTheRound() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/treatcatcher"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");
        driver.tap("menuBarPlayIcon");

        driver.scroll("activityListRecyclerView", 4);
        driver.tap("itemButton@Treat Catcher");
        assertTrue(driver.current() instanceof TreatCatcherActivity);
        assertEquals("Treat Catcher", driver.text("title"));
        assertEquals("Catch the treats and avoid the hazards!", driver.text("description"));
        driver.tap("continueButton"); // the round runs on while each step lets time pass
        assertEquals(3, ((RecyclerView) driver.find("livesFragment")).getAdapter().getItemCount());

        TreatCatcherManager game = TreatCatcherManager.getInstance();
        catchNext(driver, Treat.class);
        assertEquals(String.valueOf(game.getScore()), driver.text("endlessScoreText"));
        int livesTop = at(driver.find("livesFragment"))[1];
        View combo = driver.current().findViewById(R.id.comboText); // placed in the game view's pixels
        assertArrayEquals(at(driver.find("treatCatcherGameView")), at((View) combo.getParent()));
        while (game.getScore() < 100) { // to a score of three digits
            catchNext(driver, Treat.class);
            if (combo.isShown() && combo.getAlpha() > 0) { // "Combo xN" over the catcher
                Rect pet = game.objectManager.pet.getBounds();
                int[] label = at(combo), view = at(driver.find("treatCatcherGameView"));
                assertEquals(pet.centerX(), label[0] - view[0] + combo.getWidth() / 2, 2);
                assertEquals(pet.top, label[1] - view[1] + combo.getHeight() / 2, 2);
            }
            assertEquals(livesTop, at(driver.find("livesFragment"))[1]); // the status row stays one row
        }
        while (driver.current() instanceof TreatCatcherActivity) {
            catchNext(driver, CatcherHazard.class);
        }
        assertTrue(driver.current() instanceof MinigameWinActivityAlt);
        assertEquals("Good job, \nBiscuit!", driver.text("header_text"));
        int score = GameHandler.sharedInstance().getUser().getTreatCatcherHiScore(); // the round's, the first
        assertTrue(score >= 66);
        assertEquals("+" + score / 66 + " XP", driver.text("xp_reward_text"));
        driver.tap("collectButtonText");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Treat Catcher", driver.text("itemName@Treat Catcher"));
    }

    /** Drags the catcher under the lowest falling object of this kind above it (or waits for one). */
    private static void catchNext(StartDriver driver, Class<?> kind) throws Exception {
        TreatCatcherObjectManager objects = TreatCatcherManager.getInstance().objectManager;
        Point pet = objects.pet.getCenterPoint();
        Rect lowest = null;
        for (Lane lane : objects.lanes) {
            for (Object object : lane.getMiniGameObjects().toArray()) {
                Rect bounds = kind.isInstance(object) ? ((MiniGameObject) object).getBounds() : null;
                if (bounds != null && bounds.bottom < pet.y && (lowest == null || bounds.bottom > lowest.bottom)) {
                    lowest = bounds;
                }
            }
        }
        if (lowest == null) {
            driver.settle();
        } else {
            driver.step("drag:treatCatcherGameView@" + pet.x + "," + pet.y + "-" + lowest.centerX() + "," + pet.y);
        }
    }
}
