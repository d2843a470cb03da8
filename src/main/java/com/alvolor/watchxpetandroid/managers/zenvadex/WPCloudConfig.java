/*
 * Holds process-wide cloud-save settings in static fields and refreshes them from the game config.
 * These settings are the trainer levels needed to read and write the device-id backed save, and
 * whether the zenvaDex feature is on. WPCloudManager reads them through the getters and registers
 * itself in cloudManager, so that enabling the feature can notify it.
 */
package com.alvolor.watchxpetandroid.managers.zenvadex;

import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.managers.FeatureManager;

import org.json.JSONException;

public class WPCloudConfig {
    public static int udidLevelRequirementWrite = 3;
    public static int getUdidLeveLWrite() { return udidLevelRequirementWrite; }

    public static int udidLevelRequirementRead = 0;
    public static int getUdidLevelRead() { return udidLevelRequirementRead; }

    public static boolean zenvaDexEnabled = true;
    static public boolean isIsZenvaDexEnabled() { return zenvaDexEnabled; }

    public static WPCloudManager cloudManager;

    static public void onConfigUpdate(Config config) {

        try {
            // If the write key below is missing, the read level set here stays, while the write
            // level and the feature flag keep their old values.
            udidLevelRequirementRead = config.gameConfig.getInt("udidAuthenticationLevelRequirementRead");
            udidLevelRequirementWrite = config.gameConfig.getInt("udidAuthenticationLevelRequirementWrite");

            final FeatureManager featureManager = FeatureManager.getInstance();
            final boolean zenvaDexIsEnabled = featureManager.isFeatureEnabled("zenvaDex");

            // Only a false-to-true switch calls onZenvaDexEnable. Every other case just copies
            // the feature flag.
            if (!zenvaDexEnabled && zenvaDexIsEnabled) {
                zenvaDexEnabled = true;

                cloudManager.onZenvaDexEnable();
            }
            else {
                zenvaDexEnabled = zenvaDexIsEnabled;
            }
        }
        catch (JSONException e) {
            // Incomplete config: the rest of the update is skipped
        }
    }
}
