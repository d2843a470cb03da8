package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Toy Slapper and Flappy Pet open; leaving them leads to the win screen. */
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
    public void toySlapperAndFlappyPetEndOnTheWinScreen() throws Exception {
        assertEquals(MinigameWinActivityAlt.class.getName(),
                leave(open(ToySlapperActivity.class, new Intent())).getComponent().getClassName());
        FlappyPetActivity flappy = Robolectric.buildActivity(FlappyPetActivity.class).setup().get();
        idle();
        assertEquals(MinigameWinActivityAlt.class.getName(), leave(flappy).getComponent().getClassName());
    }
}
