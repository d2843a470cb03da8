/*
 * Sets up a game of WildPaw, passes the turn to the computer player at index 1 and runs its turn,
 * then checks the two outcomes that are allowed: the computer plays one card onto the discard
 * pile, or it draws one card. In both cases the turn moves on.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.core.GameTestBase;

import org.junit.Test;

public class WildPawGameManagerTest extends GameTestBase {

    @Test
    public void theComputerPlaysOrDrawsAndPassesTheTurn() {
        // This local name hides the game field from the shared test base within this method.
        WildPawGameManager game = WildPawGameManager.getInstance();
        game.initializeGame();
        // The board is set up after initializeGame, because dealing the hands needs the game that
        // call prepares.
        game.setupBoard();
        // wildPawPlayerHandSize in the config; the human goes first.
        assertEquals(7, game.getPlayerHandSizeAt(1));
        assertTrue(game.isCurrentPlayerHuman());

        game.incrementPlayerTurnIndex();
        // The deal is random, so the test records whether the computer has a card it can play
        // before deciding which outcome to expect.
        boolean couldPlay = !game.getPlayerValidCards(game.getPlayerAt(1)).isEmpty();
        int discards = game.getDiscardPile().getSize();
        game.getComputerTurnRunnable().run();

        if (couldPlay) {
            // A card was played: the hand drops from 7 to 6 and the discard pile grows by one.
            assertEquals(6, game.getPlayerHandSizeAt(1));
            assertEquals(discards + 1, game.getDiscardPile().getSize());
        } else {
            // With no valid card the computer draws, and its hand grows from 7 to 8.
            assertEquals(8, game.getPlayerHandSizeAt(1));
        }
        assertNotEquals(1, game.getCurrentTurnIndex());
    }
}
