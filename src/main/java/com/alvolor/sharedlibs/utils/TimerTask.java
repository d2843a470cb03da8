package com.alvolor.sharedlibs.utils;

import android.os.Handler;

/**
 * Fires a listener after a delay on a background handler thread. cancel() only sets a flag that is
 * checked when a delay expires, so it suppresses every pending callback from this task.
 */
public class TimerTask {
    public boolean cancelled = false;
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
    }

    public void start(long j, TimerTaskListener listener) {
        // Clearing the flag here also revives callbacks from earlier start() calls that are still
        // pending.
        this.thread.timerTask.cancelled = false;
        if (this.thread.mHandler == null) {
            this.thread.mHandler = new Handler(this.thread.getLooper(), this.thread);
        }
        this.thread.mHandler.sendMessageDelayed(this.thread.mHandler.obtainMessage(0, new TimerCompletionRunnable(this.thread, listener)), j);
    }
}
