package com.alvolor.sharedlibs.oldEvent;

/**
 * A named event of the older EventCenter.
 */
public class Event {
    private final String name;

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
