/*
 * Static front for one shared EventDispatcher, so any part of the app can register, remove and
 * fire events without holding a dispatcher.
 */
package com.alvolor.sharedlibs.event;

import androidx.annotation.NonNull;

/**
 * The app-wide dispatcher: listeners are keyed by the event's string resource id.
 */
public class EagerEventDispatcher {
    /**
     * Created once when the class loads. Every static method here forwards to it, so all callers
     * share one listener registry.
     */
    private static final EventDispatcher dispatcher = new EventDispatcher();

    public static <E extends Event> void addListener(int eventId, @NonNull EventListener<E> listener) {
        dispatcher.addListener(eventId, listener);
    }

    public static <E extends Event> void removeListener(int eventId, @NonNull EventListener<E> listener) {
        dispatcher.removeListener(eventId, listener);
    }

    public static <E extends Event> void dispatch(@NonNull E event) {
        dispatcher.dispatch(event);
    }
}
