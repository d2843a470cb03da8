package util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread that runs posted tasks one after another.
 */
public class WorkerThread extends HandlerThread {
    public final Handler handler;

    public WorkerThread(String name) {
        super(name);
        start();
        handler = new Handler(getLooper());
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
