/*
 * On the server-time thread, asks for a timestamp again on resume if none is held.
 */
package com.alvolor.sharedlibs.core;

public final class ResumeRunnable implements Runnable {
    @Override
    public final void run() {
        EagerServerTimeHandler.handler.onResume();
    }
}
