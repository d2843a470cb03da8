/*
 * Runs the step where an AI player draws a card in Wildpaw. When run, it reaches the game activity
 * through the listener and looks up the player at playerIndex. It logs that player drawing card,
 * then starts that player's single-card draw animation.
 */
package com.alvolor.watchxpetandroid.activities;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;

public final class AiDrawCardRunnable implements Runnable {

    public final WildpawGameActivityListener activityListener;
    public final int playerIndex;
    public final Card card;

    public AiDrawCardRunnable(WildpawGameActivityListener activityListener, int playerIndex, Card card) {
        this.activityListener = activityListener;
        this.playerIndex = playerIndex;
        this.card = card;
    }

    @Override
    public final void run() {
        final WildpawGameActivity gameActivity = activityListener.gameActivity;
        Player player = gameActivity.mWildPawGameManager.getPlayerAt(playerIndex);
        gameActivity.logPlayerDrawCard(player, card);
        // The draw is logged before the animation starts, and both use the same playerIndex.
        gameActivity.getSingleCardDrawAnimatorForAIPlayer(playerIndex).start();
    }

}
