/*
 * Progress listener whose three callbacks all do nothing, for coin-collect animations that need a
 * listener but have nothing to report.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.interfaces.CoinCollectAnimationProgressListener;

public final class EmptyCoinCollectProgressListener implements CoinCollectAnimationProgressListener {

    @Override
    public final void onProgress() {
        //no-op
    }

    @Override
    public final void onLastProgress() {
        //no-op
    }

    @Override
    public final void onFinish() {
        //no-op
    }
}
