package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvolor.watchxpetandroid.MinigameLoseActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.minigames.WildPawGameManager;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.KaHandlerThreadManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Wild Paw loads its table, and quitting the card game leads to the lose screen; the tutorial deals a rigged hand
 *  that comes short of the hand size; a loading screen turned after its last opponent opens one game. */
public class WildpawGameActivityTest extends ScreenTestBase {

    @Test
    public void quittingWildPawGoesToTheLoseScreenWithNoReward() throws Exception {
        open(WildpawLoadingActivity.class, new Intent());
        WildpawGameActivity game = Robolectric.buildActivity(WildpawGameActivity.class, started(WildpawGameActivity.class)).setup().get();
        idle();
        KaHandlerThread turns = KaHandlerThreadManager.getInstance().getThread(WildPawGameManager.TAG);
        tap(game, R.id.backButton);
        // Quitting ends the computer's turn thread.
        turns.join(5000);
        assertFalse(turns.isAlive());
        Intent result = started(MinigameLoseActivity.class);
        assertEquals(0, result.getIntExtra(MinigameLoseActivity.COIN_REWARD, -1));

        MinigameLoseActivity lose = Robolectric.buildActivity(MinigameLoseActivity.class, result).setup().get();
        idle();
        tap(lose, R.id.collectButtonText);
        assertTrue(lose.isFinishing());
    }

    @Test
    public void theTutorialDealsARiggedHandShortOfTheHandSize() throws Exception {
        startGameWithPet();
        // With 10 cards a hand, the player's rigged hand (cards that share neither suit nor value with the last
        // computer's hand) mostly comes short of 10; a game is dealt again until it does.
        GameHandler.sharedInstance().getConfig().wildPawConfig.put("wildPawPlayerHandSize", 10);
        WildpawGameActivity game = null;
        while (game == null || game.mWildPawGameManager.getPlayerHandSizeAt(0) == 10) {
            show(WildpawLoadingActivity.class, new Intent());
            game = show(WildpawGameActivity.class, started(WildpawGameActivity.class));
        }
        assertTrue(game.mTutorialEnabled);

        tap(game, R.id.tutorialDialogBox); // the deal
        WildpawGameActivity dealt = game;
        waitFor(() -> dealt.findViewById(R.id.tutorialDialogBox).isClickable()); // again once the deal has ended
    }

    @Test
    public void aLoadingScreenTurnedAfterTheLastOpponentOpensOneGame() throws Exception {
        startGameWithPet();
        ActivityController<WildpawLoadingActivity> loading =
                Robolectric.buildActivity(WildpawLoadingActivity.class, new Intent(app, WildpawLoadingActivity.class)).setup();
        waitFor(() -> loading.get().findViewById(R.id.pet4Text).getVisibility() == View.VISIBLE);
        loading.recreate(); // the device turned in the two seconds before the game opens
        assertNotNull(started(WildpawGameActivity.class));
        // Well past the recreated screen's own two-second waits: no second game screen.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        int games = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            games += WildpawGameActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(0, games);
    }
}
