/*
 * Builds one upload from the head of the log queue and posts it. A single log goes out on its own,
 * and several logs go out together as a batch. The resulting call handle is stored in
 * queue.uploadCall. If no logs could be copied, or no call handle comes back, the whole queue is
 * cleared and the failure policy is applied.
 */
package com.miterix;

import android.os.Looper;

import com.cynovik.Konsole;
import com.cynovik.KoreHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends up to expediteThreshold queued logs. It does nothing until PhoenixCloud is initialized
 * and while the queue may not send freely (the app is in the background).
 */
public final class SendLogsTask implements Runnable {
    public final LogQueue queue;
    public final EndPoints endPoints;
    public final EgressFailurePolicy failurePolicy;

    public SendLogsTask(LogQueue queue, EndPoints endPoints, EgressFailurePolicy failurePolicy) {
        this.queue = queue;
        this.endPoints = endPoints;
        this.failurePolicy = failurePolicy;
    }

    @Override
    public final void run() {
        // Looper.prepare throws if the thread already has a Looper, so it is only called when none
        // exists.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        if (PhoenixCloud.isInitialized() && queue.canSendFreely) {
            List<KoreHashMap<String, Object>> logs = queue.queue;
            ArrayList list = LogQueue.copyFirst(queue.expediteThreshold, logs);
            // The listener is created before the copy is checked. It keeps the copied list so the
            // response handlers can release or requeue exactly these logs.
            PostResponseListener listener = new PostResponseListener(queue, list, endPoints, failurePolicy);
            // A null copy and an empty copy are handled the same way: the entire queue is cleared,
            // not only the copied part.
            if (list == null) {
                queue.queue.clear();
                Konsole.e("LogQueue", "post handle null", new Exception());
                queue.applyFailurePolicy(failurePolicy);
            } else if (list.size() == 0) {
                queue.queue.clear();
                Konsole.e("LogQueue", "post handle null", new Exception());
                queue.applyFailurePolicy(failurePolicy);
            } else {
                if (list.size() == 1) {
                    // A single log is serialized on its own and sent through sendLog.
                    queue.uploadCall = endPoints.sendLog(((KoreHashMap) list.get(0)).serialize(), listener);
                } else {
                    // Several logs are wrapped under the "data" key in a pooled map. The map is
                    // serialized before returnMap hands it back to the pool.
                    KoreHashMap<String, Object> map = InternalPools.getMap();
                    map.put("data", list);
                    queue.uploadCall = endPoints.sendBatch(map.serialize(), listener);
                    InternalPools.returnMap(map);
                }
                // A null call handle means nothing was sent. The queue is then cleared, just as it
                // is when the copy is empty.
                if (queue.uploadCall == null) {
                    queue.queue.clear();
                    Konsole.e("LogQueue", "post handle null", new Exception());
                    queue.applyFailurePolicy(failurePolicy);
                }
            }
        }
    }
}
