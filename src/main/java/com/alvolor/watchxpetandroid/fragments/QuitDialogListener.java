/*
 * Handles the three buttons of a quit dialog: the positive button quits, the negative one
 * reattaches this listener and the neutral one detaches it, both through GenericDialogUtils.
 */
package com.alvolor.watchxpetandroid.fragments;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.GenericDialogUtils;
import com.alvolor.watchxpetandroid.managers.ActivityStackManager;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.localNotificationManager.LocalNotificationManager;

public class QuitDialogListener implements GenericDialog.GenericDialogListener {
    @Override
    public void onNegativeButtonClicked() {
        GenericDialogUtils.attachGenericListener(this);
    }

    @Override
    public void onPositiveButtonClicked() {
        // Quitting logs to analytics, cancels and reschedules all local notifications, then
        // finishes every activity and only afterwards marks the app as OK to terminate.
        AnalyticsManager.getInstance().onQuitting();

        LocalNotificationManager localNotificationManager = GameHandler.sharedInstance().getLocalNotificationManager();
        localNotificationManager.cancelAllNotifications();
        localNotificationManager.scheduleAllNotificationsInBackground();

        ActivityStackManager.getInstance().finishAllActivities();
        ActivityStackManager.getInstance().setIsOkToTerminate(true);
    }

    @Override
    public void onNeutralButtonClicked() {
        GenericDialogUtils.detachGenericListener(this);
    }
}
