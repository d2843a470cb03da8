/*
 * Drives the app from launch through adoption and onboarding to the second Settings button, which
 * must open PrivilinActivity, and then exercises the support chat. Each check on what was sent
 * reads StartApplication.supportServer, a static server shared by the whole run, whose messages
 * list only grows, so the test reads its latest entry by index. The steps must keep their order:
 * the reply and the survey follow a first real message, the photo is picked after the new
 * conversation restores the input row, and the push comes last, so the reopened chat can still
 * show the earlier reply.
 */
package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.watchxpetandroid.services.WatchPetFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import supportserver.SupportServer;

/** H4: Settings' Help opens the support chat; a blank message stays, a typed one and a gallery photo reach the
 *  support server, whose reply shows; the agent's rating request hides the input row until a star is sent and a new
 *  conversation begins; a wrong file type is refused; the chat's own push opens the chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class ChatStartTest {
    @Test
    public void helpOpensTheChat_messagesPhotosAndRatingReachSupport_itsPushOpensTheChat() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/chat"));
        SupportServer server = StartApplication.supportServer;
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.tap("settingsButton");
        driver.tap("settingButton#1");
        assertTrue(driver.current() instanceof PrivilinActivity);

        // Spaces only: the field ends empty, and the message count of 1 checked after the next
        // send shows that this blank one never reached the server.
        driver.type("edittext_chatbox", "   ");
        driver.tap("layout_chatbox_send");
        assertEquals("", driver.text("edittext_chatbox"));
        driver.type("edittext_chatbox", "My pet will not eat");
        driver.tap("layout_chatbox_send");
        driver.waitSeconds(1);
        assertEquals(1, server.messages.size());
        assertEquals("My pet will not eat", server.messages.get(0).getString("message"));
        assertFalse(driver.text("text_message_time@My pet will not eat").startsWith("\u2196"));

        // The reply step shows an answer in the chat; find throws IllegalStateException when no
        // view shows that text, so the bare call is the assertion.
        driver.step("reply:Hi! What does it eat?");
        driver.find("text_message_body@Hi! What does it eat?");

        driver.step("survey");
        driver.find("text_message_body@How was your chat with Virtual Pet support?");
        // Until a star is tapped, the survey has no result line and the input row is hidden; both
        // finds must fail.
        assertThrows(IllegalStateException.class, () -> driver.find("text_star_result"));
        assertThrows(IllegalStateException.class, () -> driver.find("edittext_chatbox"));
        driver.tap("button_star2");
        assertEquals("Sorry to hear that. Tell us how we can do better.", driver.text("text_star_result"));
        JSONObject survey = server.messages.get(server.messages.size() - 1);
        assertEquals(2, survey.getInt("chatSurvey"));
        assertThrows(IllegalStateException.class, () -> driver.find("edittext_chatbox"));
        // This check reads the same JSONObject taken before the tap, so it passes only if the
        // server updates that stored message in place rather than adding a new one.
        driver.tap("button_new_conversation");
        assertEquals(0x12, survey.getInt("chatSurvey")); // the rating with the survey's done flag
        driver.find("edittext_chatbox");

        // A real 48×48 PNG is written to a temporary file, so the uploaded bytes can be compared
        // with the file byte for byte.
        File png = File.createTempFile("pet", ".png");
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.tap("button_chatbox_photo");
        driver.step("allow");
        driver.step("pick:" + png);
        driver.waitSeconds(2);
        JSONObject photo = server.messages.get(server.messages.size() - 1);
        assertEquals("(photo)", photo.getString("message"));
        // The image field holds a path, and the part after the last '/' is the key in
        // server.files; for "a/b/pet1.png" the key is "pet1.png".
        String name = photo.getString("image").substring(photo.getString("image").lastIndexOf('/') + 1);
        assertTrue(Arrays.equals(Files.readAllBytes(png.toPath()), server.files.get(name)));

        File text = File.createTempFile("notes", ".txt");
        Files.write(text.toPath(), "hello".getBytes());
        driver.tap("button_chatbox_photo");
        driver.step("pick:" + text);
        assertEquals("This photo type is not supported.", driver.text("message"));
        // button1 is the refusal dialog's positive button; back then leaves the chat before the
        // push arrives.
        driver.tap("button1");
        driver.back();

        // The host's part: Firebase hands the support server's push to the app's messaging service.
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("hc", "1")
                .addData("title", "Support").addData("message", "Anna replied to you")
                .addData("bundleId", "com.alvolor.watchxpetandroid").addData("userName", "Watch Pet Android User").build();
        // The service is created, handed the message and destroyed before tapNotification, so the
        // notification is already posted when it is looked for.
        ServiceController<WatchPetFirebaseMessagingService> service = Robolectric.buildService(WatchPetFirebaseMessagingService.class).create();
        service.get().onMessageReceived(push);
        service.destroy();
        Intent open = driver.tapNotification();
        assertEquals(PrivilinActivity.class.getName(), open.getComponent().getClassName());
        // Settle lets the activity that the tapped intent starts come up before the screen is
        // checked.
        driver.settle();
        assertTrue(driver.current() instanceof PrivilinActivity);
        // The server must record exactly one openPush event, which is the one sent by this tap.
        assertEquals(1, server.eventsNamed("devicePush/openPush").size());
        driver.find("text_message_body@Hi! What does it eat?");
    }
}
