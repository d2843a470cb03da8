package com.alvolor.watchxpetandroid.helpers;

import android.animation.Animator;

/**
 * Last stage of the wobble: when the settle animation ends, the outer listener hears that the
 * whole animation ended.
 */
public final class WobbleEndListener implements Animator.AnimatorListener {
    public final Animator.AnimatorListener listener;
    public final Animator animator;

    public WobbleEndListener(Animator.AnimatorListener listener, Animator animator) {
        this.listener = listener;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        listener.onAnimationEnd(this.animator);
    }
}
