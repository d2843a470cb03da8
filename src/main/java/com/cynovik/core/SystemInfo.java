package com.cynovik.core;

import android.content.Context;

/**
 * Facts about the app and the device it runs on.
 */
public class SystemInfo {
    /**
     * Memory the runtime may use, in MB.
     */
    public static int systemMemorySize = (int) (Runtime.getRuntime().maxMemory() / 1000000);

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
