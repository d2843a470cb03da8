/*
 * Produces a fresh random type-4 UUID string, in canonical hyphenated form, on every call.
 */
package com.miterix;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class UuidCallable implements Callable {
    @Override
    public final Object call() {
        return UUID.randomUUID().toString();
    }
}
