/*
 * Opens a store page for an app. Among the activities that handle the store link, the first whose
 * package name contains "android" is targeted explicitly; if none is found, the browser link opens
 * through an implicit VIEW intent. Both launches go through startActivityLogged, which writes a
 * fixed debug line before starting the activity.
 */
package com.alvolor.sharedlibs.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;


import com.safedk.android.utils.Logger;

import java.util.List;

public class PlayStoreUtil {
    public static void launchPlayStore(Activity context, String pkName)
    {
        PlayStoreUtil.launchPlayStore(context, "market://" + pkName, "https://play.google.com/store/apps/details?id=" + pkName);
    }

    public static void launchPlayStore(Activity context, String storeLink, String browserLink)
    {
        if (context == null)
        {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

        ComponentName comp = null;
        // The first match in query order wins; the test is a plain substring check, so
        // "com.android.vending" qualifies.
        for (ResolveInfo activity : activities)
        {
            ActivityInfo activityInfo = activity.activityInfo;
            String package_name = activityInfo.applicationInfo.packageName;

            if (package_name.contains("android"))
            {
                comp = new ComponentName(package_name, activityInfo.name);
                break;
            }
        }

        if (comp != null)
        {
            Intent newIntent = new Intent();
            newIntent.setComponent(comp);
            newIntent.setData(Uri.parse(storeLink));
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION
            );
            startActivityLogged(context, newIntent);
        }
        else
        {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.setData(Uri.parse(browserLink));
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION
            );

            startActivityLogged(context, goToMarket);
        }
    }

    public static void startActivityLogged(Activity activity, Intent intent){

        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");

        // The debug line is written even when no intent is given and nothing is started.
        if(intent == null) return;
        activity.startActivity(intent);
    }
}
