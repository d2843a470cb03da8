/*
 * Plays a treat-catcher game by calling its collision handlers directly: coins, treats in a combo,
 * and hazards that take lives. Once the last life is gone the manager reports a win, and the test
 * checks the coins, hearts, experience and score it passes to the listener.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alvolor.watchxpetandroid.core.GameTestBase;

import org.junit.Test;

import java.lang.ref.WeakReference;

public class TreatCatcherManagerTest extends GameTestBase {

    @Test
    public void treatsScoreWithCombosUntilTheLivesRunOut() {
        // The four values handed to didWinTheGame: coins, hearts, experience and score.
        int[] result = new int[4];
        TreatCatcherManager.TreatCatcherGameManagerListener listener = new TreatCatcherManager.TreatCatcherGameManagerListener() {
            public void didChangeScore() {}
            public void didChangeLife(int livesLeft) {}
            public void didChangeCombo(boolean release, long hide, long fade, int count, int size, int y) {}
            public void updateTimer(int time) {}
            public void didWinTheGame(int coins, int hearts, int experience, int score) {
                result[0] = coins;
                result[1] = hearts;
                result[2] = experience;
                result[3] = score;
            }
            public void didLoseTheGame(int coins, int experience) {}
        };
        TreatCatcherManager catcher = TreatCatcherManager.getInstance();
        // The listener is held weakly, so the local variable keeps it alive while the game runs.
        catcher.listenerRef = new WeakReference<>(listener);
        catcher.startGame();
        catcher.collideCoin();
        // Two coins are caught; they show up in the final coin total.
        catcher.collideCoin();
        // Endless mode (the config default): each treat in a combo scores 15 + 2 per combo step,
        // and a hazard ends the combo and takes a life.
        catcher.collideTreat();
        catcher.collideTreat();
        catcher.collideTreat();
        // The hazard ends the three-treat combo, which scored 15 + 17 + 19, and leaves 2 of the 3
        // lives.
        catcher.collideHazard();
        assertEquals(2, catcher.getLivesLeft());
        // Because the combo has restarted, this treat scores the base 15 again.
        catcher.collideTreat();
        catcher.collideHazard();
        // The third hazard takes the last life, and the game reports its result through
        // didWinTheGame.
        catcher.collideHazard();
        // The result is the two caught coins plus 20 more, no hearts, 50 experience, and a score
        // of 66.
        assertArrayEquals(new int[] {2 + 20, 0, 50, 15 + 17 + 19 + 15}, result);
    }
}
