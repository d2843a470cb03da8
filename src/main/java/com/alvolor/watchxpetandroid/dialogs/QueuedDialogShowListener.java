/*
 * Show listener that passes each dialog-shown event, with its dialog interface, to the queued
 * dialog fragment's static show handler.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.content.DialogInterface;

public final class QueuedDialogShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        QueuedDialogFragment.onDialogShow(dialogInterface);
    }
}
