/*
 * Push and notification callbacks that a support backend implements: handling push bundles,
 * registering FCM or GCM tokens, and showing heads-up or local notifications.
 */
package com.alvolor.watchxpetandroid.KASupport.Interfaces;

import android.content.Context;
import android.os.Bundle;

public interface KASupportNotification {
    void handlePush(Context context, Bundle data);
    void registerFCMToken(Context context, String FCMToken);
    void registerGCMToken(Context context, String GCMToken);
    void showHeadsUpNotification(Context context);
    void createLocalNotification(Context context, Bundle data);
}
