/*
 * Maps an event id to its listener list.
 */
package com.alvolor.sharedlibs.event;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of an EventDispatcher, grouped by event id.
 */
public class EventListenerList extends HashMap<Integer, CopyOnWriteArrayList<EventListener>> {

    /**
     * Creates the list the first time an id is used. The inner put call takes a list, so it
     * resolves to HashMap's own put, not this overload.
     */
    public synchronized void put(int eventId, EventListener listener) {
        CopyOnWriteArrayList<EventListener> list = get(eventId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            put(eventId, list);
        }
        // addIfAbsent ignores a listener already registered for this id, so it is never called
        // twice for one event.
        list.addIfAbsent(listener);
    }

    /**
     * Does nothing for an unknown id. An emptied list stays in the map.
     */
    public synchronized void remove(int eventId, EventListener listener) {
        CopyOnWriteArrayList<EventListener> list = get(eventId);
        if (list != null) {
            list.remove(listener);
        }
    }
}
