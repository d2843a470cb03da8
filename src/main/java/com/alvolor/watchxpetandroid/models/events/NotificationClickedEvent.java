/*
 * Payload-free event with no declared constructor, identified by the event_notification_clicked
 * string resource id returned from getId.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class NotificationClickedEvent extends Event {
    @Override
    @NonNull
    public int getId() {
        return R.string.event_notification_clicked;
    }
}
