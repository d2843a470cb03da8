package com.alvolor.sharedlibs.core;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.event.Event;

/**
 * Dispatched each time the server time is updated.
 */
public class TimestampUpdatedEvent extends Event<Object, Object> {
    @Override
    @NonNull
    public int getId() {
        return R.string.event_timestamp_updated;
    }
}
