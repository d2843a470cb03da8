/*
 * Dialog listener whose positive button does nothing, whose negative button attaches this listener
 * through GenericDialogUtils and whose neutral button detaches it; the walking screen uses it for
 * its permission-success popup.
 */
package com.alvolor.watchxpetandroid.activities;

import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.GenericDialogUtils;

public final class PermissionSuccessDialogListener implements GenericDialog.GenericDialogListener{
    @Override
    public void onPositiveButtonClicked() {
    }

    @Override
    public void onNegativeButtonClicked() {
        GenericDialogUtils.attachGenericListener(this);
    }

    @Override
    public void onNeutralButtonClicked() {
        GenericDialogUtils.detachGenericListener(this);
    }
}
