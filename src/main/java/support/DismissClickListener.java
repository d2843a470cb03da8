/*
 * Dialog click listener that dismisses the stored ActivityAlertDialog whichever button was
 * pressed, and ignores the interface and index it is passed.
 */
package support;

import android.content.DialogInterface;

import app.ui.ActivityAlertDialog;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final ActivityAlertDialog alertDialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        alertDialog.dismiss();
    }

    public DismissClickListener(ActivityAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
