/*
 * Process-wide front for in-app support that forwards calls to an optional KAHelpGear and falls
 * back when none is set. Callers install the provider with setHelpGear, which also makes this
 * object the provider's email source. Until then, token and heads-up calls do nothing, showSupport
 * returns false, the name reads "na", and showNotification builds its own notification. The
 * pendingConversation flag marks an unread support message until showSupport opens the provider.
 */
package com.alvolor.watchxpetandroid.KASupport;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvolor.watchxpetandroid.KASupport.Interfaces.EmailDatasource;
import com.alvolor.watchxpetandroid.helpers.NotificationBuilder;
import com.alvolor.watchxpetandroid.helpers.PendingIntentHelper;
import com.alvolor.watchxpetandroid.receivers.NotificationBroadcastReceiver;

import java.util.HashMap;

public class KASupport implements EmailDatasource {

    /**
     * Eagerly created shared instance; the public constructor still allows separate instances that
     * do not share its provider or flags.
     */
    public static final KASupport instance = new KASupport();
    public KAHelpGear helpGear;

    public String supportEmail = "support@company.example";
    public boolean pendingConversation = false;

    public KASupport() {}

    public static KASupport getInstance() {
        return instance;
    }

    public void addPendingConversation() {
        pendingConversation = true;
    }

    public String getCurrentHelpGearName() {
        if (isSupportAvailable()) {
            return helpGear.getName();
        }
        return "na";
    }

    @Override
    public String getEmail() {
        return supportEmail;
    }

    public boolean hasPendingConversation() {
        return pendingConversation;
    }

    public boolean isSupportAvailable() {
        return helpGear != null;
    }

    /**
     * A bundle whose origin extra equals "support" counts without asking the provider; otherwise
     * the provider decides, and with no provider the answer is false. A null bundleData throws
     * here.
     */
    public boolean isSupportNotification (Bundle bundleData) {
        String origin = bundleData.getString("origin");
        if (origin != null && origin.equals("support")) {
            return true;
        } else {
            return helpGear != null && helpGear.isNotificationSupported(bundleData);
        }
    }

    public void registerFCMToken(Context context, String FCMToken) {
        if (isSupportAvailable()) {
            helpGear.registerFCMToken(context, FCMToken);
        }
    }

    public void registerGCMToken(Context context, String GCMToken) {
        if (isSupportAvailable()) {
            helpGear.registerGCMToken(context, GCMToken);
        }
    }

    public void setEmail(String email) {
        supportEmail = email;
    }

    /**
     * gear must not be null, because it is dereferenced at once to register this object as its
     * email datasource.
     */
    public void setHelpGear(KAHelpGear gear) {
        this.helpGear = gear;
        helpGear.setEmailDatasource(this);
    }

    public void showHeadsUpNotification(Context context) {
        if (isSupportAvailable()) {
            helpGear.showHeadsUpNotification(context);
        }
    }

    public void showNotification(Context context, Bundle data) {

        if (helpGear != null) {
            helpGear.createLocalNotification(context, data);
        } else {
            // Fallback with no provider: the tap broadcasts to NotificationBroadcastReceiver with
            // origin "support", the same value isSupportNotification checks for.
            String title = "New message from Support";
            String content = "Tap here to read more";

            Intent intent = new Intent (context, NotificationBroadcastReceiver.class);
            intent.setAction("notificationclicked");
            intent.putExtra("launchType", "launchTypePush");
            intent.putExtra("origin", "support");

            PendingIntent pending = PendingIntent.getBroadcast(context, 1, intent, PendingIntentHelper.getMutability());

            NotificationBuilder.buildNotification(context, title, content, pending, 1);
        }
    }

    public boolean showSupport(Activity parent, HashMap<String, Object> dictionary) {
        if (!isSupportAvailable()) {
            return false;
        }
        // The flag is cleared before the provider opens, so it reads false even when show returns
        // false.
        pendingConversation = false;
        return helpGear.show(parent, dictionary);
    }
}
