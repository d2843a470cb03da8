/*
 * Decides whether to prompt the user to turn notifications on, using NotificationSettingsHelper's
 * enabled check, a feature flag in the game config and the number of days since the last prompt.
 * checkPermission reports the current state through a PermissionAskListener and makes sure the
 * default channel exists before an ask.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.FeatureManager;

import java.util.Date;

import org.json.JSONException;

public class NotificationPermissionHelper {
    public interface PermissionAskListener{
        public void onPermissionAsk();
        public void onPermissionAlreadyGranted();
        public void onPermissionDenied();
    }

    /**
     * Calls exactly one of onPermissionAsk or onPermissionAlreadyGranted per call.
     * onPermissionDenied is never called here, and source is not read.
     */
    public static void checkPermission(Context context, String source, PermissionAskListener listener){
        if (!NotificationSettingsHelper.isNotificationEnabled(context)){
            createNotificationChannel(context);
            listener.onPermissionAsk();
        }else{
            listener.onPermissionAlreadyGranted();
        }
    }

    /**
     * Returns early on a null context; otherwise delegates to NotificationBuilder, which does
     * nothing below API 26.
     */
    public static void createNotificationChannel(Context context){
        if (context == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationBuilder.setNotificationChannel(
                    notificationManager,
                    NotificationBuilder.NOTIFICATION_CHANNEL_ID,
                    NotificationBuilder.CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);

        }
    }

    /**
     * Returns false when notifications are enabled, no config is loaded or the feature flag is
     * off. Returns true when no prompt date was ever stored (stored value 0). It reads
     * LAST_ASK_DATE_FOR_NOTIFICATION_PROMPT but never writes it.
     */
    public static boolean shouldAskPermissionAfterInterval(Context context){
        if (NotificationSettingsHelper.isNotificationEnabled(context)){
            return false;
        }

        Config config = GameHandler.sharedInstance().getConfig();
        if (config == null){
            return false;
        }

        // Pushes the current config into the shared FeatureManager before the flag check, so
        // calling this also changes that singleton's state.
        FeatureManager.getInstance().setConfig(config);
        if (!FeatureManager.getInstance().isFeatureEnabled("showPushNotificationPopupOnIntervals")){
            return false;
        }

        long lastDate = UserDefaults.getLong("LAST_ASK_DATE_FOR_NOTIFICATION_PROMPT",0);
        if (lastDate == 0){
            return true;
        }
        Date lastAskDate = new Date(lastDate);
        Date today = new Date();
        long daysBetween = TimeUtil.daysBetweenDate(lastAskDate,today);

        // Falls back to 3 days when gameConfig lacks an int pushNotifPopupShowInterval. For
        // example, with the default, a last ask 2 days ago gives false and one 3 days ago gives
        // true.
        long minDaysBetweenPrompt = 3;
        try {
            minDaysBetweenPrompt = config.gameConfig.getInt("pushNotifPopupShowInterval");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return (daysBetween >= minDaysBetweenPrompt);
    }
}
