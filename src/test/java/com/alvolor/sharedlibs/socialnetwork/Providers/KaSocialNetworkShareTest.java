/*
 * Shares a small bitmap with text through the WhatsApp provider inside a Robolectric
 * FragmentActivity. It checks the started-for-result intent: request code, action, package, the
 * text joined from message and hash tag, and a non-empty image file behind the stream Uri. It then
 * passes the same request code to respondToActivityResult and checks that the listener saw the
 * provider's name with success.
 */
package com.alvolor.sharedlibs.socialnetwork.Providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alvolor.sharedlibs.socialnetwork.ShareParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KaSocialNetworkShareTest {

    @Test
    public void aShareGoesOutAsTheProvidersIntentAndItsResultIsReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Starts with an empty, raw configuration map.
        KaSocialNetworkProvider provider = new KaSocialNetworkWhatsappProvider().startProvider(activity, new HashMap());
        List<String> results = new ArrayList<>();
        ((KaSocialNetworkWhatsappProvider) provider).setListener((p, success, error) -> results.add(p.getProviderName() + " " + success));

        ShareParameters parameters = new ShareParameters();
        parameters.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        parameters.message = "My pet";
        parameters.hashTag = "#watchpet";
        // uploadPhoto returns true once the intent is started.
        assertTrue(((KaSocialNetworkWhatsappProvider) provider).uploadPhoto(parameters));

        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7221, sent.requestCode);
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertEquals("com.whatsapp", sent.intent.getPackage());
        // Message and hash tag are joined by one space.
        assertEquals("My pet #watchpet", sent.intent.getStringExtra(Intent.EXTRA_TEXT));
        Uri picture = sent.intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri points to a file that already holds the written picture.
        assertTrue(new File(picture.getPath()).length() > 0);

        // Result code 0 with null data is accepted for request 7221, and the next line shows it is
        // reported to the listener as success.
        assertTrue(((KaSocialNetworkWhatsappProvider) provider).respondToActivityResult(activity, 7221, 0, null));
        assertEquals("[WhatsApp true]", results.toString());
    }
}
