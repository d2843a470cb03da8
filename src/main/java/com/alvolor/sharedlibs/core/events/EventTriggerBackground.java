/*
 * Event whose string trigger is passed to the Event constructor and also kept in its own field,
 * and which reports the event_trigger_background string resource as its dispatch id.
 */
package com.alvolor.sharedlibs.core.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.event.Event;

public class EventTriggerBackground extends Event {
    public final String trigger;

    public EventTriggerBackground(String trigger) {
        super(trigger, null);
        this.trigger = trigger;
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_trigger_background;
    }

    @Nullable
    public String getTrigger() {
        return trigger;
    }
}
