/*
 * Event carrying a network connection state, which NetworkUtil dispatches with a null source on
 * each connectivity change.
 */
package com.alvolor.sharedlibs.utils.networkutil;

import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.event.Event;

public class EventNetworkStateChanged extends Event {

    @NonNull
    public final NetworkInfo.State state;

    public EventNetworkStateChanged(@Nullable Object source, @NonNull NetworkInfo.State state) {
        super(source, state);
        this.state = state;
    }

    @Override
    @NonNull
    public int getId() {
        // Identifies this event type by a string resource id.
        return R.string.event_network_state_changed;
    }

    public NetworkInfo.State getState() {
        return state;
    }
}
