/*
 * Sent by TimerTask.start as the payload of a delayed handler message, it calls the listener only
 * if the owning task is not cancelled when it runs.
 */
package com.alvolor.sharedlibs.utils;

public final class TimerCompletionRunnable implements Runnable {

    public final TimerTask.TimerThread timerThread;
    public final TimerTask.TimerTaskListener listener;

    public TimerCompletionRunnable(TimerTask.TimerThread timerThread, TimerTask.TimerTaskListener timerTaskListener) {
        this.timerThread = timerThread;
        this.listener = timerTaskListener;
    }

    @Override
    public final void run() {
        if (!this.timerThread.timerTask.cancelled) {
            this.listener.onCountdownFinish();
        }
    }
}
