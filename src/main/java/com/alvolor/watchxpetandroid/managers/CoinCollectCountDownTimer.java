/*
 * Drives a coin-collect animation on a countdown: each tick spawns one coin through the manager,
 * lowers a shared remaining-tick counter and reports progress to a listener. When that counter
 * reaches zero the timer flags itself canceled and stops, so any later onFinish returns without
 * acting. If the countdown runs out before the counter does, onFinish spawns one final coin and
 * reports the last progress itself.
 */
package com.alvolor.watchxpetandroid.managers;

import android.view.View;
import android.view.ViewGroup;

import com.alvolor.watchxpetandroid.customobjects.CancelableCountDownTimer;
import com.alvolor.watchxpetandroid.interfaces.CoinCollectAnimationProgressListener;

public final class CoinCollectCountDownTimer extends CancelableCountDownTimer {

    public final CoinCollectAnimationManager coinCollectManager;
    public final ViewGroup coinContainer;
    public final View coinView;
    /**
     * Single-element array, so the count is shared by reference with whoever built the timer and
     * is decremented in place on every tick.
     */
    public final int[] remainingTicks;
    public final CoinCollectAnimationProgressListener progressListener;


    public CoinCollectCountDownTimer(
            final CoinCollectAnimationManager coinCollectManager,
            final long duration,
            final long interval,
            final ViewGroup coinContainer,
            final View coinView,
            final int[] remainingTicks,
            final EmptyCoinCollectProgressListener progressEmitter
    ) {
        super(duration, interval);
        this.coinCollectManager = coinCollectManager;
        this.coinContainer = coinContainer;
        this.coinView = coinView;
        this.remainingTicks = remainingTicks;
        this.progressListener = progressEmitter;
    }


    @Override
    public final void onTick(final long millisUntilFinished) {
        // spawn coin
        CoinCollectAnimationManager.spawnCoin(
                this.coinCollectManager,
                this.coinContainer,
                this.coinView
        );

        // decrement coin ticks and emit progress
        this.remainingTicks[0]--;

        // Example: starting at 3, the first two ticks leave 2 and 1 and report progress; the third
        // leaves 0 and takes the last-progress path.
        if (this.remainingTicks[0] > 0) {
            this.progressListener.onProgress();
        } else {
            this.progressListener.onLastProgress();
            // Set before cancel so a later onFinish sees it and does not spawn an extra coin or
            // report last progress a second time.
            this.isCanceled = true;
            this.cancel();
        }
    }

    @Override
    public final void onFinish() {
        if (this.isCanceled) {
            return;
        }
        // spawn coin
        CoinCollectAnimationManager.spawnCoin(
                this.coinCollectManager,
                this.coinContainer,
                this.coinView
        );
        this.progressListener.onLastProgress();
    }

}
