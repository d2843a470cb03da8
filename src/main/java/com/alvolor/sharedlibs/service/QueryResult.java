package com.alvolor.sharedlibs.service;

import androidx.annotation.Nullable;

/**
 * The parsed result of a service query.
 */
public class QueryResult<T> {
    @Nullable
    public T resultObject;
}
