/*
 * Looks up drawable and string resources by name in the application's own package, using the
 * Application held by GameHandler. Each method returns 0 for an ID, or null for a string, when
 * that application is not available yet.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.core.GameHandler;

public class ResourceHelper {

    public static int drawableIDFromName(@NonNull String resourceName){
        Context applicationContext = GameHandler.sharedInstance().getApplication();
        if(applicationContext == null) {
            return 0;
        }

        Resources resources = applicationContext.getResources();
        // getIdentifier returns 0 when no resource has that name, so callers must treat 0 as not
        // found.
        int drawableID = resources.getIdentifier(resourceName, "drawable", applicationContext.getPackageName());
        return drawableID;
    }

    public static int stringIDFromName(@NonNull String resourceName) {
        Context applicationContext = GameHandler.sharedInstance().getApplication();
        if(applicationContext == null) {
            return 0;
        }

        Resources resources = applicationContext.getResources();
        int stringId = resources.getIdentifier(resourceName, "string", applicationContext.getPackageName());
        return stringId;
    }

    /**
     * Returns null both when the application is missing and when no string has this name.
     */
    public static String getStringFromName(@NonNull String stringName) {
        Context applicationContext = GameHandler.sharedInstance().getApplication();
        if(applicationContext == null) {
            return null;
        }

        String stringValue = null;
        Resources resources = applicationContext.getResources();
        int resID = resources.getIdentifier(stringName, "string", applicationContext.getPackageName());
        // Skipping ID 0 avoids the Resources.NotFoundException that getString would throw.
        if (resID != 0) {
            stringValue = resources.getString(resID);
        }

        return stringValue;
    }
}
