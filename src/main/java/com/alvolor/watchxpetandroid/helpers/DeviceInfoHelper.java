/*
 * Reports device traits as strings through a singleton that holds the app context weakly, so it
 * does not keep the context alive. initialize must be called with a context first; until then, or
 * once the context is collected, the context-dependent getters return the text "null". The GPU
 * vendor is kept in UserDefaults rather than read from the device.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alvolor.sharedlibs.core.UserDefaults;

import java.lang.ref.WeakReference;

public class DeviceInfoHelper {
    public static final String GPU_VENDOR_KEY = "GPU_VENDOR";
    public WeakReference<Context> contextRef;

    public static boolean isContextAvailable() {
        return (getInstance().contextRef != null && getInstance().contextRef.get() != null);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceRAM() {
        if (!isContextAvailable()) {
            return "null";
        }
        long ramSize = RAMHelper.getDeviceRAM(getInstance().contextRef.get());
        // Converts bytes to megabytes; for example, 4294967296 bytes gives "4096".
        long ramSizeInMB = ramSize / (1024 * 1024);
        return String.valueOf(ramSizeInMB);
    }

    public static String getGPUVendor() {
        return UserDefaults.getString(GPU_VENDOR_KEY);
    }

    public static void setGPUVendor(String vendor) {
        UserDefaults.putString(GPU_VENDOR_KEY, vendor);
        UserDefaults.synchronize();
    }

    public static DeviceInfoHelper getInstance() {
        return InstanceHolder.instance;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPixelDensity() {
        if (!isContextAvailable()) {
            return "null";
        }
        return String.valueOf(getInstance().contextRef.get().getResources().getDisplayMetrics().densityDpi);
    }

    public static String is64BitDevice() {
        boolean is64 = false;

        String[] abis = Build.SUPPORTED_ABIS;
        for (String abi : abis) {
            // Any ABI name containing 64, such as arm64-v8a, marks the device as 64-bit; an empty
            // ABI list gives "false".
            if (abi.contains("64")) {
                is64 = true;
                break;
            }
        }

        return is64 ? "true" : "false";
    }

    public static String isTabletDevice() {
        if (!isContextAvailable()) {
            return "null";
        }

        int screenSize = getInstance().contextRef.get().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        int density = getInstance().contextRef.get().getResources().getDisplayMetrics().densityDpi;

        // Extra-large screens always count as tablets, and large ones only at or below TV density.
        // For example, a large 160 dpi screen gives "true" and a large 320 dpi screen gives
        // "false".
        boolean isTablet = (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) ||
                (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && density <= DisplayMetrics.DENSITY_TV);
        return isTablet ? "true" : "false";
    }

    public void initialize(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Lazy holder: the JVM creates the instance when getInstance first touches this class.
     */
    public static final class InstanceHolder {
        public static final DeviceInfoHelper instance = new DeviceInfoHelper();
    }
}
