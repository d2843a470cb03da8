/*
 * Runs the step where an AI player plays a card. When run, it resolves the card's drawable
 * resource ID and starts that player's single-card discard animation. It then logs the play for
 * the player at playerIndex. All inputs are fixed at construction.
 */
package com.alvolor.watchxpetandroid.activities;

import com.alvolor.watchxpetandroid.helpers.WildpawCardAssetHelper;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;

public final class AiPlayCardRunnable implements Runnable {

    public final WildpawGameActivityListener activityListener;
    public final int playerIndex;
    public final Card card;

    public AiPlayCardRunnable(WildpawGameActivityListener activityListener, int playerIndex, Card card) {
        this.activityListener = activityListener;
        this.playerIndex = playerIndex;
        this.card = card;
    }

    @Override
    public final void run() {
        // The ID is resolved first because the discard animator takes it to show the played card's
        // face.
        int cardResID = WildpawCardAssetHelper.getCardResourceID(card);

        final WildpawGameActivity gameActivity = this.activityListener.gameActivity;
        gameActivity.getSingleCardDiscardAnimatorForAIPlayer(playerIndex, cardResID).start();

        Player player = gameActivity.mWildPawGameManager.getPlayerAt(playerIndex);
        gameActivity.logPlayerPlayCard(player, card);
    }

}
