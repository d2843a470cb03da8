/*
 * Returns the bytes available to apps on the filesystem holding the device data directory, read
 * through StatFs.
 */
package com.alvolor.sharedlibs.android.lib.storagespacehelper;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space of the device's internal storage.
 */
public class StorageSpaceHelper {
    public static long getAvailableInternalStorageBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
