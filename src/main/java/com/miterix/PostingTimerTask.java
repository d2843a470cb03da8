package com.miterix;

import com.cynovik.KoreHashMap;

import java.util.ArrayList;
import java.util.TimerTask;

public final class PostingTimerTask extends TimerTask {

    public final LogQueue queue;
    public final EndPoints points;

    public PostingTimerTask(LogQueue queue, EndPoints points) {
        this.queue = queue;
        this.points = points;
    }

    @Override
    public void run() {
        // The Timer thread only schedules; the work runs on the executor.
        PhoenixThread.execute(() -> {
            // Each tick sends one batch of up to expediteThreshold logs, unless one is still in
            // flight. One log goes to sendLog, several go under "data" to sendBatch.
            ArrayList logs = LogQueue.copyFirst(queue.expediteThreshold, queue.queue);
            if (queue.isUploading || logs == null) return;
            RetryResponseListener listener = new RetryResponseListener(this, logs);
            if (logs.size() == 1) {
                queue.uploadCall = points.sendLog(((KoreHashMap) logs.get(0)).serialize(), listener);
            } else {
                KoreHashMap<String, Object> map = InternalPools.getMap();
                map.put("data", logs);
                queue.uploadCall = points.sendBatch(map.serialize(), listener);
                InternalPools.returnMap(map);
            }
        });
    }
}
