/*
 * Wraps MelraDor's static ad-tracking check as a Callable so it can run on an executor.
 */
package com.miterix;

import com.cynovik.MelraDor;

import java.util.concurrent.Callable;

public final class AdTrackingCallable implements Callable {
    @Override
    public final Object call() {
        // Returns MelraDor's ad-tracking-limited flag.
        return MelraDor.isAdTrackingLimited();
    }
}
