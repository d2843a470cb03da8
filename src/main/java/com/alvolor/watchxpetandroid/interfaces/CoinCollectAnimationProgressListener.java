/*
 * Callbacks for an animation's progress steps, last step and completion.
 */
package com.alvolor.watchxpetandroid.interfaces;

public interface CoinCollectAnimationProgressListener {
    public void onProgress();
    public void onLastProgress();
    public void onFinish();
}
