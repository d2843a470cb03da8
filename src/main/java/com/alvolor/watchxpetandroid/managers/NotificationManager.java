/*
 * Keeps a process-wide notification on/off flag in step with stored settings and the user model.
 * init must run before setNotifEnabled, since it supplies the application context used to create
 * the notification channel; each change is written to UserDefaults, synchronized and mirrored onto
 * the current user.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;
import android.os.Build;

import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.watchxpetandroid.core.Application;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.NotificationPermissionHelper;
import com.alvolor.watchxpetandroid.helpers.NotificationSettingsHelper;

public class NotificationManager {

    public boolean notifEnabled;
    public Context context;

    public static final class NotificationManagerInstanceHolder {
        public static final NotificationManager instance = new NotificationManager();
    }

    public static NotificationManager getInstance() {
        return NotificationManagerInstanceHolder.instance;
    }

    public void init(Application app){
        notifEnabled = NotificationSettingsHelper.isNotificationEnabled(app.getApplicationContext());
        context = app.getApplicationContext();
    }

    public boolean isNotifEnabled() {
        return notifEnabled;
    }

    public void setNotifEnabled(boolean notifEnabled) {
        this.notifEnabled = notifEnabled;
        UserDefaults.putBoolean("isAlertEnabled", this.notifEnabled);
        UserDefaults.synchronize();
        GameHandler.sharedInstance().getUser().setNotificationEnabled(this.notifEnabled);
        // The channel is only created when enabling, and only on API levels up to S_V2 (32);
        // disabling never removes it.
        if(notifEnabled && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            NotificationPermissionHelper.createNotificationChannel(context);
        }
    }

}
