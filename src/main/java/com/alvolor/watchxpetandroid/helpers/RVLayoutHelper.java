/*
 * Holds a static switch for the new list layout, set from remote config. Only the exact string "1"
 * under the key enables it, and a missing key falls back to "0".
 */
package com.alvolor.watchxpetandroid.helpers;

import org.json.JSONObject;

public class RVLayoutHelper {
    public static boolean newLayoutEnabled = false;
    public static boolean shouldUseNewLayout(){
        return newLayoutEnabled;
    }

    public static void onConfigUpdate(JSONObject config){
        String key = "shouldUseNewRVLayout";
        String defaultVal = "0";
        // Exact string match, so any value other than "1" turns the flag off.
        newLayoutEnabled = JSONGetterHelper.getString(config, key, defaultVal).equals("1");
    }

}
