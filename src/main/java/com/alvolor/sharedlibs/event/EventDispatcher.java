/*
 * Routes events to listeners registered under an integer id: dispatch reads the event's own getId
 * and calls each listener stored for that id in order. Listener lists are CopyOnWriteArrayList,
 * whose iteration works on a snapshot, so changes to the list during dispatch do not disturb the
 * running loop.
 */
package com.alvolor.sharedlibs.event;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {

    @NonNull
    public final EventListenerList listeners;

    public EventDispatcher() {
        listeners = new EventListenerList();
    }

    public <E extends Event> void addListener(@NonNull int eventId, @NonNull EventListener<E> listener) {
        listeners.put(eventId, listener);
    }

    @SuppressWarnings("unchecked")
    public <E extends Event> void dispatch(@NonNull E event) {

        int id = event.getId();

        CopyOnWriteArrayList<EventListener> list = listeners.get(id);

        // An id with no registered listeners is skipped without error.
        if (list == null) return;

        for (EventListener next : list) {
            next.onEvent(event);
        }
    }

    public void dispose() {
        listeners.clear();
    }


    public <E extends Event> void removeListener(@NonNull int eventId, @NonNull EventListener<E> listener) {
        listeners.remove(eventId, listener);
    }
}
