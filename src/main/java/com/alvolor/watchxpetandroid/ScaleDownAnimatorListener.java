/*
 * Listener for the scale-down ring animators: each ring is forced to full scale when its animation
 * starts and collapsed to scale 0 when it ends or is cancelled, so a cancelled breathe-out still
 * leaves the ring fully shrunk.
 */
package com.alvolor.watchxpetandroid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleDownAnimatorListener extends AnimatorListenerAdapter {

    private final View view;

    public ScaleDownAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }
}
