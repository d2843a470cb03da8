/*
 * Tests how the chat is entered. A shake on a plain host activity shows the popup, and its
 * send-image button opens the chat, which uploads the screenshot as a photo. The chat finishes
 * itself when Privilin is not initialized.
 */
package com.alvolor.privilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrivilinEntryTest extends ChatTestBase {

    @Test
    public void shakeShowsThePopup_andSendImageOpensTheChatWithTheScreenshot() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Adds an accelerometer before initAndRegisterPush so getDefaultSensor returns one for the
        // shake listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Privilin.initAndRegisterPush(game, "com.alvolor.watchxpetandroid", "Watch Pet Android User");

        // x and y readings well above the 9.8 on z are delivered as a shake.
        SensorEvent shake = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{25f, 15f, 9.8f}).build();
        shadowOf(sensors).sendSensorEventToListeners(shake);
        // The popup's send-image button appearing in the game's view tree shows the popup is up.
        waitFor(() -> game.findViewById(R.id.button_send_image) != null);
        assertNotNull(ShakePopupFragment.screenshot);

        game.findViewById(R.id.button_send_image).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivilinActivity.class.getName(), chat.getComponent().getClassName());
        // Builds the chat from the captured intent, as the system would start it.
        Robolectric.buildActivity(PrivilinActivity.class, chat).setup();
        // The upload is done once the server holds a file, and the matching message text is
        // "(photo)".
        waitFor(() -> !server.files.isEmpty());
        assertEquals("(photo)", server.messages.get(server.messages.size() - 1).getString("message"));
    }

    @Test
    public void chatClosesAtOnceWhenTheGameHasNotSetItUp() {
        // Set after the base setup has configured Privilin, so only this flag is off; create alone
        // must finish the activity at once.
        Privilin.initialized = false;
        assertEquals(true, Robolectric.buildActivity(PrivilinActivity.class).create().get().isFinishing());
    }
}
