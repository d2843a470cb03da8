/*
 * Keeps a static flag saying whether widgets update when the app goes to the background.
 * onConfigUpdate reads it from the game config's updateWidgetOnMultitaskOut key, with "1" passed
 * as the default. Only "1" enables it, and until onConfigUpdate runs the flag stays false.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.watchxpetandroid.core.GameHandler;

public class WidgetUpdateHelper {
    public static boolean backgroundUpdateEnabled;

    public static void onConfigUpdate()
    {
        String updateSetting = JSONHelper.getStringWithJsonObjectOrDefaultValue(GameHandler.sharedInstance().getConfig().gameConfig, "updateWidgetOnMultitaskOut", "1");
        backgroundUpdateEnabled = updateSetting.equals("1");
    }

    public static boolean updateOnBackgroundEnabled()
    {
        return backgroundUpdateEnabled;
    }
}
