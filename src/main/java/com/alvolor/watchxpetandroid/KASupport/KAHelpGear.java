/*
 * Base for a pluggable support provider. On top of the notification callbacks, it must report a
 * name, open its support screen from an activity, and say whether a push bundle belongs to it. It
 * also holds an analytics manager set from outside, and KASupport forwards its calls to one
 * instance of it.
 */
package com.alvolor.watchxpetandroid.KASupport;

import android.app.Activity;
import android.os.Bundle;

import com.alvolor.watchxpetandroid.KASupport.Interfaces.EmailDatasource;
import com.alvolor.watchxpetandroid.KASupport.Interfaces.KASupportNotification;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;

import java.util.HashMap;

public abstract class KAHelpGear implements KASupportNotification {

    public AnalyticsManager mAnalyticsManager;

    public void setAnalyticsManager(AnalyticsManager analyticsManager) {
        this.mAnalyticsManager = analyticsManager;
    }

    public abstract String getName();
    public abstract boolean show(Activity activity);
    public abstract boolean show(Activity activity, HashMap<String, Object> dictionary);
    public abstract void setEmailDatasource(EmailDatasource datasource);
    public abstract boolean isNotificationSupported(Bundle data);
}
