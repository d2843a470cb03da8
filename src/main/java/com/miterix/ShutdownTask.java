package com.miterix;

/**
 * Acts once, because isShutDown makes later runs do nothing. It drops the log queue reference
 * last.
 */
public final class ShutdownTask implements Runnable {
    @Override
    public final void run() {
        if (!PhoenixCloud.isShutDown) {
            PhoenixCloud.isShutDown = true;
            Schema.sDimensions.release();
            Schema.removeMelraDorListener();
            PhoenixCloud.pendingItems.clear();
            PhoenixCloud.logQueue = null;
        }
    }
}
