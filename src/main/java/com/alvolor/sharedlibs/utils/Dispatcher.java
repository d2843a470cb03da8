package com.alvolor.sharedlibs.utils;

import android.view.Choreographer;

import java.util.concurrent.Callable;

/**
 * Runs work on the main thread when the next frame starts.
 */
public class Dispatcher {
    public static void invokeNextFrame(final Callable<Object> callable) {
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {
            try {
                callable.call();
            } catch (Exception e) {
                Log.e("Dispatcher", "invokeNextFrame", e);
            }
        });
    }
}
