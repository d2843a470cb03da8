package com.alvolor.privilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvolor.privilin.faq.FaqContentActivity;
import com.alvolor.privilin.faq.FaqMainActivity;

import faq.FaqListAdapter;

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
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Privilin.initAndRegisterPush(game, "com.alvolor.watchxpetandroid", "Watch Pet Android User");

        SensorEvent shake = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{25f, 15f, 9.8f}).build();
        shadowOf(sensors).sendSensorEventToListeners(shake);
        waitFor(() -> game.findViewById(R.id.button_send_image) != null);
        assertNotNull(ShakePopupFragment.screenshot);

        game.findViewById(R.id.button_send_image).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivilinActivity.class.getName(), chat.getComponent().getClassName());
        Robolectric.buildActivity(PrivilinActivity.class, chat).setup();
        waitFor(() -> !server.files.isEmpty());
        assertEquals("(photo)", server.messages.get(server.messages.size() - 1).getString("message"));
    }

    @Test
    public void chatClosesAtOnceWhenTheGameHasNotSetItUp() {
        Privilin.initialized = false;
        assertEquals(true, Robolectric.buildActivity(PrivilinActivity.class).create().get().isFinishing());
    }

    @Test
    public void supportPushNotificationOpensTheChat() throws Exception {
        Bundle push = new Bundle();
        push.putString("hc", "1");
        push.putString("title", "Support");
        push.putString("message", "Anna replied to you");
        push.putString("bundleId", "com.alvolor.watchxpetandroid");
        push.putString("userName", "Watch Pet Android User");
        NotificationHelper.showNotification(app, push, PrivilinActivity.class, -1, -1);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Anna replied to you", shadowOf(notification).getContentText().toString());

        Privilin.initialized = false;
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(PrivilinActivity.class, open).setup();
        waitFor(() -> !server.eventsNamed("devicePush/openPush").isEmpty() && SocketIoHelper.getInstance().isConnected);
        assertEquals(true, Privilin.pushInitialized);
    }

    @Test
    public void faqListOpensInsteadOfTheChat_searchesAndOpensAnArticle() throws Exception {
        server.addFaq(1, "How do I feed my pet?", "Open the shop and buy food.");
        server.addFaq(2, "How do I nap?", "Tap Play, then Nap.");
        Privilin.enableFAQ(true);
        Privilin.openPrivilin();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(FaqMainActivity.class.getName(), list.getComponent().getClassName());

        FaqMainActivity faq = Robolectric.buildActivity(FaqMainActivity.class, list).setup().get();
        waitFor(() -> faq.adapter.getItemCount() == 2);
        faq.findViewById(R.id.button_faq_search).performClick();
        assertEquals(View.VISIBLE, faq.searchEditText.getVisibility());
        faq.searchEditText.setText("FEED");
        waitFor(() -> faq.adapter.getItemCount() == 1);

        FaqListAdapter.FaqViewHolder row = faq.adapter.createViewHolder(faq.findViewById(R.id.recycler_view_faq_list), 0);
        faq.adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent article = shadowOf(faq).getNextStartedActivity();
        FaqContentActivity content = Robolectric.buildActivity(FaqContentActivity.class, article).setup().get();
        assertEquals("Open the shop and buy food.", ((TextView) content.findViewById(R.id.text_faq_content)).getText().toString());

        content.findViewById(R.id.button_faq_no).performClick();
        waitFor(() -> !server.eventsNamed("deviceFaq/addHelpfulVote").isEmpty());
        assertEquals("0", server.eventsNamed("deviceFaq/addHelpfulVote").get(0).getString("state"));
        assertEquals(View.VISIBLE, content.contactButton.getVisibility());
        content.contactButton.performClick();
        assertEquals(PrivilinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
