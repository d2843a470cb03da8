/*
 * Callback that receives each event delivered for the id it was registered under.
 */
package com.alvolor.sharedlibs.event;

import androidx.annotation.NonNull;

public interface EventListener<E extends Event> {
    void onEvent(@NonNull E event);
}
