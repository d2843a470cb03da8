/*
 * Event carrying a HashMap of notification data, which is passed to the Event constructor and kept
 * in notificationData.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

import java.util.HashMap;

public class ProcessNotificationDataEvent  extends Event<Object, HashMap> {

    /**
     * The constructor replaces this initial empty map with the caller's map.
     */
    public HashMap notificationData = new HashMap();

    public ProcessNotificationDataEvent(@Nullable Object tag, @NonNull HashMap notificationData) {
        super(tag, notificationData);
        this.notificationData = notificationData;
    }

    /**
     * Returns the notificationData map, the same reference that was given to the constructor, with
     * no copy made.
     */
    public HashMap getLaunchDetail() {
        return notificationData;
    }


    @Override
    @NonNull
    public int getId() {
        return R.string.event_process_notification_data;
    }


}
