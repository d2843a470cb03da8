/*
 * Clears the pending load future on the given LogQueue.
 */
package com.miterix;

public final class QueueFlushTask implements Runnable {
    public final LogQueue queue;

    public QueueFlushTask(LogQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        queue.clearLoadFuture();
    }
}
