/*
 * Returns PendingIntent flags that update an existing intent's extras, adding FLAG_MUTABLE on
 * Android 12 (API 31) and later, where a mutability flag must be stated explicitly.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.app.PendingIntent;
import android.os.Build;

public class PendingIntentHelper {
    public static int getMutability(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        }else{
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }
}
