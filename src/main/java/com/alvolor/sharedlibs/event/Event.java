package com.alvolor.sharedlibs.event;

import androidx.annotation.Nullable;

/**
 * An event keyed by the id that getId returns (a string resource id), with the sender's tag and a payload.
 */
public abstract class Event<T, U> {
    @Nullable
    private final T tag;
    @Nullable
    private final U userInfo;

    public Event() {
        this(null, null);
    }

    public Event(@Nullable T tag, @Nullable U userInfo) {
        this.tag = tag;
        this.userInfo = userInfo;
    }

    public abstract int getId();

    @Nullable
    public T getTag() {
        return tag;
    }

    @Nullable
    public U getUserInfo() {
        return userInfo;
    }
}
