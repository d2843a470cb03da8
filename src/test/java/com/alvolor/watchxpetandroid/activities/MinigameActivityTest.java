package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.managers.CoinsManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Each minigame screen opens; leaving it leads to its result screen, which pays out and closes. */
public class MinigameActivityTest extends ScreenTestBase {

    private Intent leave(MinigameActivity game) throws Exception {
        closeTutorial(game);
        game.onBackPressed();
        waitFor(game::isFinishing);
        Intent result = nextStarted(game);
        assertNotNull(result);
        return result;
    }

    @Test
    public void backInTreatCatcherEndsTheRoundAsAWinThatPaysItsCoins() throws Exception {
        TreatCatcherActivity game = open(TreatCatcherActivity.class, new Intent());
        Intent result = leave(game);
        assertEquals(MinigameWinActivityAlt.class.getName(), result.getComponent().getClassName());

        int coins = CoinsManager.getCurrentCoinCount();
        int reward = result.getIntExtra(MinigameWinActivityAlt.COIN_REWARD, 0);
        MinigameWinActivityAlt win = Robolectric.buildActivity(MinigameWinActivityAlt.class, result).setup().get();
        idle();
        assertEquals(coins + reward, CoinsManager.getCurrentCoinCount());
        tap(win, R.id.collectButtonText);
        assertTrue(win.isFinishing());
    }

    @Test
    public void toySlapperAndFlappyPetEndOnTheWinScreen() throws Exception {
        assertEquals(MinigameWinActivityAlt.class.getName(),
                leave(open(ToySlapperActivity.class, new Intent())).getComponent().getClassName());
        FlappyPetActivity flappy = Robolectric.buildActivity(FlappyPetActivity.class).setup().get();
        idle();
        assertEquals(MinigameWinActivityAlt.class.getName(), leave(flappy).getComponent().getClassName());
    }
}
