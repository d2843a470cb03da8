package com.miterix;

import com.cynovik.FileSystem;
import com.cynovik.Konsole;

/**
 * Writes all queued logs to one file under queue.queueName, named by the current time in
 * milliseconds.
 */
public final class BlitToDiskTask implements Runnable {
    public final LogQueue queue;
    public final boolean flush;

    public BlitToDiskTask(LogQueue queue, boolean flush) {
        this.queue = queue;
        this.flush = flush;
    }

    @Override
    public final void run() {
        boolean flush = this.flush;
        Konsole.d("LogQueue", "blitToDisk " + flush + " " + queue.queue.size());
        // When the queue is empty nothing is written, but cleanUp still runs.
        if (queue.queue.size() == 0) {
            queue.cleanUp(flush);
        } else {
            try {
                if (FileSystem.tryWriteJson(queue.queueName + "/" + System.currentTimeMillis(), queue.queue)) {
                    queue.stopLoadingFromDisk();
                } else {
                    // A failed write passes flush=false to cleanUp, while an exception keeps
                    // the requested flag.
                    flush = false;
                }
            } catch (Exception e) {
                e.getMessage();
            }
            queue.cleanUp(flush);
            queue.queue.size();
        }
    }
}
