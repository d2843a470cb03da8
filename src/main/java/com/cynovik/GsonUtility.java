package com.cynovik;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

/**
 * The shared Gson. Whole numbers read back as Long, so a record read from disk keeps its
 * millisecond times as they were written.
 */
public class GsonUtility {
    public static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
}
