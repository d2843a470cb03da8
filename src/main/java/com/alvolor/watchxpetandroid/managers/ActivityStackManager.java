package com.alvolor.watchxpetandroid.managers;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *
 * Singleton that will manage the activity stack
 *
 */
public class ActivityStackManager {
    /**
     * The stack of activities
     */
    public final ArrayList activities = new ArrayList();

    public boolean okToTerminate = false;

    /**
     * Singleton holder
     */
    public static final class ActivityStackHolder {
        public static final ActivityStackManager instance = new ActivityStackManager();
    }

    /**
     * Get the singleton
     */
    public static ActivityStackManager getInstance() {
        return ActivityStackHolder.instance;
    }

    /**
     * Call when an activity is created
     * @param activity the activity that is created
     */
    public void addActivity(Activity activity) {
        // Adding any activity clears the terminate flag, so a flag set before this activity
        // existed no longer applies.
        okToTerminate = false;
        activities.add(activity);
    }

    /**
     * Finish all the activities and clear the stack
     */
    public void finishAllActivities() {
        for (Iterator it = activities.iterator(); it.hasNext(); ) {
            Activity activity = (Activity) it.next();
            // Activities already finishing are skipped so finish() is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

        // The list is emptied right after finish() is requested, without waiting for each activity
        // to be destroyed.
        activities.clear();
    }

    public boolean isOkToTerminate() {
        // True only when the flag is set and no tracked activity remains.
        return okToTerminate && activities.isEmpty();
    }

    /**
     * Remove activity from the stack
     * @param activity the activity to remove
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setIsOkToTerminate(boolean isOkToTerminate) {
        okToTerminate = isOkToTerminate;
    }
}
