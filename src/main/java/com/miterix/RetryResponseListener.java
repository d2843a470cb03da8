/*
 * Settles one batch sent by a PostingTimerTask tick. onQueued moves the batch from queue to
 * inFlight and sets isUploading, which makes later ticks skip. Success passes the code and batch
 * to LogsSentNotifier on PhoenixThread.
 */
package com.miterix;

import com.miterix.interfaces.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class RetryResponseListener implements ResponseListener {

    public final PostingTimerTask timerTask;
    public final List logs;

    public RetryResponseListener(PostingTimerTask timerTask, ArrayList logs) {
        this.timerTask = timerTask;
        this.logs = logs;
    }

    @Override
    public void onQueued() {
        LogQueue queue = timerTask.queue;
        queue.assertInExecutor();
        // Cleared again by releaseSent or requeueFront.
        queue.isUploading = true;
        queue.queue.removeAll(logs);
        queue.inFlight.addAll(logs);
    }

    @Override
    public void onSuccess(int code, @Nullable String msg) {
        PhoenixThread.execute(new LogsSentNotifier(this, code, logs));
    }

    @Override
    public void onFailure(int code, @Nullable String response, Throwable t) {
        // The logs go back to the front of the queue for the next tick.
        PhoenixThread.execute(() -> LogQueue.requeueFront(timerTask.queue, logs));
    }
}
