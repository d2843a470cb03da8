package com.alvolor.sharedlibs.event;

import androidx.annotation.Nullable;

/**
 * An event keyed by the id that getId returns (a string resource id), with a payload. The sender's
 * tag is taken, but no listener reads it.
 */
public abstract class Event<T, U> {
    @Nullable
    private final U userInfo;

    public Event() {
        this(null, null);
    }

    public Event(@Nullable T tag, @Nullable U userInfo) {
        this.userInfo = userInfo;
    }

    public abstract int getId();

    @Nullable
    public U getUserInfo() {
        return userInfo;
    }
}
