package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvolor.watchxpetandroid.MinigameLoseActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Wild Paw loads its table, and quitting the card game leads to the lose screen. */
public class WildpawGameActivityTest extends ScreenTestBase {

    @Test
    public void quittingWildPawGoesToTheLoseScreenWithNoReward() throws Exception {
        open(WildpawLoadingActivity.class, new Intent());
        WildpawGameActivity game = Robolectric.buildActivity(WildpawGameActivity.class, started(WildpawGameActivity.class)).setup().get();
        idle();
        tap(game, R.id.backButton);
        Intent result = started(MinigameLoseActivity.class);
        assertEquals(0, result.getIntExtra(MinigameLoseActivity.COIN_REWARD, -1));

        MinigameLoseActivity lose = Robolectric.buildActivity(MinigameLoseActivity.class, result).setup().get();
        idle();
        tap(lose, R.id.collectButtonText);
        assertTrue(lose.isFinishing());
    }
}
