/*
 * The game activity's listener builds this with the rewards and the player, and hands it to the
 * end dialog. On dismissal it logs the loss, unloads the minigame's sounds, starts
 * MinigameLoseActivity with the three rewards as extras, tells the accessory popup manager, and
 * finishes the game activity.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Intent;

import com.alvolor.watchxpetandroid.MinigameLoseActivity;
import com.alvolor.watchxpetandroid.dialogs.WildpawEndGameDialog;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;

/**
 * When the lose dialog closes, opens the lose screen with the game's coin, experience and heart
 * rewards and ends the game screen.
 */
public final class LoseEndGameListener implements WildpawEndGameDialog.WildpawEndGameDialogListener {

    public final WildpawGameActivityListener activityListener;
    public final int coinReward;
    public final int expReward;
    public final int heartReward;
    public final Player player;

    public LoseEndGameListener(WildpawGameActivityListener activityListener, int coinReward, int expReward, int heartReward, Player player) {
        this.activityListener = activityListener;
        this.coinReward = coinReward;
        this.expReward = expReward;
        this.heartReward = heartReward;
        this.player = player;
    }

    @Override
    public void onDismissEndGameDialog() {
        final WildpawGameActivity gameActivity = activityListener.gameActivity;
        // A second dismissal stops here, because the first one already called finish(), so the
        // lose screen is not started again and the loss is not logged twice.
        if (gameActivity.isFinishing()) {
            return;
        }
        // The player is used only for this log; it is not put in the intent.
        gameActivity.logPlayerLoseGame(player);
        WatchPetSoundManager.getInstance().unLoadMinigameSound(gameActivity.minigameType());

        Intent intent = new Intent(gameActivity, MinigameLoseActivity.class);
        intent.putExtra(MinigameLoseActivity.COIN_REWARD, coinReward);
        intent.putExtra(MinigameLoseActivity.EXP_REWARD, expReward);
        intent.putExtra(MinigameLoseActivity.HEART_REWARD, heartReward);
        gameActivity.startActivity(intent);

        // Runs before finish() so the popup manager learns the minigame ended while the game
        // activity is still the caller.
        AccessoryPopupManager.getInstance().onMinigameFinish();
        gameActivity.finish();
    }

}
