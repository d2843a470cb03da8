package com.miterix;

import com.cynovik.FileSystem;
import com.cynovik.Konsole;

/**
 * Writes all queued logs to one file under queue.directory, named by the current time in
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
        Konsole.d("LogQueue", "blitToDisk " + flush + " " + queue.logs.size());
        // When the queue is empty nothing is written, but finishBlit still runs.
        if (queue.logs.size() == 0) {
            queue.finishBlit(flush);
        } else {
            try {
                if (FileSystem.tryWriteJson(queue.directory + "/" + System.currentTimeMillis(), queue.logs)) {
                    queue.stopLoadingFromDisk();
                } else {
                    // A failed write passes flush=false to finishBlit, while an exception keeps
                    // the requested flag.
                    flush = false;
                }
            } catch (Exception e) {
                e.getMessage();
            }
            queue.finishBlit(flush);
            queue.logs.size();
        }
    }
}
