package com.alvolor.watchxpetandroid.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alvolor.sharedlibs.utils.Log;

/**
 * Opens web links in the device's browser.
 */
public class HTMLHelper {
    private static final String TAG = "HTMLHelper";

    public static void openUrl(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no browser for " + url, e);
        }
    }
}
