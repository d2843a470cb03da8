/*
 * Event typed with an Object tag and a String payload, identified by the
 * event_application_on_pause resource id.
 */
package com.alvolor.watchxpetandroid.models.events;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class ApplicationOnPause extends Event<Object, String> {
    @Override
    public int getId() {
        return R.string.event_application_on_pause;
    }
}
