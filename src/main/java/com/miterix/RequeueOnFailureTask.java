/*
 * Runs when an upload fails without a response code. It puts the batch back at the front of the
 * queue and then applies the failure policy. Only after that does it restart posting with the same
 * EndPoints.
 */
package com.miterix;

import java.util.List;

public final class RequeueOnFailureTask implements Runnable {
    public final PostResponseListener queueTask;
    public final List logs;
    public final EgressFailurePolicy failurePolicy;
    public final EndPoints endPoints;

    public RequeueOnFailureTask(PostResponseListener queueTask, List logs, EgressFailurePolicy failurePolicy, EndPoints endPoints) {
        this.queueTask = queueTask;
        this.logs = logs;
        this.failurePolicy = failurePolicy;
        this.endPoints = endPoints;
    }

    @Override
    public final void run() {
        LogQueue queue = queueTask.queue;
        LogQueue.requeueFront(queue, logs);
        queue.applyFailurePolicy(failurePolicy);
        queue.postQueueRoutine(endPoints);
    }
}
