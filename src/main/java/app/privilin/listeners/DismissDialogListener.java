/*
 * Dialog button listener that closes the wrapped ActivityAlertDialog for whichever button was
 * pressed.
 */
package app.privilin.listeners;

import android.content.DialogInterface;

import app.ui.ActivityAlertDialog;

public final class DismissDialogListener implements
        DialogInterface.OnClickListener {

    public final ActivityAlertDialog dialog;

    public DismissDialogListener(ActivityAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog given at construction is dismissed; the dialogInterface and which arguments
        // are ignored.
        dialog.dismiss();
    }
}
