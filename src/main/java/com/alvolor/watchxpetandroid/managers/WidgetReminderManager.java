/*
 * Decides when to show the add-widget reminder popup and records the user's responses on the User.
 * init must run before any other method, because it loads the user and the config values. Tapping
 * "Show Me" stops the popup for good. Closing it raises a show counter and stamps the current
 * time, and shouldShowWidgetPopup compares the seconds elapsed since that stamp with either the
 * initial interval or the regular one.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.models.User;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WidgetReminderManager {

    /**
     * Eagerly created singleton; user is null and the numbers are zero until init runs.
     */
    public static final WidgetReminderManager INSTANCE = new WidgetReminderManager();
    public static WidgetReminderManager getInstance() {
        return INSTANCE;
    }

    public User user;

    public long popupInterval;
    public long initialPopupInterval;
    public int reminderCount;

    public void init() {
        user = GameHandler.sharedInstance().getUser();
        // These values are in seconds, since shouldShowWidgetPopup compares them with elapsed
        // seconds. The default 86400 is one day and 10800 is three hours; the reminder count
        // defaults to 2.
        popupInterval = JSONHelper.getLongWithJsonObjectOrDefaultValue(GameHandler.sharedInstance().getConfig().gameConfig,"widgetPopupInterval",86400);
        reminderCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(GameHandler.sharedInstance().getConfig().gameConfig,"widgetPopupReminderCount",2);
        initialPopupInterval = JSONHelper.getLongWithJsonObjectOrDefaultValue(GameHandler.sharedInstance().getConfig().gameConfig,"widgetPopupInitialInterval",10800);
    }

    // "Show Me" button tapped
    public void didTapShowMe() {
        updateHasShownAddWidgetReminderPopup(true);
    }

    public void didTapCancelOrCloseOnWidgetPopup() {

        // The first close marks the initial popup as shown, which moves later checks from the
        // initial interval to the regular one.
        if(!user.hasShownInitialWidgetReminderPopup() && !user.hasShownInitialWidgetReminderPopup()) {
            user.setHasShownInitialWidgetReminderPopup(true);
        }

        // shouldShowWidgetPopup compares this counter with reminderCount.
        int newCount = user.getWidgetVideoPopupShowCount()+1;
        user.setWidgetVideoPopupShowCount(newCount);
        // Passing false keeps the popup allowed but restarts the interval from now, unless Show Me
        // was already tapped.
        updateHasShownAddWidgetReminderPopup(false);
    }

    // Reset counter
    public void resetWidgetPopupCounter() {
        user.setWidgetVideoPopupShowCount(0);
    }

    // Check if the conditions (time & counter) have been met
    public boolean shouldShowWidgetPopup() {
        // If the widget popup has been shown once (hit the "Show Me" button), there is no need to show again
        if (user.hasShownWidgetReminderPopup()) {
            return false;
        }

        // If user already reached the count reminder BUT not streamlined popup enabled
        boolean isReminderCountEnded = (user.getWidgetVideoPopupShowCount() >= reminderCount);
        // After the inversion the flag is true while the count is still below reminderCount. With
        // the streamlined feature off, the popup is blocked once the count reaches the limit, for
        // example a count of 2 with reminderCount 2.
        isReminderCountEnded = !isReminderCountEnded;
        if(!FeatureManager.getInstance().isFeatureEnabled("widgetStreamlined") && !isReminderCountEnded) {
            return false;
        }


        long lastShownDate = user.getWidgetVideoPopupLastShownDate();
        Date currentDate = new Date();
        // Example: if the popup was last shown 4 hours ago, that is 14400 seconds, which passes
        // the 10800 initial interval but not the 86400 regular one.
        long diffInMillis = currentDate.getTime() - lastShownDate;
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);

        long intervalVal;
        if(FeatureManager.getInstance().isFeatureEnabled("widgetStreamlined")) {
            intervalVal = popupInterval;
        }
        else {
            // Before the first close, the shorter initial interval applies. With the streamlined
            // feature on, the regular interval is always used.
            intervalVal = (!user.hasShownInitialWidgetReminderPopup()) ? initialPopupInterval : popupInterval;
        }

        boolean reachInterval = (totalSeconds >= intervalVal);
        return  reachInterval;
    }

    public boolean hasShownAddWidgetReminderPopup() {
        return user.hasShownWidgetReminderPopup();
    }

    // Update the flag WidgetReminderPopupShown & update the timestamp
    public void updateHasShownAddWidgetReminderPopup(boolean hasShown) {
        // Once the flag is true it is never changed here again, and the timestamp stops updating
        // as well.
        if (user.hasShownWidgetReminderPopup() == true) {
            return;
        }

        user.setHasShownWidgetReminderPopup(hasShown);
        Date currentDate = new Date();
        user.setWidgetVideoPopupLastShownDate(currentDate.getTime());
    }
}
