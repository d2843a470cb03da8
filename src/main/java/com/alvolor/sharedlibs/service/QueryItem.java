package com.alvolor.sharedlibs.service;

import androidx.annotation.NonNull;

/**
 * One name=value parameter of a query to the game's servers.
 */
public class QueryItem {
    @NonNull
    public final String name;
    @NonNull
    public final String value;

    public QueryItem(@NonNull String name, @NonNull String value) {
        this.name = name;
        this.value = value;
    }
}
