/*
 * Runs PhoenixCloud's multitask-out handling when posted as a Runnable.
 */
package com.miterix;

public final class FocusLostTask implements Runnable {
    @Override
    public final void run() {
        PhoenixCloud.onMultitaskOut();
    }
}
