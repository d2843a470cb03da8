/*
 * Sends the current config flight number to Localytics as the dimension at the given index. The
 * update is skipped when Localytics is not initialized or no metadata has loaded, and the value
 * "na" is sent when there is no config.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.kaAnalytics.KaLocalyticsManager;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;

public class LocalyticsDimensionManager {
    public static void updateDimension(int dimensionIndex){
        if (!KaLocalyticsManager.getInstance().isInitialized()){
            return;
        }

        if (MetadataManager.sharedInstance().getMetadata() == null){
            return;
        }

        String flightNumber = "na";
        Config config = GameHandler.sharedInstance().getConfig();
        if (config != null){
            flightNumber = config.getSyncedFlightNumber();
        }

        KaLocalyticsManager.getInstance().updateDimensions(flightNumber, dimensionIndex);
    }
}
