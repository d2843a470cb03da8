package com.alvolor.watchxpetandroid.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.core.UserDefaults;

/**
 * Detects app updates by comparing version values stored in UserDefaults with AppInfo.
 */
public class VersionMismatchChecker {

    public static String previousVersion;

    public static boolean check(Context context) {
        return check(context, true);
    }

    public static boolean checkVersionCode(boolean save) {
        // A missing key, as on first run, counts as updated.
        boolean hasUpdated = !UserDefaults.contains("app_version_code");
        int currentVersionCode = AppInfo.getVersionCode();

        if (!hasUpdated) {
            // Only an increase counts. The same or a lower code is not an update.
            hasUpdated = currentVersionCode > UserDefaults.getInt("app_version_code");
        }

        if (save) {
            // Store the current version code so the next check compares against it
            UserDefaults.putInt("app_version_code", currentVersionCode);
            UserDefaults.synchronize();
        }

        return hasUpdated;
    }

    @Nullable
    public static String getPreviousVersion() {
        return previousVersion;
    }

    public static void initialize(Context context) {
        // Passing false leaves the stored version in place, so its old value can be read below as
        // the previous version.
        if (check(context, false)) {
            previousVersion = UserDefaults.getString("app_version");
            UserDefaults.putString("previous_app_version", previousVersion);
            UserDefaults.synchronize();
        } else {
            // No update was found, so the previous version saved on the run that detected one is
            // reused.
            previousVersion = UserDefaults.getString("previous_app_version");
        }
    }

    public static boolean check(Context context, boolean updateSaved) {

        boolean isMismatched = false;

        // If the key doesn't exist, then we have no record of what app version the user was on.
        // We're going to make the assumption they updated at some point.
        if (!UserDefaults.contains("app_version")) {
            isMismatched = true;
        }
        // Else compare the major.minor parts of the current and saved versions
        else {
            String latestVersion = AppInfo.getBuildVersion();
            String previousVersion = UserDefaults.getString("app_version");

            String[] latestVersionArray = latestVersion.split("\\.");
            String[] previousVersionArray = previousVersion.split("\\.");

            // Only major.minor is compared, so patch-only changes such as "2.4.1" never count.
            // Only an increase counts as a mismatch. A non-numeric part makes parseInt throw
            // NumberFormatException.
            int latestMajor = Integer.parseInt(latestVersionArray[0]);
            int previousMajor = Integer.parseInt(previousVersionArray[0]);
            int latestMinor = latestVersionArray.length >= 2 ? Integer.parseInt(latestVersionArray[1]) : 0;
            int previousMinor = previousVersionArray.length >= 2 ? Integer.parseInt(previousVersionArray[1]) : 0;
            isMismatched = latestMajor > previousMajor
                    || (latestMajor == previousMajor && latestMinor > previousMinor);
        }

        // Store the current version so the next check compares against it
        if (updateSaved) {
            // The full build version string is stored, not the trimmed major.minor.
            UserDefaults.putString("app_version", AppInfo.getBuildVersion());
            UserDefaults.synchronize();
        }

        return isMismatched;
    }
}
