package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ProgressBar;

import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.SplashActivity;
import com.alvolor.watchxpetandroid.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/** A4, I2, B7: Home asks to turn notifications on; after leaving, a reminder fires at its time and its tap opens the
 *  app, whose meters have fallen meanwhile; then the steps have nothing left to act on. */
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
        String listing = String.format("target/start/notification/%02d-BaseActivity.txt", driver.screens().size());
        assertTrue(Files.readString(Paths.get(listing)).contains("permission dialog: android.permission.POST_NOTIFICATIONS"));
        driver.permission(true);
        assertTrue(system.areNotificationsEnabled());
        driver.tap("onboardingButton1");
        int love = ((ProgressBar) driver.find("loveBar")).getProgress();
        driver.leave();

        // Leaving schedules one reminder (the app's lifecycle observer sees the app stop once), which counts once
        // towards the day's limit; the host lets the clock run to its time and fires it.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 50 && alarms.getScheduledAlarms().isEmpty(); i++) {
            Thread.sleep(100); // scheduled on a thread of the app's
        }
        Thread.sleep(500);
        assertEquals(1, User.instance.getLocalNotificationCount());
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        driver.alarm();
        assertTrue(SystemClock.uptimeMillis() >= alarm.triggerAtTime); // the device clock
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
        assertTrue(((ProgressBar) driver.find("loveBar")).getProgress() < love);

        // Nothing is left to act on: each step stops the run saying what is missing.
        assertStops(driver, "deny", "no permission dialog is open on BaseActivity"); // the one allowed is answered
        assertStops(driver, "notification", "no notification is posted"); // the tap took the reminder away
        assertStops(driver, "alarm", "no alarm is set");
    }

    private static void assertStops(StartDriver driver, String step, String message) throws Exception {
        try {
            driver.step(step);
            fail(step + " ran");
        } catch (IllegalStateException stopped) {
            assertTrue(stopped.getMessage(), stopped.getMessage().startsWith(message));
        }
    }
}
