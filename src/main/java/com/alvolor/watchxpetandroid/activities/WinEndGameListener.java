/*
 * The game activity's listener builds this with the rewards and the player, and hands it to the
 * end dialog. On dismissal it logs the win, unloads the minigame's sounds, starts
 * MinigameWinActivityAlt with the three rewards as extras, tells the accessory popup manager, and
 * finishes the game activity.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Intent;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.dialogs.WildpawEndGameDialog;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.player.Player;

/**
 * When the win dialog closes, opens the win screen with the game's coin, experience and heart
 * rewards and ends the game screen.
 */
public final class WinEndGameListener implements WildpawEndGameDialog.WildpawEndGameDialogListener {

    public final WildpawGameActivityListener activityListener;
    public final int coinReward;
    public final int expReward;
    public final int heartReward;
    public final Player player;

    public WinEndGameListener(WildpawGameActivityListener activityListener, int coinReward, int expReward, int heartReward, Player player) {
        this.activityListener = activityListener;
        this.coinReward = coinReward;
        this.expReward = expReward;
        this.heartReward = heartReward;
        this.player = player;
    }

    @Override
    public void onDismissEndGameDialog() {
        final WildpawGameActivity gameActivity = activityListener.gameActivity;
        // A second dismissal stops here, because the first one already called finish(), so the win
        // screen is not started again and the win is not logged twice.
        if (gameActivity.isFinishing()) {
            return;
        }
        // The player is used only for this log; it is not put in the intent.
        gameActivity.logPlayerWinGame(player);
        WatchPetSoundManager.getInstance().unLoadMinigameSound(gameActivity.minigameType());

        Intent intent = new Intent(gameActivity, MinigameWinActivityAlt.class);
        intent.putExtra(MinigameWinActivityAlt.COIN_REWARD, coinReward);
        intent.putExtra(MinigameWinActivityAlt.EXP_REWARD, expReward);
        intent.putExtra(MinigameWinActivityAlt.HEART_REWARD, heartReward);
        // This listener always sends false for endless mode, next to the three reward extras.
        intent.putExtra(MinigameWinActivityAlt.IS_ENDLESS_MODE_ENABLED, false);
        gameActivity.startActivity(intent);

        AccessoryPopupManager.getInstance().onMinigameFinish();
        gameActivity.finish();
    }

}
