/*
 * On the server-time thread, retries the timestamp request when the network connects.
 */
package com.alvolor.sharedlibs.core;

public final class NetworkConnectedRunnable implements Runnable {
    @Override
    public final void run() {
        EagerServerTimeHandler.handler.onNetworkConnected();
    }
}
