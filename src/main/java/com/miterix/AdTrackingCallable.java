package com.miterix;

import android.content.Context;

import com.cynovik.MelraDor;

import java.util.concurrent.Callable;

public final class AdTrackingCallable implements Callable {
    @Override
    public final Object call() {
        Context context = Schema.context;
        // Returns MelraDor's ad-tracking-limited flag.
        return MelraDor.isAdTrackingLimited();
    }
}
