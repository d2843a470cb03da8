/*
 * Exposes PhoenixCloud's static multitask-out hook as a Runnable for deferred execution.
 */
package com.miterix;

public final class MultitaskOutTask implements Runnable {
    @Override
    public final void run() {
        PhoenixCloud.onMultitaskOut();
    }
}
