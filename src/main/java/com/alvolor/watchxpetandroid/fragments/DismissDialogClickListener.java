/*
 * Dialog click handler that only dismisses the dialog it is attached to, whichever button was
 * pressed.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
