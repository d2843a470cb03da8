/*
 * Builds the push messaging service under Robolectric, sends it data-only remote messages through
 * a helper, and reads the notifications it posts from the shadow system notification manager. One
 * test follows a push to its posted notification and to the tap intent that goes through
 * NotificationBroadcastReceiver. The other checks that nothing is posted when the message body is
 * empty or when notifications are turned off in the game's NotificationManager.
 */
package com.alvolor.watchxpetandroid.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.alvolor.watchxpetandroid.core.Application;
import com.alvolor.watchxpetandroid.managers.NotificationManager;
import com.alvolor.watchxpetandroid.receivers.NotificationBroadcastReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchPetFirebaseMessagingServiceTest {
    /**
     * Set up again before each test, so every test gets a new service.
     */
    private Application app;
    private WatchPetFirebaseMessagingService service;

    @Before
    public void setUp() {
        app = (Application) RuntimeEnvironment.getApplication();
        // The game's NotificationManager singleton is initialised before the service is built,
        // because the service checks its notifEnabled flag.
        NotificationManager.getInstance().init(app);
        // create() runs the service's onCreate, as the system would do before it delivers
        // messages.
        service = Robolectric.buildService(WatchPetFirebaseMessagingService.class).create().get();
    }

    /**
     * Builds a data-only message whose "ll" key is set to campaign, with the title and body given
     * as data.
     */
    private static RemoteMessage push(String title, String message) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("ll", "campaign")
                .addData("title", title)
                .addData("message", message)
                .build();
    }

    private List<Notification> posted() {
        // The system notification manager, which is a different class from the game's
        // NotificationManager with the same simple name.
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void pushShowsNotificationThatOpensTheAppThroughTheReceiver() {
        service.onMessageReceived(push("Your pet", "is hungry"));

        List<Notification> notifications = posted();
        // One message gives exactly one posted notification.
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Your pet", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("is hungry", notification.extras.getString(Notification.EXTRA_TEXT));

        // The tap goes to the receiver rather than straight to an activity, so the receiver can
        // store the push data before the app opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("notificationclicked", tap.getAction());
        assertEquals(NotificationBroadcastReceiver.class.getName(), tap.getComponent().getClassName());
        // The service adds an origin extra and a push launch type to the tap intent.
        assertEquals("localytics", tap.getStringExtra("origin"));
        assertEquals("launchTypePush", tap.getStringExtra("launchType"));
    }

    @Test
    public void pushIsDroppedWhileNotificationsAreOffOrWithoutBody() {
        // A message with an empty body is dropped, even though it has a title.
        service.onMessageReceived(push("Your pet", ""));
        assertTrue(posted().isEmpty());

        // The flag is set directly on the singleton, so the message that follows is dropped even
        // though it has a body.
        NotificationManager.getInstance().notifEnabled = false;
        service.onMessageReceived(push("Your pet", "is hungry"));
        assertTrue(posted().isEmpty());
    }
}
