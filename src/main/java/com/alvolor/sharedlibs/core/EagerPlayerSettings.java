package com.alvolor.sharedlibs.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * The app name, version and device identifier that requests to the game's servers carry.
 */
public final class EagerPlayerSettings {
    public static Context context;
    private static String uniqueDeviceIdentifier;

    /** Needs UserDefaults and Udid initialised first. The identifier is kept across starts. */
    public static void init(Context context) {
        EagerPlayerSettings.context = context.getApplicationContext();
        uniqueDeviceIdentifier = UserDefaults.getString(UserDefaults.USER_UDID, null);
        if (uniqueDeviceIdentifier == null) {
            uniqueDeviceIdentifier = Udid.getAndroidId() != null ? Udid.getAndroidId() : UUID.randomUUID().toString();
            UserDefaults.putString(UserDefaults.USER_UDID, uniqueDeviceIdentifier);
            UserDefaults.synchronize();
        }
    }

    /** The name the servers know the app by: the last part of its package name. */
    public static String getAppName() {
        String packageName = context.getPackageName();
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }

    public static String getUniqueDeviceIdentifier() {
        return uniqueDeviceIdentifier;
    }

    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
