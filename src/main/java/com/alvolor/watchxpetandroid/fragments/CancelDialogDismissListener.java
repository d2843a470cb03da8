/*
 * Dialog button handler that only dismisses the dialog it belongs to; the pet list dialog uses it
 * for its Cancel button.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.content.DialogInterface;

public final class CancelDialogDismissListener implements  DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
