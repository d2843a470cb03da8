package com.alvolor.sharedlibs.oldEvent;

/**
 * A named event of the older EventCenter, with the object that sent it.
 */
public class Event {
    private final String name;
    private final Object source;

    public Event(String name, Object source) {
        this.name = name;
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public Object getSource() {
        return source;
    }
}
