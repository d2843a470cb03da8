/*
 * Keeps one shared registry of listeners per event name and calls them in order when an event with
 * that name is dispatched.
 */
package com.alvolor.sharedlibs.oldEvent;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The older event hub: listeners are keyed by event name.
 */
public class EventCenter {
    private static final EventCenter defaultCenter = new EventCenter();

    /**
     * All access to this map is synchronized on the instance. The lists themselves are
     * copy-on-write, so they can be iterated without the lock.
     */
    private final HashMap<String, CopyOnWriteArrayList<EventListener>> listeners = new HashMap<>();

    public static EventCenter defaultCenter() {
        return defaultCenter;
    }

    /**
     * Registering the same listener twice for a name has no effect.
     */
    public synchronized void addListener(String name, EventListener listener) {
        CopyOnWriteArrayList<EventListener> list = listeners.get(name);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(name, list);
        }
        list.addIfAbsent(listener);
    }

    /**
     * Does nothing when the name or the listener is unknown.
     */
    public synchronized void removeListener(String name, EventListener listener) {
        CopyOnWriteArrayList<EventListener> list = listeners.get(name);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void dispatchEvent(String name) {
        dispatchEvent(name, null);
    }

    /**
     * The source is not used; every listener gets only the name. The lock is held just for the
     * lookup, so a listener may add or remove listeners during dispatch. Such changes do not
     * affect the iteration already in progress.
     */
    public void dispatchEvent(String name, Object source) {
        CopyOnWriteArrayList<EventListener> list;
        synchronized (this) {
            list = listeners.get(name);
        }
        if (list == null) {
            return;
        }
        // Every listener receives this same Event instance.
        Event event = new Event(name);
        for (EventListener listener : list) {
            listener.onEvent(event);
        }
    }
}
