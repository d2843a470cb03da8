/*
 * Loads Typefaces from asset paths once and keeps them in a static cache keyed by path, so
 * repeated lookups reuse the same object.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;
import android.graphics.Typeface;

import com.alvolor.sharedlibs.utils.Log;

import java.util.Hashtable;

public class Typefaces {
    public static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(Context c, String assetPath) {
        Typeface tf = null;

        // The lookup and the load happen under the cache lock, so two threads cannot both create
        // the same font. Failures are logged and return null without being cached, so a later call
        // tries again.
        synchronized (cache) {
            tf = cache.get(assetPath);
            if (tf == null) {
                try {
                    tf = Typeface.createFromAsset(c.getAssets(), assetPath);
                    cache.put(assetPath, tf);
                } catch (Exception e) {
                    Log.e("Typefaces", "Could not get typeface '" + assetPath + "' because " + e.getMessage());
                    return null;
                }
            }
        }
        return tf;
    }

}
