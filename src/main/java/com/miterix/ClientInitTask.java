package com.miterix;

/**
 * Calls PhoenixCloud.onMultitaskOut on whichever thread runs this task.
 */
public final class ClientInitTask implements Runnable {
    @Override
    public final void run() {
        PhoenixCloud.onMultitaskOut();
    }
}
