/*
 * Answers the notification reminder dialog. The positive button turns notifications on and the
 * negative button turns them off. The neutral button only detaches this listener and leaves the
 * setting unchanged.
 */
package com.alvolor.watchxpetandroid;

import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.GenericDialogUtils;
import com.alvolor.watchxpetandroid.managers.NotificationManager;

public final class NotificationReminderListener implements GenericDialog.GenericDialogListener {

    @Override
    public final void onNegativeButtonClicked() {
        NotificationManager.getInstance().setNotifEnabled(false);
    }

    @Override
    public final void onNeutralButtonClicked() {
        GenericDialogUtils.detachGenericListener(this);
    }

    @Override
    public final void onPositiveButtonClicked() {
        NotificationManager.getInstance().setNotifEnabled(true);
    }
}
