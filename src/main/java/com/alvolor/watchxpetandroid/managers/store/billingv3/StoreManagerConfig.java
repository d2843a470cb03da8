/*
 * Holds process-wide static flags for in-app purchase handling, which are filled from a remote
 * JSON config and read through the static getters. initializeConfig runs onConfigUpdate first and
 * then also reads iapVerifyBeforeRewardUser. This means only initialization, not later updates,
 * can change verifyBeforeRewardEnabled.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.FeatureManager;

import org.json.JSONObject;

public class StoreManagerConfig {
    public static boolean iapVerificationEnabled = false;
    public static boolean verifyBeforeRewardEnabled = true;
    public static boolean logToTenjinEnabled = true;
    public static boolean productionMode = true;

    public static boolean iapVerifyOnServer(){
        return iapVerificationEnabled;
    }

    /**
     * A string key counts as enabled only when its value equals "1", so "true" and "0" both give
     * false. An absent key keeps the current value, which at first is the default declared above.
     */
    public static void initializeConfig(JSONObject jsonObject) {
        onConfigUpdate(jsonObject);
        try {
            if (jsonObject.has("iapVerifyBeforeRewardUser")) {
                verifyBeforeRewardEnabled = jsonObject.getString("iapVerifyBeforeRewardUser").equals("1");
            }
        } catch (Exception e) {
            Log.e("StoreManagerConfig", e.getMessage() + "\n" + jsonObject.toString() + " ", e);
        }
    }

    public static boolean isProduction() {return productionMode; }

    public static boolean logToTenjin() {
        return logToTenjinEnabled;
    }

    public static void onConfigUpdate(JSONObject jsonObject) {
        try {
            // If this call throws, the catch skips both JSON keys below, so logToTenjinEnabled and
            // productionMode keep their previous values.
            iapVerificationEnabled = FeatureManager.getInstance().isFeatureEnabled("iapVerification");
            if (jsonObject.has("iapLogToTenjin")) {
                logToTenjinEnabled = jsonObject.getString("iapLogToTenjin").equals("1");
            }
            if (jsonObject.has("isProduction")) {
                productionMode = jsonObject.getString("isProduction").equals("1");
            }
        } catch (Exception e) {
            Log.e("StoreManagerConfig", e.getMessage() + "\n" + jsonObject.toString() + " ", e);
        }
    }

    public static boolean verifyBeforeReward() {
        return verifyBeforeRewardEnabled;
    }
}
