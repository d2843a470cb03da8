/*
 * Hatches the pet, spends one feed charge, then delivers a push while the app runs and follows its
 * notification back into the app. The push payload asks for two free feed charges. The count on
 * Home moves from 4 to 6 once the tap has opened the app through SplashActivity. The
 * notification's title and text come from the payload's title and message fields.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.io.File;
import java.util.List;

/** I3 and B7: a push arrives while the app runs; its notification's tap opens the app and Home adds the free charges. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class PushStartTest {
    @Test
    public void pushWithFreeChargesOpensHomeWithThem() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/push"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");
        driver.tap("feedActionLayout");
        driver.waitSeconds(6);
        // One feed takes the count from the 5 a freshly hatched pet has down to 4.
        assertEquals("4", driver.text("feedCountText"));

        // Semicolon-separated key=value fields; chargeType and chargeValue add 2 feed charges, so
        // the 4 above becomes 6 on Home.
        driver.push("ll=campaign;title=Free food!;message=Two meals for your pet;type=freeCharge;chargeType=feedCharge;chargeValue=2");
        Application app = RuntimeEnvironment.getApplication();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Free food!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two meals for your pet", notification.extras.getString(Notification.EXTRA_TEXT));

        // A tap on it: the host sends its content intent, the app's receiver opens the launcher activity.
        Intent open = driver.tapNotification();
        assertNotNull(open);
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // This launch carries launchTypePush, where a local reminder's tap carries
        // launchTypeLocal.
        assertEquals("launchTypePush", open.getStringExtra("launchType"));
        driver.settle();
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("6", driver.text("feedCountText"));
    }
}
