/*
 * Base type for deal entries: subclasses fill dataLink in initWithData, and getFileName derives a
 * local file name from it.
 */
package com.alvolor.sharedlibs.kaDeals.config;

import android.net.Uri;

import com.alvolor.sharedlibs.utils.Log;

import java.net.URLDecoder;

import org.json.JSONObject;

public class KADealsConfig {
    protected String dataLink;

    // Lifecycle
    public void initWithData(JSONObject object) {

    }

    // Public
    public String getFileName() {
        String fileName = "";
        try {
            // Decoding a null dataLink throws, which is caught, so the result stays empty; for
            // example, a link whose path ends in /promo/pack.zip gives pack.zip.
            String urlString = URLDecoder.decode(dataLink, "UTF-8");
            Uri uri = Uri.parse(urlString);
            fileName = uri.getLastPathSegment();
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
        return fileName;
    }
}
