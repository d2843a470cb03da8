/*
 * Handles the result of an upload made through RetryResponseListener. It reaches the LogQueue
 * through the listener's timerTask and branches on the HTTP code.
 */
package com.miterix;

import java.util.List;

public final class LogsSentNotifier implements Runnable {
    public final RetryResponseListener queueTask;
    public final int responseCode;
    public final List logs;

    public LogsSentNotifier(RetryResponseListener queueTask, int responseCode, List logs) {
        this.queueTask = queueTask;
        this.responseCode = responseCode;
        this.logs = logs;
    }

    @Override
    public final void run() {
        LogQueue queue = queueTask.timerTask.queue;
        // Only code 200 counts as delivered and releases the batch. Any other code puts the same
        // logs back at the front of the queue.
        if (responseCode == 200) {
            PhoenixCloud.notifyLogsSent();
            LogQueue.releaseSent(queue, logs);
        } else {
            LogQueue.requeueFront(queue, logs);
        }
    }
}
