package com.miterix;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class UuidCallable implements Callable {
    @Override
    public final Object call() {
        Context context = Schema.context;
        // Produces a new random version-4 UUID string on every call.
        return UUID.randomUUID().toString();
    }
}
