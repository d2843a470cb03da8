/*
 * Payload-free event, built with its empty no-argument constructor, whose type is identified by
 * the string resource id event_action_recharged returned from getId.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class ActionRechargedEvent extends Event {
    public ActionRechargedEvent(){
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_action_recharged;
    }
}
