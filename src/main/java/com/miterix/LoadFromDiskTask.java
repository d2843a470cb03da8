/*
 * Starts loading saved logs back from disk into the shared log queue.
 */
package com.miterix;

public final class LoadFromDiskTask implements Runnable {
    @Override
    public final void run() {
        PhoenixCloud.logQueue.startLoadingFromDisk();
    }
}
