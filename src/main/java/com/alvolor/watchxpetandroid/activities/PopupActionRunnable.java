/*
 * Runs one of two deferred actions, chosen by type. Type 0 treats target as a
 * WildpawGameActivityListener and queues a wild-card suit dialog. The suit picked there is played
 * for the human at hand slot index. Any other type treats target as a MainPetTabFragment and
 * refreshes its experience info with index.
 */
package com.alvolor.watchxpetandroid.activities;

import com.alvolor.watchxpetandroid.dialogs.WildCardDialog;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;

public final class PopupActionRunnable implements Runnable {

    
    public final int type;
    public final Object target;
    public final int index;

    /**
     * Arguments come in the order index, type, target. The runtime class of target must match
     * type, or the cast in run throws ClassCastException.
     */
    public PopupActionRunnable(int index, int type, Object target) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                final WildpawGameActivityListener activityListener = (WildpawGameActivityListener) target;

                WildCardDialog dialog = new WildCardDialog();
                // The lambda reads the game manager only when a suit is picked, not when the
                // dialog is built.
                dialog.setListener(cardSuit -> activityListener.gameActivity.mWildPawGameManager.playHumanWildCard(index, cardSuit));

                final WildpawGameActivity gameActivity = activityListener.gameActivity;
                // The dialog offers only the suits the human player at index 0 currently reports
                // as valid.
                dialog.setAllowedCardSuits(gameActivity.mWildPawGameManager.getPlayerAt(0).getValidCardSuits());
                gameActivity.mPopupQueuer.addPopupToQueue(dialog);
                gameActivity.mPopupQueuer.startQueuedPopup();

                break;
            default:
                MainPetTabFragment.updatePetExperienceInfo((MainPetTabFragment)target, index);
        }

    }

}
