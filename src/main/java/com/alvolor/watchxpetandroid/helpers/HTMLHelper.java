package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web links in the device's browser.
 */
public class HTMLHelper {

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
