/*
 * Event with Object tag and payload types and no declared constructor, identified by the
 * event_gamehandler_loaded string resource id.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class GameHandlerLoadedEvent extends Event<Object, Object>
{
    @Override
    @NonNull
    public int getId() {
        return R.string.event_gamehandler_loaded;
    }
}
