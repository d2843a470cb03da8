/*
 * Event with an Integer XP payload that can be built empty, or with a String tag and a value that
 * are handed to the Event constructor.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class XPGainedEvent extends Event<Object, Integer> {
    public XPGainedEvent() {

    }

    public XPGainedEvent(String tag, Integer xpValue) {
        super(tag, xpValue);
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_xp_gained;
    }
}
