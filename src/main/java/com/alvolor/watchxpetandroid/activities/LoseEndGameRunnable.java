/*
 * Runs the end-of-game step for a loss. When run, it refreshes the card deck view and builds an
 * end-game dialog flagged as a loss. It attaches a LoseEndGameListener that carries the player
 * index, hand index, score and player. It then adds the dialog to the activity's popup queuer and
 * starts the queued popup.
 */
package com.alvolor.watchxpetandroid.activities;

import com.alvolor.watchxpetandroid.dialogs.WildpawEndGameDialog;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;

public final class LoseEndGameRunnable implements Runnable {

    public final WildpawGameActivityListener activityListener;
    public final int playerIndex;
    public final int handIndex;
    public final int score;
    public final Player player;

    public LoseEndGameRunnable(WildpawGameActivityListener activityListener, int playerIndex, int handIndex, int score, Player player) {
        this.activityListener = activityListener;
        this.playerIndex = playerIndex;
        this.handIndex = handIndex;
        this.score = score;
        this.player = player;
    }

    @Override
    public final void run() {
        final WildpawGameActivity gameActivity = activityListener.gameActivity;

        // Update deck before showing end game screen
        gameActivity.updateCardDeck();

        WildpawEndGameDialog dialog = new WildpawEndGameDialog();
        dialog.isLoseDialog(true);
        // The runnable reads none of playerIndex, handIndex, score or player itself; it passes all
        // four to the listener unchanged.
        dialog.setListener(new LoseEndGameListener(activityListener, playerIndex, handIndex, score, player));

        gameActivity.mPopupQueuer.addPopupToQueue(dialog);

        gameActivity.mPopupQueuer.startQueuedPopup();
    }

}
