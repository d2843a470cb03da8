// Stand-in for the Kik API (not served here): sends a message by handing it to the installed Kik
// app ("kik.android") as a share intent.
package com.fenterex.kikapi;

import android.app.Activity;
import android.content.Intent;

public final class KikClient {
    private static final KikClient instance = new KikClient();

    public static KikClient getInstance() {
        return instance;
    }

    public void sendKikMessage(Activity activity, KikMessage message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("kik.android");
        intent.setType("image/jpeg");
        intent.putExtra("kik_message_type", message.getMessageType());
        intent.putExtra("kik_image_url", message._imageUrl);
        intent.putExtra("kik_preview_url", message._previewUrl);
        activity.startActivity(intent);
    }
}
