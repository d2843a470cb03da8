/*
 * Applies the result of an upload made through PostResponseListener. A 200 code releases the logs,
 * and any other code requeues them at the front. In both cases postQueueRoutine is then called
 * with the same EndPoints, so posting continues whatever the outcome was.
 */
package com.miterix;

import java.util.List;

public final class LogsSentResultTask implements Runnable {
    public final PostResponseListener queueTask;
    public final int responseCode;
    public final List logs;
    public final EndPoints endPoints;

    public LogsSentResultTask(PostResponseListener queueTask, int responseCode, List logs, EndPoints endPoints) {
        this.queueTask = queueTask;
        this.responseCode = responseCode;
        this.logs = logs;
        this.endPoints = endPoints;
    }

    @Override
    public final void run() {
        LogQueue queue = queueTask.queue;
        if (responseCode == 200) {
            PhoenixCloud.notifyLogsSent();
            LogQueue.releaseSent(queue, logs);
        } else {
            LogQueue.requeueFront(queue, logs);
        }
        queue.postQueueRoutine(endPoints);
    }
}
