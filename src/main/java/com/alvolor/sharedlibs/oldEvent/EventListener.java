/*
 * Callback that EventCenter calls with each event dispatched under a name it registered for.
 */
package com.alvolor.sharedlibs.oldEvent;

public interface EventListener {
    void onEvent(Event e);
}
