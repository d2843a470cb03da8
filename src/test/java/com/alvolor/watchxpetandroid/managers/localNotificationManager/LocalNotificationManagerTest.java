/*
 * Adopts a pet, lowers its hunger meter to 20 %, then schedules the notifications that are set
 * when the app pauses, and reads the next alarm through Robolectric's shadow alarm manager. The
 * test checks that this alarm carries the feed action, that it fires after the configured delay,
 * and that the user's notification count goes up by one.
 */
package com.alvolor.watchxpetandroid.managers.localNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.alvolor.watchxpetandroid.core.GameTestBase;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

public class LocalNotificationManagerTest extends GameTestBase {

    @Test
    public void aHungryPetGetsTheConfiguredReminderOnPause() {
        // The active pet is reset first so that pet "1" is adopted and selected as the only active
        // pet.
        ActivePetManager.getInstance().resetActivePet();
        Pet pet = PetsManager.instance.getPet("1");
        PetsManager.instance.adoptPet(pet);
        PetsManager.instance.selectPet(pet, false);
        // A hunger meter at 20 % is low enough to schedule the feed reminder.
        pet.getPetStatus().getHungerMeter().setCurrentPercentage(20);
        User user = game.getUser();
        user.addRewardedLocalNotification(4);
        int count = user.getLocalNotificationCount();

        // The time is read before scheduling, so the measured delay is at least the configured one
        // and does not depend on how long scheduling takes.
        long before = System.currentTimeMillis();
        game.getLocalNotificationManager().scheduleAllNotifications();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm that fires next is the one checked, so the feed reminder has to be the first
        // alarm due.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals("feedAction", shadowOf(alarm.operation).getSavedIntent().getStringExtra("action"));
        // localNotificationDelay: 4 hours.
        long delay = alarm.getTriggerAtMs() - before;
        // The one-minute tolerance covers the time that passes between reading the clock and
        // scheduling.
        assertTrue(Math.abs(delay - TimeUnit.HOURS.toMillis(4)) < 60000);
        // Scheduling the reminder adds one to the count kept on the user.
        assertEquals(count + 1, user.getLocalNotificationCount());
    }
}
