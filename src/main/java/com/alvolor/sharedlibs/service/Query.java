package com.alvolor.sharedlibs.service;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * A service's path and its parameters, fixed when the query is built.
 */
public class Query {
    @NonNull
    public final String path;
    @NonNull
    public final ArrayList<QueryItem> items;

    public Query(@NonNull String path, @NonNull ArrayList<QueryItem> items) {
        this.path = path;
        this.items = items;
    }
}
