/*
 * Turns each entry of the config's localNotifications JSON object into a LocalNotification model.
 * A null config or a missing section gives an empty list. An entry that fails with JSONException
 * is logged and skipped, so the others still load.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.models.LocalNotification;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationsConfigHelper {

    public static ArrayList<LocalNotification> getLocalNotification(Config config) {
        ArrayList<LocalNotification> result = new ArrayList<>();

        if (config == null || config.localNotifications == null) {
            return result;
        }
        JSONObject configLocalNotifications = config.localNotifications;
        Iterator<String> keys = configLocalNotifications.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Each value under a key must itself be a JSON object; the key name is not passed
                // to the model.
                JSONObject notification = configLocalNotifications.getJSONObject(key);
                LocalNotification localNotification = new LocalNotification(notification);
                result.add(localNotification);
            } catch (JSONException exception) {
                Log.e("LocalNotifConfigHelper", "error: ", exception);
            }
        }
        return result;
    }
}
