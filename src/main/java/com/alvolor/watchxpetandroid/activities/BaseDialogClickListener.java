/*
 * Dialog click listener that passes each click, with its dialog and button, to
 * BaseActivity.dismissDialog.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.DialogInterface;

public final class BaseDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity.dismissDialog(dialog, which);
    }

}
