/*
 * Fetches one string resource in a chosen language, such as "fr". It builds a context whose
 * configuration copies the current one with only the locale replaced, leaving the caller's context
 * unchanged.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LocalizationStringHelper
{
    @NonNull
    public static String getStringByLocal(Context context, int resourceId, String language){
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        Context localizedContext = context.createConfigurationContext(configuration);
        return localizedContext.getResources().getString(resourceId);
    }
}
