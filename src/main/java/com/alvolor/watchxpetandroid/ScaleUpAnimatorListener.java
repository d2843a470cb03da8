/*
 * Listener for the scale-up ring animators, the inverse of the scale-down one: each ring is reset
 * to scale 0 when its animation starts and set to full scale 1 when it ends or is cancelled, so
 * breathe-in always finishes fully expanded.
 */
package com.alvolor.watchxpetandroid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleUpAnimatorListener extends AnimatorListenerAdapter{

    private final View view;

    public ScaleUpAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
    }
}
