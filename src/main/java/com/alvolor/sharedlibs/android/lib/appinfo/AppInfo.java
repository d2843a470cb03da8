/*
 * Reads facts about the package through the context stored in EagerPlayerSettings. Only debuggable
 * copes with that context being null, and the other methods need it set first.
 */
package com.alvolor.sharedlibs.android.lib.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alvolor.sharedlibs.core.EagerPlayerSettings;

/**
 * Facts about the installed app, read from the context that EagerPlayerSettings.init keeps.
 */
public final class AppInfo {
    public static boolean debuggable() {
        Context context = EagerPlayerSettings.context;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getPackageName() {
        return EagerPlayerSettings.context.getPackageName();
    }

    public static String getBuildVersion() {
        // The version name comes from EagerPlayerSettings rather than from the package manager.
        return EagerPlayerSettings.getVersionName();
    }

    public static int getVersionCode() {
        try {
            PackageInfo info = EagerPlayerSettings.context.getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package manager cannot find the app's own package name.
            return 0;
        }
    }
}
