/*
 * Records the device's primary locale and decides whether its language is one the app has
 * translations for; LocalizationStringsListHelper reads that flag to choose between localized
 * strings and defaults. setup must run before the getters return meaningful values. It may run
 * again to refresh the device locale, while the supported list is built only once.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleHelper
{
    /**
     * Null until setup runs.
     */
    public static Locale deviceLocale;
    public static boolean localized;

    public static final ArrayList<Locale> supportedLocales = new ArrayList<>();
    public static boolean setupDone = false;

    public static Locale getDeviceLocale()
    {
        return deviceLocale;
    }

    public static boolean isLocalized()
    {
        return localized;
    }

    public static void setup(Context context)
    {
        // From Android N the configuration holds a locale list whose first entry is the user's top
        // preference; older versions expose a single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            deviceLocale = context.getResources().getConfiguration().getLocales().get(0);
        else
            deviceLocale = context.getResources().getConfiguration().locale;

        // setupDone guards the list, so repeated setup calls do not append the 24 locales again.
        if(!setupDone)
        {
            setupDone = true;

            supportedLocales.add(new Locale("ar"));
            supportedLocales.add(Locale.SIMPLIFIED_CHINESE);
            supportedLocales.add(Locale.TRADITIONAL_CHINESE);
            supportedLocales.add(new Locale("nl"));
            supportedLocales.add(new Locale("fil"));
            supportedLocales.add(new Locale("tl"));
            supportedLocales.add(new Locale("fi"));
            supportedLocales.add(Locale.FRENCH);
            supportedLocales.add(Locale.GERMAN);
            supportedLocales.add(new Locale("hi"));
            supportedLocales.add(new Locale("in"));
            supportedLocales.add(Locale.ITALIAN);
            supportedLocales.add(Locale.JAPANESE);
            supportedLocales.add(Locale.KOREAN);
            supportedLocales.add(new Locale("ms"));
            supportedLocales.add(new Locale("nb"));
            supportedLocales.add(new Locale("pl"));
            supportedLocales.add(new Locale("pt"));
            supportedLocales.add(new Locale("ru"));
            supportedLocales.add(new Locale("es"));
            supportedLocales.add(new Locale("sv"));
            supportedLocales.add(new Locale("th"));
            supportedLocales.add(new Locale("tr"));
            supportedLocales.add(new Locale("vi"));
        }

        boolean isDeviceLocaleSupported = false;

        for(Locale supportedLocale : supportedLocales)
        {
            // Only language codes are compared, so a device in "fr_CA" matches FRENCH and both
            // Chinese entries match any "zh" locale. English is not listed, so English devices
            // leave localized false.
            if(deviceLocale.getLanguage().equals(supportedLocale.getLanguage()))
            {
                isDeviceLocaleSupported = true;
                break;
            }
        }

        localized = isDeviceLocaleSupported;
    }
}
