/*
 * Event that carries an optional tag and a required event name string, identified by the
 * event_app_entered_background string resource id returned from getId.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class AppEnteredBackgroundEvent extends Event<Object ,String>{

    /**
     * Starts as an empty string and is reassigned in the constructor, so after construction it
     * holds the same name that was passed to super.
     */
    public String eventName = "";

    public AppEnteredBackgroundEvent(@Nullable Object tag, @NonNull String _eventName) {
        super(tag, _eventName );
        eventName = _eventName;
    }

    public String getEventName() {
        return eventName;
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_app_entered_background;
    }
}
