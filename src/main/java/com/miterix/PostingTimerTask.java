package com.miterix;

import java.util.TimerTask;

import tasks.PostRoutineTask;

public final class PostingTimerTask extends TimerTask {

    public static final int INITIAL_TICK = 0;
    public final LogQueue queue;
    public final EndPoints points;

    public PostingTimerTask(LogQueue queue, EndPoints points) {
        this.queue = queue;
        this.points = points;
    }

    @Override
    public void run() {
        // The Timer thread only schedules; the work runs on the executor.
        PhoenixThread.execute(new PostRoutineTask(2, this, points));
    }
}
