package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** A4, I2, B7: Home asks to turn notifications on; after leaving, a reminder fires and its tap opens the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class NotificationStartTest {
    @Test
    public void reminderNotificationOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StartDriver driver = new StartDriver(new File("target/start/notification"));
        driver.launch();
        driver.tap("nameTextView#0");
        driver.type("enterNameButtonText", "Biscuit");
        driver.tap("continueButton");

        // A new install on Android 13 and later: notifications are off until the user allows them.
        assertFalse(system.areNotificationsEnabled());

        assertEquals("Notifications", driver.text("dialogTitle"));
        assertEquals("Yes please", driver.text("positiveButtonText"));
        assertEquals("No thanks", driver.text("negativeButtonText"));
        driver.tap("positiveButton");
        // The system's permission dialog, where the user allows: notifications are then on.
        ShadowActivity.PermissionsRequest request = shadowOf(driver.current()).getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.POST_NOTIFICATIONS"), Arrays.asList(request.requestedPermissions));
        driver.permission(true);
        assertTrue(system.areNotificationsEnabled());
        driver.tap("onboardingButton1");
        driver.leave();

        // Leaving schedules one reminder; the host fires its alarm when it is due.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 50 && alarms.getScheduledAlarms().isEmpty(); i++) {
            Thread.sleep(100); // scheduled on a thread of the app's
        }
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        alarms.fireAlarm(alarm);
        List<Notification> posted = shadowOf(system).getAllNotifications();
        for (int i = 0; i < 50 && posted.isEmpty(); i++) {
            driver.waitSeconds(0); // the receiver builds it on a thread of its own
            posted = shadowOf(system).getAllNotifications();
        }
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Treat Catcher", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your pet wants to play Treat Catcher!", notification.extras.getString(Notification.EXTRA_TEXT));

        // A tap on it: the host sends its content intent, the app's receiver opens the launcher activity.
        Intent open = driver.tapNotification();
        assertNotNull(open);
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("launchTypeLocal", open.getStringExtra("launchType"));
        assertEquals("selectMinigame", open.getStringExtra("action"));
        driver.settle();
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Biscuit", driver.text("petTextView"));
    }
}
