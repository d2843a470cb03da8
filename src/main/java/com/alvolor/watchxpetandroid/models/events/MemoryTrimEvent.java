/*
 * Event carrying an Integer trim level, which is given to the Event constructor and unboxed into
 * the final trimLevel field that getTrimLevel returns.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class MemoryTrimEvent extends Event<Object, Integer> {
    public final int trimLevel;

    public MemoryTrimEvent(Object tag, Integer level){
        super(tag, level);
        // Assigning the Integer to an int unboxes it, so a null level throws NullPointerException
        // at this line.
        trimLevel=level;
    }

    @NonNull
    public int getTrimLevel() {
        return trimLevel;
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_memory_trim;
    }
}
