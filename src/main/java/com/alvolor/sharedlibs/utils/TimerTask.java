package com.alvolor.sharedlibs.utils;

import android.os.Handler;

/**
 * Fires a listener after a delay on a background handler thread. cancel() sets a flag that is
 * checked when a delay expires and removes pending callbacks, so it suppresses every pending callback from this task.
 */
public class TimerTask {
    public volatile boolean cancelled = false;
    public final TimerThread thread = new TimerThread(this);

    public interface TimerTaskListener {
        void onCountdownFinish();
    }

    public final class TimerThread extends KaHandlerThread {
        final TimerTask timerTask;

        TimerThread(TimerTask timerTask) {
            super("TimerTaskThread");
            this.timerTask = timerTask;
        }
    }

    public void cancel() {
        this.cancelled = true;
        if (this.thread.mHandler != null) {
            this.thread.mHandler.removeMessages(0);
        }
    }

    public void start(long delayMillis, TimerTaskListener listener) {
        // Callbacks from earlier start() calls were removed by cancel(), so clearing the flag here
        // affects only callbacks still pending from uncancelled starts.
        this.thread.timerTask.cancelled = false;
        if (this.thread.mHandler == null) {
            this.thread.mHandler = new Handler(this.thread.getLooper(), this.thread);
        }
        this.thread.mHandler.sendMessageDelayed(this.thread.mHandler.obtainMessage(0, new TimerCompletionRunnable(this.thread, listener)), delayMillis);
    }
}
