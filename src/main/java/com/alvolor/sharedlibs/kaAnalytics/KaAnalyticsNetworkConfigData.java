/*
 * Reads one analytics network's settings from a JSON object. The keys name, enable and
 * configurationValue1 are read unconditionally; configurationValue2 (stored as debugKey),
 * configurationValue3, configurationValue4, enabledGeos and errorLogging are read only when
 * present.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONObject;

public class KaAnalyticsNetworkConfigData {
    public boolean isNetworkEnabled;
    public boolean errorLogging;
    public String releaseKey;
    public String debugKey;
    public String networkName;
    public String configurationValue3;
    public String configurationValue4;
    public String enabledGEOs;

    public KaAnalyticsNetworkConfigData(JSONObject analyticsNetworkData) {
        // Any exception stops the reads and is only logged, leaving later fields at false or null;
        // with configurationValue1 missing, name and enable are set but releaseKey and every
        // optional field stay unset.
        try {
            networkName = analyticsNetworkData.getString("name");
            // enable must be an int; only 1 gives true.
            isNetworkEnabled = (analyticsNetworkData.getInt("enable") == 1);
            releaseKey = analyticsNetworkData.getString("configurationValue1");
            if (analyticsNetworkData.has("configurationValue2")) {
                debugKey = analyticsNetworkData.getString("configurationValue2");
            }
            if (analyticsNetworkData.has("configurationValue3")) {
                configurationValue3 = analyticsNetworkData.getString("configurationValue3");
            }
            if (analyticsNetworkData.has("configurationValue4")) {
                configurationValue4 = analyticsNetworkData.getString("configurationValue4");
            }

            if (analyticsNetworkData.has("enabledGeos")) {
                enabledGEOs = analyticsNetworkData.getString("enabledGeos");
            }

            if (analyticsNetworkData.has("errorLogging")) {
                // Read as a string; only text equal to "1" turns errorLogging on.
                errorLogging = analyticsNetworkData.getString("errorLogging").equals("1");
            }
        } catch (Exception e) {
            Log.e("AnalyticsNetworkConfig", "ERROR INITIALIZE", e);
        }
    }
}
