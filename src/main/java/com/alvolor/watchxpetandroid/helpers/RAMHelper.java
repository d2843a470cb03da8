/*
 * Reads system-wide memory figures through ActivityManager. Each query first checks that the
 * context and its application context are non-null, and returns -1 for sizes or false for flags
 * when they are not.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.app.ActivityManager;
import android.content.Context;

public class RAMHelper {
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context){
        // Created before the context check. If the system service is missing, this MemoryInfo
        // comes back with its default zero fields, so callers see 0 rather than -1.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if(isContextUnavailable(context)){
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if(activityManager != null){
            activityManager.getMemoryInfo(memoryInfo);
        }
        return memoryInfo;
    }

    public static boolean isContextUnavailable(Context context){
        return context == null || context.getApplicationContext() == null;
    }

    public static long getDeviceRAM(Context context){
        if(isContextUnavailable(context)){
            return -1L;
        }

        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);

        // getMemoryInfo returns null only for an unavailable context, which the check above
        // already handles.
        if(memoryInfo == null){
            return -1L;
        }

        // Total device RAM in bytes.
        return memoryInfo.totalMem;
    }

    public static long getDeviceRemainingRAM(Context context){
        if(isContextUnavailable(context)){
            return -1L;
        }

        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);

        if(memoryInfo == null){
            return -1L;
        }

        return memoryInfo.availMem;
    }

    public static boolean isLowMemory(Context context){
        if(isContextUnavailable(context)){
            return false;
        }
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);

        if(memoryInfo == null){
            return false;
        }

        return memoryInfo.lowMemory;
    }

    public static boolean isMemoryBelowThreshold(Context context){
        if(isContextUnavailable(context)){
            return false;
        }
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);

        if(memoryInfo == null){
            return false;
        }

        // Inclusive comparison with the system's low-memory threshold: equal values also count as
        // below.
        return memoryInfo.availMem <= memoryInfo.threshold;
    }
}
