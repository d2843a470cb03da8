/*
 * Handles the restore-purchase confirmation: closes the alert on any button, then starts a store
 * restore only when the positive button was pressed.
 */
package com.alvolor.watchxpetandroid;

import android.content.DialogInterface;

import com.alvolor.sharedlibs.android.lib.alertview.AlertView;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;

public final class RestorePurchaseClickListener implements DialogInterface.OnClickListener {
    public final AlertView alertView;

    public RestorePurchaseClickListener(AlertView alertView) {
        this.alertView = alertView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the button is checked, so cancel and any other value
        // close it with no further action.
        this.alertView.dismiss();

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                StoreManager.getInstance().restorePurchase();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }
}
