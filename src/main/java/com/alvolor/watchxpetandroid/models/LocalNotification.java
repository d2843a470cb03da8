/*
 * Describes one local notification, built either from JSON config or from an Android Bundle. The
 * JSON path copies all fields as given. The Bundle path replaces title and message with localized
 * string resources chosen by the action and, for minigames, by the id. For the walk-idle text it
 * inserts the remaining timer text from GameHandler, and unknown actions keep the Bundle's own
 * text. The KEY_ constants name the fields in both sources, and the action and trigger constants
 * are the values compared against.
 */
package com.alvolor.watchxpetandroid.models;

import android.os.Bundle;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotification {

    /**
     * Field names read by both constructors; KEY_IS_ENABLED is read only from JSON, and
     * KEY_IS_CUSTOM_TIME_CONDITION feeds the integer timeCondition.
     */
    public final static String
            KEY_ACTION = "action",
            KEY_ID = "id",
            KEY_TITLE = "title",
            KEY_MESSAGE = "message",
            KEY_IS_ENABLED = "enable",
            KEY_HOURS = "timeIntervalInHours",
            KEY_IS_REPEATING = "isRepeating",
            KEY_IS_CUSTOM_TIME_CONDITION = "customTimeCondition",
            KEY_USER_ACTIVE_TIME = "userActiveTime",
            KEY_VALUE = "value",
            KEY_NOTIF_ID = "notifId",
            KEY_TRIGGER = "trigger";

    /**
     * Values that timeCondition can take; this class stores the number without checking it against
     * them.
     */
    public final static int
            LOCAL_NOTIFICATION_TIME_CONDITION_PET_ACTION = 1,
            LOCAL_NOTIFICATION_TIME_CONDITION_SELECT_MINIGAME = 2,
            LOCAL_NOTIFICATION_TIME_CONDITION_RESUME_WALK_ACTIVITY = 3,
            LOCAL_NOTIFICATION_TIME_CONDITION_NAPPING_TIMER = 4;

    public final static String
            LOCAL_NOTIFICATION_ACTION_FEED_ACTION = "feedAction",
            LOCAL_NOTIFICATION_ACTION_WATER_ACTION = "waterAction",
            LOCAL_NOTIFICATION_ACTION_PLAY_ACTION = "playAction",
            LOCAL_NOTIFICATION_ACTION_RESUME_WALK_ACTIVITY = "resumeWalkActivity",
            LOCAL_NOTIFICATION_ACTION_NAPPING_COMPLETE = "nappingComplete",
            LOCAL_NOTIFICATION_ACTION_SELECT_MINIGAME = "selectMinigame";

    public final static String
            LOCAL_NOTIFICATION_TRIGGER_PET_STATUS = "petStatus",
            LOCAL_NOTIFICATION_TRIGGER_WALKING_ACTIVITY_IDLE = "walkingActivityIdle",
            LOCAL_NOTIFICATION_TRIGGER_NAPPING_TIMER_COMPLETE = "nappingTimerComplete",
            LOCAL_NOTIFICATION_TRIGGER_APP_LAUNCH = "appLaunch";

    public String action;
    public String title;
    public String message;
    /**
     * Final, so each constructor must assign it exactly once on every path, including the early
     * return.
     */
    public final boolean enabled;
    public boolean repeating;
    public int hours;
    public int timeCondition;
    public int userActiveTime;
    public int value;
    public int notifId;
    public int id;
    public String trigger;

    public LocalNotification(Bundle bundle) {
        // A valid Bundle must be non-null and carry title, message and action strings. Otherwise
        // the object is disabled and every other field keeps its default of null or 0.
        boolean isJsonValid = bundle != null && bundle.getString(KEY_TITLE) != null && bundle.getString(KEY_MESSAGE) != null && bundle.getString(KEY_ACTION) != null;

        if (!isJsonValid) {
            enabled = false;
            return;
        }

        enabled = true;
        id = bundle.getInt(KEY_ID);
        action = bundle.getString(KEY_ACTION);
        // The check above guarantees a non-null action, so the string switch cannot throw here.
        switch (action) {
            case LOCAL_NOTIFICATION_ACTION_FEED_ACTION:
                title = StringResourceHelper.getString(R.string.hungryLocalNotifTitle);
                break;
            case LOCAL_NOTIFICATION_ACTION_WATER_ACTION:
                title = StringResourceHelper.getString(R.string.thirstyLocalNotifTitle);
                break;
            case LOCAL_NOTIFICATION_ACTION_PLAY_ACTION:
                title = StringResourceHelper.getString(R.string.boredLocalNotifTitle);
                break;
            // Only ids 4 and 5 have minigame-specific text; any other id falls through to the
            // walk-idle title. For example, selectMinigame with id 7 shows the walk-idle title.
            case LOCAL_NOTIFICATION_ACTION_SELECT_MINIGAME:
                if (bundle.getInt(KEY_ID) == 4) {
                    title = StringResourceHelper.getString(R.string.treatCatcherLocalNotifTitle);
                    break;
                } else if (bundle.getInt(KEY_ID) == 5) {
                    title = StringResourceHelper.getString(R.string.slapNChaseLocalNotifTitle);
                    break;
                }
                // no break
            case LOCAL_NOTIFICATION_ACTION_RESUME_WALK_ACTIVITY:
                title = StringResourceHelper.getString(R.string.walkActivityIdleLocalNotifTitle);
                break;
            default:
                title = bundle.getString(KEY_TITLE);
                break;
        }

        switch (action) {
            case LOCAL_NOTIFICATION_ACTION_FEED_ACTION:
                message = StringResourceHelper.getString(R.string.hungryLocalNotifMessage);
                break;
            case LOCAL_NOTIFICATION_ACTION_WATER_ACTION:
                message = StringResourceHelper.getString(R.string.thirstyLocalNotifMessage);
                break;
            case LOCAL_NOTIFICATION_ACTION_PLAY_ACTION:
                message = StringResourceHelper.getString(R.string.boredLocalNotifMessage);
                break;
            case LOCAL_NOTIFICATION_ACTION_SELECT_MINIGAME:
                if (bundle.getInt(KEY_ID) == 4) {
                    message = StringResourceHelper.getString(R.string.treatCatcherLocalNotifMessage);
                    break;
                } else if (bundle.getInt(KEY_ID) == 5) {
                    message = StringResourceHelper.getString(R.string.slapNChaseLocalNotifMessage);
                    break;
                }
                // no break
            case LOCAL_NOTIFICATION_ACTION_RESUME_WALK_ACTIVITY:
                message = StringResourceHelper.getString(R.string.walkActivityIdleLocalNotifMessage);
                GameHandler gameHandler = GameHandler.sharedInstance();
                if (gameHandler != null) {
                    try {
                        // Replaces the "#remaining_time#" placeholder. With no GameHandler
                        // instance, or if the timer call throws, the placeholder stays in the
                        // text.
                        message = message.replace("#remaining_time#", gameHandler.getWalkActivityTimerText());
                    } catch (Exception e) {
                        // keep the message without the remaining time
                    }
                }
                break;
            default:
                message = bundle.getString(KEY_MESSAGE);
                break;
        }

        // fall back to the bundle's text when a resource string is empty
        if (title.equals("") || message.equals("")) {
            title = bundle.getString(KEY_TITLE);
            message = bundle.getString(KEY_MESSAGE);
        }

        // Bundle.getInt and getBoolean return 0 and false for absent keys, and trigger becomes
        // null, so a sparse Bundle still builds.
        timeCondition = bundle.getInt(KEY_IS_CUSTOM_TIME_CONDITION);
        hours = bundle.getInt(KEY_HOURS);
        repeating = bundle.getBoolean(KEY_IS_REPEATING);
        userActiveTime = bundle.getInt(KEY_USER_ACTIVE_TIME);
        value = bundle.getInt(KEY_VALUE);
        notifId = bundle.getInt(KEY_NOTIF_ID);
        trigger = bundle.getString(KEY_TRIGGER);
    }

    /**
     * Unlike the Bundle path, no resource lookup happens. Any missing key throws JSONException to
     * the caller, and the enabled and repeating flags are true only for the string "1".
     */
    public LocalNotification(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getInt(KEY_ID);
        action = jsonObject.getString(KEY_ACTION);
        title = jsonObject.getString(KEY_TITLE);
        message = jsonObject.getString(KEY_MESSAGE);
        enabled = jsonObject.getString(KEY_IS_ENABLED).equals("1");
        timeCondition = jsonObject.getInt(KEY_IS_CUSTOM_TIME_CONDITION);
        hours = jsonObject.getInt(KEY_HOURS);
        repeating = jsonObject.getString(KEY_IS_REPEATING).equals("1");
        userActiveTime = jsonObject.getInt(KEY_USER_ACTIVE_TIME);
        value = jsonObject.getInt(KEY_VALUE);
        notifId = jsonObject.getInt(KEY_NOTIF_ID);
        trigger = jsonObject.getString(KEY_TRIGGER);
    }

    public String getAction() {
        return action;
    }

    public int getHours() {
        return hours;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getNotifId() {
        return notifId;
    }

    public int getTimeCondition() {
        return timeCondition;
    }

    public String getTitle() {
        return title;
    }

    public String getTrigger() {
        return trigger;
    }

    public int getUserActiveTime() {
        return userActiveTime;
    }

    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRepeating() {
        return repeating;
    }

}
