/*
 * Runs a one-second ticker on one background thread and dispatches a TimerTickEvent whenever the
 * second counter is a multiple of tickIntervalSeconds. initialize stores the interval and the sync
 * mode and registers background and foreground listeners only once. startTicks starts the
 * executor, the background event pauses ticks, and the foreground event resumes them. With
 * syncWithClock, the counter is seeded from the wall-clock second, so events fall on clock seconds
 * divisible by the interval. The interval must be positive before the first tick: modulo by zero
 * throws outside the try, and scheduleAtFixedRate stops all later runs of a task that throws.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.models.events.AppEnteredBackgroundEvent;
import com.alvolor.watchxpetandroid.models.events.AppEnteredForegroundEvent;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SecondsTickHelper {

    /**
     * Volatile because the caller's thread writes these fields while the executor thread reads
     * them.
     */
    public volatile int tickIntervalSeconds;
    public boolean syncWithClock;
    public volatile int secondCounter;
    public ScheduledExecutorService executorService;

    public volatile boolean paused;
    /**
     * Blocks double registration. removeListeners does not reset it, so a later initialize will
     * not register the listeners again.
     */
    public boolean listenersRegistered;

    public static final class InstanceHolder {
        public static final SecondsTickHelper instance = new SecondsTickHelper();
    }
    public static SecondsTickHelper getInstance() {
        return SecondsTickHelper.InstanceHolder.instance;
    }

    public void initialize(int intervalSeconds, boolean syncWithClock) {
        this.tickIntervalSeconds = intervalSeconds;
        this.syncWithClock = syncWithClock;

        if (!listenersRegistered) {
            listenersRegistered = true;
            EagerEventDispatcher.addListener(R.string.event_app_entered_background, backgroundListener);
            EagerEventDispatcher.addListener(R.string.event_app_entered_foreground, foregroundListener);
        }
    }

    public void startTicks() {
        if (syncWithClock) {
            // Example: at clock second 47 with interval 5, the ticks at 47 to 49 skip, and the
            // tick at counter 50 dispatches when the clock shows second 50.
            secondCounter = Calendar.getInstance().get(Calendar.SECOND);
        }

        // Only the first start builds an executor. Calling again while running only reseeds the
        // counter.
        if (executorService == null) {
            executorService = Executors.newSingleThreadScheduledExecutor();
            // Initial delay 0, so the first tick runs at once.
            executorService.scheduleAtFixedRate(tickRunnable, 0, 1, TimeUnit.SECONDS);
        }
    }

    public void pauseTicks() {
        // The executor keeps running, but ticks return early and the counter stops advancing.
        paused = true;
    }

    public void resumeTicks() {
        // Reseeds so ticks line up with the clock again after a pause. Without sync, counting
        // resumes where it stopped.
        if (syncWithClock) {
            secondCounter = Calendar.getInstance().get(Calendar.SECOND);
        }

        paused = false;
    }

    public void removeListeners() {
        EagerEventDispatcher.removeListener(R.string.event_app_entered_background, backgroundListener);
        EagerEventDispatcher.removeListener(R.string.event_app_entered_foreground, foregroundListener);
    }

    public void stopTicks() {
       // Must follow startTicks, since executorService is null otherwise. shutdownNow interrupts a
       // running tick, and a later startTicks builds a fresh executor.
       executorService.shutdownNow();
       executorService = null;
    }

    public final EventListener backgroundListener = (Event event) -> {
        AppEnteredBackgroundEvent backgroundEvent = (AppEnteredBackgroundEvent) event;
        pauseTicks();
    };

    public final EventListener foregroundListener = (Event event) -> {
        AppEnteredForegroundEvent foregroundEvent = (AppEnteredForegroundEvent) event;
        resumeTicks();
    };

    public final Runnable tickRunnable = () -> {
        if (paused) {
            return;
        }

        // Example with interval 5: counter 0 dispatches, 1 to 4 skip, and 5 dispatches.
        boolean isIntervalTick = secondCounter % tickIntervalSeconds == 0;
        if (isIntervalTick) {
            try {
                TimerTickEvent tickEvent = new TimerTickEvent();
                // Exceptions from dispatch are swallowed so a failing listener does not end the
                // scheduled task.
                EagerEventDispatcher.dispatch(tickEvent);
            } catch (Exception ignored){}
        }

        secondCounter++;
    };
}
