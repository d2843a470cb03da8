/*
 * Decides whether config loads from the binary form, and persists that choice under
 * shouldUseBinary.
 */
package com.alvolor.watchxpetandroid.util;

import com.alvolor.sharedlibs.core.UserDefaults;

public class ConfigVersionLoadingHelper {

    public boolean useBinaryConfig;

    public ConfigVersionLoadingHelper() {
        useBinaryConfig = false;

        // A higher version code, or none saved yet, forces binary and saves it; otherwise the
        // saved flag is used, true if absent.
        if (VersionMismatchChecker.checkVersionCode(true)) {
            useBinaryConfig = true;
            UserDefaults.putBoolean("shouldUseBinary", true);

        } else {
            useBinaryConfig = UserDefaults.getBoolean("shouldUseBinary", true);
        }
    }

    public void onUpdateCacheConfig() {
        useBinaryConfig = false;
        UserDefaults.putBoolean("shouldUseBinary", false);
    }

    public boolean shouldUseBinaryConfig() {
        return useBinaryConfig;
    }
}
