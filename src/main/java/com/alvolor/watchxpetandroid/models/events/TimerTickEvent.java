/*
 * Event with Object tag and payload types and no declared constructor, identified by the
 * event_timer_tick string resource id.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class TimerTickEvent extends Event<Object, Object> {
    @Override
    @NonNull
    public int getId() {
        return R.string.event_timer_tick;
    }
}
