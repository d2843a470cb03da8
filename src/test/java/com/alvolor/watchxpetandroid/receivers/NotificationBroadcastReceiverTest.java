/*
 * Sends a notification-tap broadcast to NotificationBroadcastReceiver under Robolectric, then
 * checks that the splash screen is launched as a launcher activity with the push extras, and that
 * the receiver's static store keeps the data for the reward.
 */
package com.alvolor.watchxpetandroid.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.watchxpetandroid.activities.SplashActivity;
import com.alvolor.watchxpetandroid.core.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Runs on Robolectric directly instead of the shared game test base; only UserDefaults is set up
 * by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {

    @Test
    public void tappingAPushOpensTheLauncherAndKeepsItsDataForTheReward() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        UserDefaults.init(app);
        Intent tap = new Intent(app, NotificationBroadcastReceiver.class);
        // The receiver handles taps under this action string, the same one the push service puts
        // on its tap intent.
        tap.setAction("notificationclicked");
        tap.putExtra("origin", "firebase");
        tap.putExtra("type", "freeCharge");

        app.sendBroadcast(tap);
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowApplication shadowApp = shadowOf(app);
        Intent launched = null;
        // The activity may start later than the broadcast, so the test polls for up to 500 × 10
        // ms, about 5 s.
        for (int i = 0; i < 500 && launched == null; i++) {
            Thread.sleep(10);
            launched = shadowApp.getNextStartedActivity();
        }
        assertNotNull(launched);
        assertEquals(SplashActivity.class.getName(), launched.getComponent().getClassName());
        assertTrue(launched.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("firebase", launched.getStringExtra("origin"));

        Bundle stored = NotificationBroadcastReceiver.getNotifData();
        // getNotifData keeps the push's "type" extra after the splash screen has been launched.
        assertEquals("freeCharge", stored.getString("type"));
    }
}
