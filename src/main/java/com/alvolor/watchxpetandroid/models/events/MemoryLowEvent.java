/*
 * Payload-free event with an empty constructor, identified by the event_memory_low string resource
 * id returned from getId.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class MemoryLowEvent extends Event {
    public MemoryLowEvent() {
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_memory_low;
    }
}
