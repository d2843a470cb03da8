package com.miterix;

/**
 * Holds no state, so one instance can be run any number of times.
 */
public final class CloudStartTask implements Runnable {
    @Override
    public final void run() {
        PhoenixCloud.onMultitaskOut();
    }
}
