/*
 * Tracks one upload of a batch of logs for a LogQueue, together with its endpoints and failure
 * policy. onQueued moves the batch from queue to inFlight and sets isUploading. Success and
 * failure each hand the batch to a task on PhoenixThread.
 */
package com.miterix;

import com.miterix.interfaces.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class PostResponseListener implements ResponseListener {

    public final LogQueue queue;
    public final List logs;
    public final EndPoints points;
    public final EgressFailurePolicy policy;

    public PostResponseListener(LogQueue queue, ArrayList logs, EndPoints points, EgressFailurePolicy policy) {
        this.queue = queue;
        this.logs = logs;
        this.points = points;
        this.policy = policy;
    }

    @Override
    public void onQueued() {
        // Must run on the executor, because it changes queue and inFlight without locking.
        queue.assertInExecutor();
        queue.isUploading = true;
        queue.queue.removeAll(logs);
        queue.inFlight.addAll(logs);
    }

    @Override
    public void onSuccess(int code, @Nullable String msg) {
        PhoenixThread.execute(new LogsSentResultTask(this, code, logs, points));
    }

    @Override
    public void onFailure(int code, @Nullable String response, Throwable t) {
        PhoenixThread.execute(new RequeueOnFailureTask(this, logs, policy, points));
    }
}
