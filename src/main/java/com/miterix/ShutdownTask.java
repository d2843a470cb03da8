package com.miterix;

/**
 * Acts once, because localCollectionDisabled makes later runs do nothing. It drops the log queue
 * reference last.
 */
public final class ShutdownTask implements Runnable {
    @Override
    public final void run() {
        if (!PhoenixCloud.localCollectionDisabled) {
            PhoenixCloud.localCollectionDisabled = true;
            Schema.sDimensions.release();
            Schema.removeMelraDorListener();
            PhoenixCloud.eventTemplates.clear();
            PhoenixCloud.logQueue = null;
        }
    }
}
