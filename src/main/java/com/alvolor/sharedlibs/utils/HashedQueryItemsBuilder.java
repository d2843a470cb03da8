package com.alvolor.sharedlibs.utils;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.service.QueryItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects query parameters and, on build, appends a "hash" item over them, so the server can
 * check that they were not altered.
 */
public class HashedQueryItemsBuilder {
    private final ArrayList<QueryItem> items = new ArrayList<>();
    private final HashMap<String, String> values = new HashMap<>();

    @NonNull
    public HashedQueryItemsBuilder add(@NonNull String name, @NonNull String value) {
        items.add(new QueryItem(name, value));
        values.put(name, value);
        return this;
    }

    /** hashKey names the parameter whose value seeds the hash (see KaServerUtils.generateHash). */
    @NonNull
    public ArrayList<QueryItem> build(@NonNull String hashKey) {
        ArrayList<QueryItem> result = new ArrayList<>(items);
        result.add(new QueryItem("hash", KaServerUtils.generateHash(values, hashKey)));
        return result;
    }
}
