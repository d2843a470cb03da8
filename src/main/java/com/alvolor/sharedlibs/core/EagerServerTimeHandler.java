/*
 * Holds one process-wide ServerTimeHandler behind static methods. Time reads and
 * forceToUseDeviceTime call it directly on the caller's thread. init, onNetworkConnected and
 * onResume instead post runnables to a dedicated handler thread, so every request start runs
 * there.
 */
package com.alvolor.sharedlibs.core;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.utils.KaHandlerThread;

import java.util.Date;

public final class EagerServerTimeHandler {
    public static final KaHandlerThread thread;
    public static final ServerTimeHandler handler = new ServerTimeHandler();

    @Nullable
    public static final Date currentDate() {
        return handler.currentDate();
    }

    public static final long currentTime() {
        return handler.currentTime();
    }

    public static final long elapsedTime() {
        return handler.elapsedTime();
    }

    public static void forceToUseDeviceTime(boolean force) {
        handler.forceToUseDeviceTime(force);
    }

    public static final void init() {
        thread.doRunnable(new InitRunnable());
    }

    public static final void onNetworkConnected() {
        thread.doRunnable(new NetworkConnectedRunnable());
    }

    public static final void onResume() {
        thread.doRunnable(new ResumeRunnable());
    }

    static {
        // Created when the class first loads, before any runnable can be posted to it.
        thread = new KaHandlerThread("ServerTimeHandlerThread");
    }
}
