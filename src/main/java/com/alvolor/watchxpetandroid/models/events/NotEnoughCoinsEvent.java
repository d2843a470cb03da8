/*
 * Event with an Object tag and an Integer payload type, identified by event_not_enough_coins.
 */
package com.alvolor.watchxpetandroid.models.events;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class NotEnoughCoinsEvent extends Event<Object, Integer>
{
    @Override
    public int getId() {
        return R.string.event_not_enough_coins;
    }
}
