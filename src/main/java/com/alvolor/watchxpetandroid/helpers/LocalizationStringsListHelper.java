/*
 * Looks up localized text by building a resource name from a prefix and an id, e.g. prefix "tip"
 * and id 7 give "tip_train_text_7". The caller's default is returned when LocaleHelper reports an
 * unsupported device language, or when the lookup throws or yields an empty string. setup must be
 * called first, because resource ids are resolved through the static context it stores.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;

public class LocalizationStringsListHelper
{
	/**
	 * Set by setup; getStringResourceId dereferences it, so lookups made before setup fail.
	 */
	public static Context context = null;

    @NonNull
    public static String getStringForLocalizableStringWithId(@NonNull String defaultValue, @NonNull String prefix, int id)
    {
        String idString = String.valueOf(id);
        return getStringForLocalizableStringWithId(defaultValue, prefix, idString);
    }

    @NonNull
    public static String getStringForLocalizableStringWithId(@NonNull String defaultValue, @NonNull String prefix, int id, @NonNull Context context)
    {
        String idString = String.valueOf(id);
        return getStringForLocalizableStringWithId(defaultValue, prefix, idString, context);
    }
	
	@NonNull
	public static String getStringForLocalizableStringWithId(@NonNull String defaultValue, @NonNull String prefix, @NonNull String id)
	{
	    // Skips the resource lookup entirely when the device language is not in LocaleHelper's
	    // supported list.
	    if(!LocaleHelper.isLocalized())
	        return defaultValue;
	    
		int stringId = getStringResourceId(prefix, id);
		
		String stringForId = "";

		try
        {
            stringForId = StringResourceHelper.getString(stringId);
        }
		
		catch (Exception e)
        {
            // A failed lookup is logged and stringForId stays empty, which makes the method return
            // the default below.
            KaErrorLog.getSharedInstance().logExceptionStack("LocalizationStringsListHelper", "Exception", e);
        }

		String result = defaultValue;
		
		if(!stringForId.isEmpty() && !stringForId.equals(""))
			result = stringForId;
		
		return result;
	}

    @NonNull
    public static String getStringForLocalizableStringWithId(@NonNull String defaultValue, @NonNull String prefix, @NonNull String id, @NonNull Context context)
    {
        if(!LocaleHelper.isLocalized())
            return defaultValue;

        int stringId = getStringResourceId(prefix, id);

        String stringForId = "";

        try
        {
            stringForId = StringResourceHelper.getString(stringId, context);
        }

        catch (Exception e)
        {
            KaErrorLog.getSharedInstance().logExceptionStack("LocalizationStringsListHelper", "Exception", e);
        }

        String result = defaultValue;

        if(!stringForId.isEmpty() && !stringForId.equals(""))
            result = stringForId;

        return result;
    }

	public static int getStringResourceId(String prefix, String id)
	{
		String stringName = prefix + "_train_text_" + id;
		
		// getIdentifier returns 0 when no string resource has that name.
		int stringId = context.getResources().getIdentifier(stringName, "string", context.getPackageName());
		
		return stringId;
	}

    public static void setup(@NonNull Context context)
    {
        LocalizationStringsListHelper.context = context;
    }
}
