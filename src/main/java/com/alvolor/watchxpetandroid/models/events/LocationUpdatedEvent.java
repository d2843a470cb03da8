/*
 * Payload-free event built with an empty no-argument constructor and identified by the
 * event_location_updated string resource id returned from getId.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class LocationUpdatedEvent extends Event {
    public LocationUpdatedEvent(){

    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_location_updated;
    }
}
