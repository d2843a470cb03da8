/*
 * Runs on the server-time thread to issue the first timestamp request.
 */
package com.alvolor.sharedlibs.core;

public final class InitRunnable implements Runnable {
    @Override
    public final void run() {
        EagerServerTimeHandler.handler.start();
    }
}
