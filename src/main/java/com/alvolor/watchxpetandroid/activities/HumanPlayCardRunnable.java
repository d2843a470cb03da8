/*
 * Runs the step where the human player plays the card in hand slot handIndex. When run, it resets
 * hand positions through setupHandPoints and clears the glow views under each key of mGlowViews.
 * It then starts the discard animation for that slot and logs the play.
 */
package com.alvolor.watchxpetandroid.activities;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.HumanPlayer;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;

public final class HumanPlayCardRunnable implements Runnable {

    public final WildpawGameActivityListener activityListener;
    public final int handIndex;
    public final Card card;

    public HumanPlayCardRunnable(WildpawGameActivityListener activityListener, int handIndex, Card card) {
        this.activityListener = activityListener;
        this.handIndex = handIndex;
        this.card = card;
    }

    @Override
    public final void run() {
        final WildpawGameActivity gameActivity = activityListener.gameActivity;

        gameActivity.setupHandPoints();

        for (Integer i : gameActivity.mGlowViews.keySet()) {
            gameActivity.removeCardGlowViews(i);
        }

        gameActivity.getSingleCardDiscardAnimatorForHumanPlayer(handIndex).start();
        Player player = gameActivity.mWildPawGameManager.getPlayerAt(0);
        // The player at index 0 is taken to be the human. The cast throws ClassCastException if
        // that player is not a HumanPlayer.
        gameActivity.logPlayerPlayCard((HumanPlayer) player, card);
    }

}
