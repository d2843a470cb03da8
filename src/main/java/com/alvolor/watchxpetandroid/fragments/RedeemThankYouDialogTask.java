/*
 * Builds a thank-you dialog for redeemed credits with the given message, an optional icon and an
 * OK button. It adds the dialog to the fragment's popup queue and asks the queue to start the next
 * queued popup.
 */
package com.alvolor.watchxpetandroid.fragments;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;

public final class RedeemThankYouDialogTask implements Runnable {
    public final MainPetTabFragment.PetTabRedeemListener petTabRedeemListener;
    public final String message;
    public final int iconResId;
    public final String iconName;


    public RedeemThankYouDialogTask(MainPetTabFragment.PetTabRedeemListener petTabRedeemListener, String message, int iconResId, String iconName) {
        this.petTabRedeemListener = petTabRedeemListener;
        this.message = message;
        this.iconResId = iconResId;
        this.iconName = iconName;
    }

    @Override
    public final void run() {
        GenericDialog popup = new GenericDialog();
        popup.setTitleText(R.string.redeem_credits_title_thank_you);
        popup.setMessageText(message);
        // An icon is shown only when the resource id is not -1 and a name is given; if either is
        // missing, the dialog has no icon.
        if (iconResId != -1 && iconName != null) {
            popup.setMessageIcon(iconName, iconResId);
        }
        popup.setPositiveButtonText(R.string.okText);

        // Without a popup queuer, the dialog is built but never shown.
        if (petTabRedeemListener.fragment.isPopupQueuerNotNull()) {
            petTabRedeemListener.fragment.mPopupQueuer.get().addPopupToQueue(popup);
            petTabRedeemListener.fragment.mPopupQueuer.get().startQueuedPopup();
        }
    }
}
